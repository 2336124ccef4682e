// Stand-in for a CameraX capture-session quirk.
package quirks;

public final class SessionQuirk {
}
