// Stand-in for ML Kit InputImage (a bitmap at rotation 0).
package image;

import android.graphics.Bitmap;

public class ScanImage {
    public final Bitmap bitmap;
    public final int width;
    public final int height;

    public ScanImage(Bitmap bitmap) {
        this.bitmap = bitmap;
        this.width = bitmap.getWidth();
        this.height = bitmap.getHeight();
    }
}
