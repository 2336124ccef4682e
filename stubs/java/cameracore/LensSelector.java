// Stand-in for CameraX CameraSelector.
package cameracore;

public final class LensSelector {
    public static final LensSelector DEFAULT_BACK_CAMERA = new LensSelector(1);
    public final int lensFacing;

    public LensSelector(int lensFacing) {
        this.lensFacing = lensFacing;
    }
}
