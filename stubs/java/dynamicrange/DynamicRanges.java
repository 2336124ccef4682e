// Stand-in for CameraX DynamicRangesCompat's default (SDR only, no profiles).
package dynamicrange;

import app.compat.CompatHolder;

public final class DynamicRanges {
    public static final CompatHolder DEFAULT = new CompatHolder(21, null);
}
