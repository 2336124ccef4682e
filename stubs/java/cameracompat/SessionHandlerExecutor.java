// Stand-in for CameraX CameraCaptureSessionCompat's handler executor.
package cameracompat;

import android.os.Handler;

import executors.ThreadExecutor;

public final class SessionHandlerExecutor extends ThreadExecutor {
    public SessionHandlerExecutor(Handler handler) {
        super(handler);
    }
}
