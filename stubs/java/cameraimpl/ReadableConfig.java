// Stand-in for CameraX ReadableConfig.
package cameraimpl;

public interface ReadableConfig {
}
