// Stand-in for CameraX DefaultSurfaceProcessor's output-surface close listener.
package app.camera.core;

import android.view.Surface;

import consumers.ValueConsumer;
import surfaceprocessing.GlSurfaceProcessor;
import surfaceprocessing.OutputSurface;

public final class TaskListener implements ValueConsumer {
    public final GlSurfaceProcessor processor;
    public final OutputSurface output;

    public TaskListener(GlSurfaceProcessor processor, int kind, OutputSurface output) {
        this.processor = processor;
        this.output = output;
    }

    @Override
    public void accept(Object event) {
        output.close();
        Surface surface = processor.outputSurfaces.remove(output);
        if (surface != null) {
            processor.renderer.checkInitialized(true);
            processor.renderer.checkGlThread();
            // Only the map entry is dropped here; GlRenderer's unregisterOutputSurface also
            // destroys that surface's EGL surface.
            processor.renderer.outputSurfaceMap.remove(surface);
        }
    }
}
