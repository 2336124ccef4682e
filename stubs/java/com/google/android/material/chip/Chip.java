// Stand-in for Material Chip.
package com.google.android.material.chip;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import G1.f_2;

public class Chip extends CheckBox {
    public static final Rect k0_3 = new Rect();
    public f_2 P;
    public View.OnClickListener S;
    public CompoundButton.OnCheckedChangeListener T;
    public CharSequence closeIconContentDescription;

    public Chip(Context context) {
        super(context);
    }

    public boolean c() {
        return P != null && P.closeIcon != null;
    }

    public static Rect a(Chip chip) {
        Rect rect = new Rect();
        if (chip.c() && chip.S != null) {
            rect.set(chip.P.closeIcon.getBounds());
        }
        return rect;
    }

    public CharSequence getCloseIconContentDescription() {
        return closeIconContentDescription;
    }
}
