// Stand-in for CameraX DynamicRangesCompatApi33Impl.
package dynamicrange;

import android.hardware.camera2.params.DynamicRangeProfiles;

public final class ProfilesWrapper {
    public final DynamicRangeProfiles profiles;

    public ProfilesWrapper(DynamicRangeProfiles profiles) {
        this.profiles = profiles;
    }
}
