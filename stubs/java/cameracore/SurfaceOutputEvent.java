// Stand-in for CameraX SurfaceOutput.Event.
package cameracore;

import surfaceprocessing.OutputSurface;

public final class SurfaceOutputEvent {
    public SurfaceOutputEvent(OutputSurface output) {
    }
}
