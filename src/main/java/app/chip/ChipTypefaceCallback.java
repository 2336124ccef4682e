/*
 * Reacts to a font finishing loading for one of two owners, chosen by kind. With 0 the target is a
 * Chip; otherwise it is a TextDrawableHelper whose delegate must be a ChipDrawable. For a chip, a
 * loaded font re-applies its text and forces a layout and a redraw, while a failure does nothing.
 * For the helper, a failure or an asynchronous success marks the text width dirty and makes the
 * drawable recompute its size and repaint.
 */
package app.chip;

import android.graphics.Typeface;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipDrawable;
import com.google.android.material.internal.TextDrawableHelper;
import com.google.android.material.internal.TextDrawableHelper.TextDrawableDelegate;
import com.google.android.material.resources.TextAppearanceFontCallback;

public final class ChipTypefaceCallback extends TextAppearanceFontCallback {

    // Selects which owner this callback serves: 0 for a Chip, otherwise a text helper.
    public final int kind;
    public final Object target;

    public ChipTypefaceCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onFontRetrievalFailed(int reason) {
        switch (this.kind) {
            case 0:
                break;
            default:
                TextDrawableHelper helper = (TextDrawableHelper) this.target;
                // The flag is set before the delegate check, so it changes even when get() yields
                // null and no drawable is redrawn.
                helper.textWidthDirty = true;
                TextDrawableDelegate delegate = helper.delegate.get();
                if (delegate != null) {
                    ChipDrawable drawable = (ChipDrawable) delegate;
                    drawable.onTextSizeChange();
                    drawable.invalidateSelf();
                }
                break;
        }
    }

    @Override
    public final void onFontRetrieved(Typeface typeface, boolean isSynchronous) {
        switch (this.kind) {
            case 0:
                Chip chip = (Chip) this.target;
                // The text is set again after the font arrives: the drawable's text when
                // shouldDrawText is set, otherwise the view's own text. A layout pass and a redraw
                // follow.
                chip.setText(chip.chipDrawable.shouldDrawText ? chip.chipDrawable.text : chip.getText());
                chip.requestLayout();
                chip.invalidate();
                break;
            default:
                // Only asynchronous arrivals refresh the drawable; a synchronous one leaves both
                // the flag and the drawable untouched.
                if (!isSynchronous) {
                    TextDrawableHelper helper = (TextDrawableHelper) this.target;
                    helper.textWidthDirty = true;
                    TextDrawableDelegate delegate = helper.delegate.get();
                    if (delegate != null) {
                        ChipDrawable drawable = (ChipDrawable) delegate;
                        drawable.onTextSizeChange();
                        drawable.invalidateSelf();
                    }
                }
                break;
        }
    }
}
