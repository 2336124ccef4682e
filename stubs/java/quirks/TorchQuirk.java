// Stand-in for CameraX UseFlashModeTorchFor3aUpdate quirk.
package quirks;

import cameracompat.CharacteristicsCompat;

public final class TorchQuirk {
    public CharacteristicsCompat characteristics;
}
