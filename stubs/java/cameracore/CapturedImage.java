// Stand-in for CameraX ImageProxy.
package cameracore;

import android.graphics.Bitmap;

public final class CapturedImage implements AutoCloseable {
    public Bitmap bitmap;

    @Override
    public void close() {
        // Recycles the bitmap, unlike CameraX, which closes its Image.
        bitmap.recycle();
    }
}
