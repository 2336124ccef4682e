// Stand-in for CameraX DynamicRangesCompatApi33Impl.
package dynamicrange;

import android.hardware.camera2.params.DynamicRangeProfiles;

public final class ProfilesWrapper {
    /**
     * The profiles are ignored here, unlike CameraX, which keeps them.
     */
    public ProfilesWrapper(DynamicRangeProfiles profiles) {
    }
}
