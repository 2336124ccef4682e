// Stand-in for CameraX ImageOutputConfig.
package cameraimpl;

import android.util.Size;

public interface OutputSettings {
    int getTargetRotation();

    Size getResolution();
}
