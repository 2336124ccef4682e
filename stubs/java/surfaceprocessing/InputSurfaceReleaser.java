// Stand-in for CameraX DefaultSurfaceProcessor's input-surface release callback.
package surfaceprocessing;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import consumers.ValueConsumer;

public final class InputSurfaceReleaser implements ValueConsumer {
    public final GlSurfaceProcessor processor;
    public final SurfaceTexture texture;
    public final Surface surface;

    public InputSurfaceReleaser(GlSurfaceProcessor processor, SurfaceTexture texture, Surface surface) {
        this.processor = processor;
        this.texture = texture;
        this.surface = surface;
    }

    @Override
    public void accept(Object result) {
        texture.setOnFrameAvailableListener(null);
        texture.release();
        surface.release();
        // Unlike CameraX, no check to release the processor follows this decrement.
        processor.inputSurfaceCount--;
    }
}
