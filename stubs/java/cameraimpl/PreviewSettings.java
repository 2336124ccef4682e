// Stand-in for CameraX PreviewConfig.
package cameraimpl;

public final class PreviewSettings {
    public final ImmutableOptions options;

    public PreviewSettings(ImmutableOptions options) {
        this.options = options;
    }
}
