// Stand-in for CameraX Preview: sends a surface request once bound to a camera.
package cameracore;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import app.camera.util.CameraTask;
import camera.CameraHardware;
import camera.UseCase;
import cameraimpl.PreviewSettings;

public final class PreviewUseCase extends UseCase {
    public static final Executor DEFAULT_SURFACE_EXECUTOR = command -> new Handler(Looper.getMainLooper()).post(command);
    public Executor surfaceExecutor = DEFAULT_SURFACE_EXECUTOR;
    private SurfaceRequestListener listener;
    private RequestedSurface request;

    /**
     * The settings are ignored here, unlike CameraX Preview, which keeps them as its config.
     */
    public PreviewUseCase(PreviewSettings settings) {
    }

    public void setSurfaceProvider(SurfaceRequestListener listener) {
        this.listener = listener;
    }

    @Override
    public void attach(CameraHardware camera) {
        super.attach(camera);
        if (listener != null) {
            request = new RequestedSurface(camera.frame());
            surfaceExecutor.execute(new CameraTask(listener, 20, request));
        }
    }

    @Override
    public void detach() {
        super.detach();
        if (request != null) {
            request.release();
            request = null;
        }
    }
}
