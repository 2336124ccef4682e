// Stand-in for CameraX UseFlashModeTorchFor3aUpdate quirk.
package quirks;

import cameracompat.CharacteristicsCompat;

public final class TorchQuirk {
    public final CharacteristicsCompat characteristics;

    public TorchQuirk(CharacteristicsCompat characteristics) {
        this.characteristics = characteristics;
    }
}
