// Stand-in for CameraX DefaultSurfaceProcessor.PendingSnapshot.
package surfaceprocessing;

public final class PendingRequest {
}
