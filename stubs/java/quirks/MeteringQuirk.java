// Stand-in for a CameraX metering quirk with its provider.
package quirks;

public final class MeteringQuirk {
    public final Object provider;

    public MeteringQuirk(Object provider) {
        this.provider = provider;
    }
}
