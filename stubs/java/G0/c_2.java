// Stand-in for AndroidX App Startup StartupException.
package G0;

public final class c_2 extends RuntimeException {
    public c_2(Throwable cause) {
        super(cause);
    }
}
