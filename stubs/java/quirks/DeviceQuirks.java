// Stand-in for CameraX DeviceQuirks; no quirk applies to this device.
package quirks;

import java.util.ArrayList;

import quirkset.QuirkSet;

public final class DeviceQuirks {
    public static final QuirkSet quirks = new QuirkSet(new ArrayList<>());
}
