// Stand-in for Material ChipDrawable.
package com.google.android.material.chip;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.internal.TextDrawableHelper.TextDrawableDelegate;

public class ChipDrawable extends Drawable implements TextDrawableDelegate {
    public boolean closeIconVisible;
    public boolean shouldDrawText;
    public CharSequence text;
    public Drawable closeIcon;

    // The view showing this drawable measures it again.
    public void onTextSizeChange() {
        Callback callback = getCallback();
        if (callback instanceof View) {
            ((View) callback).requestLayout();
        }
    }

    /**
     * Draws nothing, so no background, text or icons appear, unlike Material's ChipDrawable.
     */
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
