// Stand-in for CameraX CameraDeviceCompat's handler executor.
package cameracompat;

import android.os.Handler;

import executors.ThreadExecutor;

public final class DeviceHandlerExecutor extends ThreadExecutor {
    public DeviceHandlerExecutor(Handler handler) {
        super(handler);
    }
}
