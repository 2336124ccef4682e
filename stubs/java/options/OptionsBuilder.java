// Stand-in for CameraX Camera2ImplConfig.Builder.
package options;

public final class OptionsBuilder {
}
