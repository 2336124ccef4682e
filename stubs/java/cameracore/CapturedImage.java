// Stand-in for CameraX ImageProxy.
package cameracore;

import android.graphics.Bitmap;

public final class CapturedImage implements AutoCloseable {
    public final Bitmap bitmap;

    public CapturedImage(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public void close() {
        bitmap.recycle();
    }
}
