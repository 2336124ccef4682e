// Stand-in for CameraX DefaultSurfaceProcessor: owns the GL thread, its renderer and the output surfaces.
package surfaceprocessing;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.view.Surface;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import executors.ThreadExecutor;

public final class GlSurfaceProcessor implements SurfaceTexture.OnFrameAvailableListener {
    public Handler glHandler;
    public ThreadExecutor glExecutor;
    public final GlRenderer renderer = new GlRenderer();
    public final LinkedHashMap<OutputSurface, Surface> outputSurfaces = new LinkedHashMap<>();
    public final ArrayList<PendingRequest> pendingRequests = new ArrayList<>();
    public int inputSurfaceCount;

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        // Only latches the new frame; CameraX's DefaultSurfaceProcessor also renders it to each
        // output surface.
        surfaceTexture.updateTexImage();
    }
}
