// Stand-in for a CameraX image-capture quirk.
package quirks;

public final class CaptureQuirk {
}
