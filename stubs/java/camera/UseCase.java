// Stand-in for CameraX UseCase: what gets bound to a camera.
package camera;

public class UseCase {
    public CameraHardware camera;

    public void attach(CameraHardware camera) {
        this.camera = camera;
    }

    public void detach() {
        camera = null;
    }
}
