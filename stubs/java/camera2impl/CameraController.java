// Stand-in for CameraX Camera2CameraControlImpl: its callbacks, result listeners and session-update ids.
package camera2impl;

import java.util.HashSet;
import java.util.concurrent.atomic.AtomicLong;

import previewimpl.CallbackRegistry;

public final class CameraController {
    public final CallbackRegistry callbackRegistry = new CallbackRegistry();
    public final CaptureCallbackAdapter resultListeners = new CaptureCallbackAdapter(new HashSet<CaptureResultListener>());
    private final AtomicLong nextSessionUpdateId = new AtomicLong(1);

    public long updateSessionConfig() {
        // Only hands out the next id; CameraX also sends the new session config to the camera.
        return nextSessionUpdateId.getAndIncrement();
    }
}
