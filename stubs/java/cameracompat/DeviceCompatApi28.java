// Stand-in for CameraX CameraDeviceCompatApi28Impl.
package cameracompat;

import android.hardware.camera2.CameraDevice;

public final class DeviceCompatApi28 extends DeviceCompatApi24 {
    /**
     * Adds nothing to its parent here; CameraX's API 28 version opens sessions through
     * SessionConfiguration.
     */
    public DeviceCompatApi28(CameraDevice device, DeviceHandlerExecutor executor) {
        super(device, executor);
    }
}
