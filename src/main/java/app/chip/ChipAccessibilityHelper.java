package app.chip;

import G1.f_2;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.chip.Chip;

import java.util.ArrayList;

import l0.i_2;

public final class ChipAccessibilityHelper extends s0.b {
    public final Chip chip;

    public ChipAccessibilityHelper(Chip chip, Chip hostChip) {
        super(hostChip);
        this.chip = chip;
    }

    // Virtual view 0 is the chip itself, 1 its close icon.
    @Override
    public final void l(ArrayList arrayList) {
        boolean hasCloseIcon;
        arrayList.add(0);
        Rect rect = Chip.k0_3;
        Chip chip = this.chip;
        if (chip.c()) {
            f_2 drawable = chip.P;
            if (drawable != null && drawable.w0) {
                hasCloseIcon = true;
            } else {
                hasCloseIcon = false;
            }
            if (hasCloseIcon && chip.S != null) {
                arrayList.add(1);
            }
        }
    }

    @Override
    public final void o(int virtualViewId, i_2 node) {
        CharSequence label = "";
        AccessibilityNodeInfo accessibilityNodeInfo = node.a;
        if (virtualViewId != 1) {
            accessibilityNodeInfo.setContentDescription(label);
            accessibilityNodeInfo.setBoundsInParent(Chip.k0_3);
            return;
        }
        Chip chip = this.chip;
        CharSequence closeIconContentDescription = chip.getCloseIconContentDescription();
        if (closeIconContentDescription != null) {
            accessibilityNodeInfo.setContentDescription(closeIconContentDescription);
        } else {
            CharSequence text = chip.getText();
            if (!TextUtils.isEmpty(text)) {
                label = text;
            }
            accessibilityNodeInfo.setContentDescription(chip.getContext().getString(2131755138, label).trim());
        }
        accessibilityNodeInfo.setBoundsInParent(Chip.a(chip));
        node.b(l0.d_2.e);
        accessibilityNodeInfo.setEnabled(chip.isEnabled());
    }
}
