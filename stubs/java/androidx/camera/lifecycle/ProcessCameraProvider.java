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
    public static final ProcessCameraProvider g = new ProcessCameraProvider();
    public final Object a = new Object();
    public CompleterFuture b;
    public ListenableFuture c = CompleterFuture.done(null);
    public CameraProvider d;
    public Context e;
    private final ArrayList<UseCase> bound = new ArrayList<>();

    public void unbindAll() {
        for (UseCase useCase : bound) {
            useCase.detach();
        }
        bound.clear();
    }

    public void bindToLifecycle(Object lifecycleOwner, LensSelector selector, UseCase... useCases) {
        CameraHardware camera = d.camera;
        if (camera.lensFacing != selector.lensFacing) {
            throw new IllegalArgumentException("No available camera can be found");
        }
        for (UseCase useCase : useCases) {
            useCase.attach(camera);
            bound.add(useCase);
        }
    }
}
