// Stand-in for CameraX Camera2CameraControlImpl.CaptureResultListener.
package camera2impl;

import android.hardware.camera2.TotalCaptureResult;

public interface CaptureResultListener {
    boolean onCaptureResult(TotalCaptureResult result);
}
