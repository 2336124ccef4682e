// Stand-in for CameraX CameraCaptureSessionCompatApi28Impl.
package cameracompat;

import android.hardware.camera2.CameraCaptureSession;

import wrappers.CompatWrapper;

public final class SessionCompatApi28 extends CompatWrapper {
    public SessionCompatApi28(CameraCaptureSession session, Object executor) {
        super(session, executor);
    }
}
