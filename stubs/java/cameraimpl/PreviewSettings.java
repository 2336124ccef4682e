// Stand-in for CameraX PreviewConfig.
package cameraimpl;

public final class PreviewSettings {
    public PreviewSettings(ImmutableOptions options) {
    }
}
