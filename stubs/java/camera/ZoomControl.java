// Stand-in for CameraX ZoomControl.ZoomImpl.
package camera;

import android.hardware.camera2.TotalCaptureResult;

import options.OptionsBuilder;

public interface ZoomControl {
    float getMinimumZoom();

    void onCaptureStarted(OptionsBuilder builder);

    void onCaptureCompleted(TotalCaptureResult result);

    void onReset();
}
