// Stand-in for Material TextDrawableHelper.
package com.google.android.material.internal;

import java.lang.ref.WeakReference;

public final class TextDrawableHelper {
    public boolean textWidthDirty = true;
    public WeakReference<TextDrawableDelegate> delegate;

    // Stand-in for Material TextDrawableHelper.TextDrawableDelegate.
    public interface TextDrawableDelegate {
    }
}
