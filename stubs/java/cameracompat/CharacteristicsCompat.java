// Stand-in for CameraX CameraCharacteristicsCompat.
package cameracompat;

import android.hardware.camera2.CameraCharacteristics;

public final class CharacteristicsCompat {
    public final CameraCharacteristics characteristics;

    public CharacteristicsCompat(CameraCharacteristics characteristics) {
        this.characteristics = characteristics;
    }

    public Object get(CameraCharacteristics.Key key) {
        // The characteristics are read on every call; CameraX caches the values of most keys.
        return characteristics.get(key);
    }
}
