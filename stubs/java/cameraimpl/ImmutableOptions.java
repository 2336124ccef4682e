// Stand-in for CameraX OptionsBundle: a frozen copy of a use case's config.
package cameraimpl;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ImmutableOptions implements ReadableConfig {
    public final Map<ConfigOption, Object> options;

    private ImmutableOptions(Map<ConfigOption, Object> options) {
        this.options = options;
    }

    public static ImmutableOptions copyOf(Map<ConfigOption, Object> config) {
        return new ImmutableOptions(Collections.unmodifiableMap(new HashMap<>(config)));
    }
}
