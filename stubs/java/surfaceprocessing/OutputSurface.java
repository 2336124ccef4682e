// Stand-in for CameraX SurfaceOutputImpl.
package surfaceprocessing;

import android.view.Surface;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import app.camera.util.CameraTask;
import consumers.ValueConsumer;

public final class OutputSurface {
    public final Object lock = new Object();
    public Surface surface;
    public Executor listenerExecutor;
    public ValueConsumer eventListener;
    public boolean closeRequested;
    private boolean closed;

    public void requestClose() {
        AtomicReference<ValueConsumer> listener = new AtomicReference<>();
        Executor executor = null;
        synchronized (lock) {
            if (listenerExecutor == null || eventListener == null) {
                closeRequested = true;
            } else if (!closed) {
                listener.set(eventListener);
                executor = listenerExecutor;
                closeRequested = false;
            }
        }
        if (executor != null) {
            executor.execute(new CameraTask(this, 5, listener));
        }
    }

    /**
     * Only sets the flag; CameraX's SurfaceOutputImpl also completes the output's close future
     * here.
     */
    public void close() {
        synchronized (lock) {
            closed = true;
        }
    }
}
