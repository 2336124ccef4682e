// Stand-in for AndroidX Consumer, as CameraX's observers use it.
package cameraimpl;

public interface ValueSink {
    void accept(Object value);
}
