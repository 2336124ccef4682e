// Stand-in for CameraX Preview.SurfaceProvider.
package cameracore;

public interface SurfaceRequestListener {
    void onSurfaceRequested(RequestedSurface request);
}
