// Stand-in for CameraX SurfaceRequest: asks a consumer for a surface of the camera frame's size.
package cameracore;

import android.graphics.Bitmap;
import android.util.Size;
import android.view.Surface;

import java.util.concurrent.Executor;

import consumers.ValueConsumer;

public final class RequestedSurface {
    public final Bitmap frame;
    public final Size resolution;
    private Surface surface;
    private Executor executor;
    private ValueConsumer releaser;

    public RequestedSurface(Bitmap frame) {
        this.frame = frame;
        this.resolution = new Size(frame.getWidth(), frame.getHeight());
    }

    public synchronized void provide(Surface surface, Executor executor, ValueConsumer releaser) {
        this.surface = surface;
        this.executor = executor;
        this.releaser = releaser;
    }

    public synchronized void release() {
        if (releaser != null) {
            ValueConsumer done = releaser;
            Surface used = surface;
            // The releaser gets the Surface itself, where CameraX passes a SurfaceRequest.Result
            // holding it.
            executor.execute(() -> done.accept(used));
            releaser = null;
        }
    }
}
