// Stand-in for Material ChipDrawable.
package G1;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.view.View;

import L1.h_2;

public class f_2 extends Drawable implements h_2 {
    public boolean w0;
    public boolean p1;
    public CharSequence q0;
    public Drawable closeIcon;

    // The view showing this drawable measures it again.
    public void v() {
        Callback callback = getCallback();
        if (callback instanceof View) {
            ((View) callback).requestLayout();
        }
    }

    @Override
    public void draw(Canvas canvas) {
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
