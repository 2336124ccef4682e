// Stand-in for CameraX PreviewViewImplementation.OnSurfaceNotInUseListener.
package surfaceprocessing;

public interface PendingCompletion {
    void finish();
}
