// Stand-in for CameraX CameraDeviceCompatApi23Impl.
package cameracompat;

import android.hardware.camera2.CameraDevice;

import wrappers.CompatWrapper;

public class DeviceCompatApi23 extends CompatWrapper {
    public DeviceCompatApi23(CameraDevice device, DeviceHandlerExecutor executor) {
        super(device, executor);
    }
}
