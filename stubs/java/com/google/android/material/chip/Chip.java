// Stand-in for Material Chip.
package com.google.android.material.chip;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

public class Chip extends CheckBox {
    public static final Rect EMPTY_BOUNDS = new Rect();
    public ChipDrawable chipDrawable;
    public View.OnClickListener onCloseIconClickListener;
    public CompoundButton.OnCheckedChangeListener onCheckedChangeListenerInternal;
    public CharSequence closeIconContentDescription;

    public Chip(Context context) {
        super(context);
    }

    public boolean hasCloseIcon() {
        return chipDrawable != null && chipDrawable.closeIcon != null;
    }

    public static Rect closeIconTouchBounds(Chip chip) {
        Rect rect = new Rect();
        if (chip.hasCloseIcon() && chip.onCloseIconClickListener != null) {
            // Uses the icon's own drawable bounds, where Material widens the touch area to the
            // chip's full height at its end.
            rect.set(chip.chipDrawable.closeIcon.getBounds());
        }
        return rect;
    }

    public CharSequence getCloseIconContentDescription() {
        return closeIconContentDescription;
    }
}
