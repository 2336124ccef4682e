// Stand-in for a CameraX metering quirk with its provider.
package quirks;

public final class MeteringQuirk {
    public Object provider;
}
