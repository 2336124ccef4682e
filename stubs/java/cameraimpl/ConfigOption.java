// Stand-in for CameraX Config.Option: the key of a config value.
package cameraimpl;

public final class ConfigOption {
    public ConfigOption(String id, Class<?> valueClass, Object token) {
    }
}
