// Stand-in for a CameraX camera-config quirk.
package quirks;

public final class ConfigQuirk {
}
