// Stand-in for the camera device: it sees the image file named by the system property camera.scene, else a grey 640x480 scene.
package camera;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

public final class CameraHardware {
    public final int lensFacing;

    public CameraHardware(int lensFacing) {
        this.lensFacing = lensFacing;
    }

    public Bitmap frame() {
        String scene = System.getProperty("camera.scene");
        if (scene != null) {
            return BitmapFactory.decodeFile(scene);
        }
        Bitmap frame = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.GRAY);
        return frame;
    }
}
