// Stand-in for CameraX Camera2CameraControlImpl.getSupportedAeMode.
package camera;

import android.hardware.camera2.CameraCharacteristics;

import cameracompat.CharacteristicsCompat;

public final class ModeSelector {
    public static int select(CharacteristicsCompat characteristics, int preferredMode) {
        int[] modes = (int[]) characteristics.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_MODES);
        if (modes == null) {
            return 0;
        }
        boolean hasOn = false;
        for (int mode : modes) {
            if (mode == preferredMode) {
                return preferredMode;
            }
            hasOn |= mode == 1;
        }
        return hasOn ? 1 : 0;
    }
}
