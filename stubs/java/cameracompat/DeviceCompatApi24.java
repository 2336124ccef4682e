// Stand-in for CameraX CameraDeviceCompatApi24Impl.
package cameracompat;

import android.hardware.camera2.CameraDevice;

public class DeviceCompatApi24 extends DeviceCompatApi23 {
    public DeviceCompatApi24(CameraDevice device, DeviceHandlerExecutor executor) {
        super(device, executor);
    }
}
