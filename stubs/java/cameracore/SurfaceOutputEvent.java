// Stand-in for CameraX SurfaceOutput.Event.
package cameracore;

import surfaceprocessing.OutputSurface;

public final class SurfaceOutputEvent {
    public final OutputSurface output;

    public SurfaceOutputEvent(OutputSurface output) {
        this.output = output;
    }
}
