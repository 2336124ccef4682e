// Stand-in for CameraX TextureViewImplementation's request state.
package previewimpl;

import cameracore.RequestedSurface;
import surfaceprocessing.PendingCompletion;

public final class TextureViewHolder {
    public RequestedSurface surfaceRequest;
    public Object surfaceFuture;
    public PendingCompletion pendingCompletion;
}
