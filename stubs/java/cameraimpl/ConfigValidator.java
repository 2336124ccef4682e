// Stand-in for CameraX ImageOutputConfig.validateConfig; no option here can contradict another.
package cameraimpl;

public final class ConfigValidator {
    public static void validate(PreviewSettings settings) {
    }
}
