// Stand-in for CameraX ProcessCameraProvider.
package androidx.camera.lifecycle;

import android.content.Context;

import java.util.ArrayList;

import camera.CameraHardware;
import camera.CameraProvider;
import camera.UseCase;
import cameracore.LensSelector;
import completers.CompleterFuture;
import com.google.common.util.concurrent.ListenableFuture;

public final class ProcessCameraProvider {
    public static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();
    public final Object lock = new Object();
    public CompleterFuture initializeFuture;
    public ListenableFuture shutdownFuture = CompleterFuture.done(null);
    public CameraProvider cameraX;
    public Context context;
    private final ArrayList<UseCase> bound = new ArrayList<>();

    public void unbindAll() {
        for (UseCase useCase : bound) {
            useCase.detach();
        }
        bound.clear();
    }

    /**
     * The lifecycle owner is ignored and nothing is returned, and there is no main-thread check.
     * CameraX returns a Camera, opens and closes it as the owner starts and stops, and requires
     * the main thread.
     */
    public void bindToLifecycle(Object lifecycleOwner, LensSelector selector, UseCase... useCases) {
        CameraHardware camera = cameraX.camera;
        if (camera.lensFacing != selector.lensFacing) {
            throw new IllegalArgumentException("No available camera can be found");
        }
        for (UseCase useCase : useCases) {
            useCase.attach(camera);
            bound.add(useCase);
        }
    }
}
