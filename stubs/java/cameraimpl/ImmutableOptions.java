// Stand-in for CameraX OptionsBundle (nothing here reads a use case's config).
package cameraimpl;

import java.util.Map;

public final class ImmutableOptions implements ReadableConfig {
    public static ImmutableOptions copyOf(Map<ConfigOption, Object> config) {
        return new ImmutableOptions();
    }
}
