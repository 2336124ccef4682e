// Stand-in for CameraX CameraCaptureCallback.
package cameraimpl;

import app.compat.CallbackData;

public abstract class CaptureEventCallback {
    public void onCaptureCompleted(int captureConfigId, CallbackData result) {
    }

    public void onCaptureFailed(int captureConfigId, CaptureFailure failure) {
    }
}
