/*
 * Exposes a chip's close icon to accessibility services as a separate virtual view next to the
 * chip itself. getVisibleVirtualViews decides whether the close icon is reported at all.
 * onPopulateNodeForVirtualView then fills in the node for each reported id, reading the chip's
 * drawable, texts and enabled state at the moment it is called.
 */
package app.chip;

import android.text.TextUtils;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat;
import androidx.customview.widget.ExploreByTouchHelper;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipDrawable;

import java.util.ArrayList;

import net.vellanix.signatureapp.R;

public final class ChipAccessibilityHelper extends ExploreByTouchHelper {
    public final Chip chip;

    /**
     * The helper is attached to hostChip through the superclass, while every query reads its state
     * from chip; the two may be the same view.
     */
    public ChipAccessibilityHelper(Chip chip, Chip hostChip) {
        super(hostChip);
        this.chip = chip;
    }

    // Virtual view 0 is the chip itself, 1 its close icon.
    @Override
    public final void getVisibleVirtualViews(ArrayList arrayList) {
        boolean hasCloseIcon;
        arrayList.add(0);
        Chip chip = this.chip;
        if (chip.hasCloseIcon()) {
            ChipDrawable drawable = chip.chipDrawable;
            if (drawable != null && drawable.closeIconVisible) {
                hasCloseIcon = true;
            } else {
                hasCloseIcon = false;
            }
            // The close icon is listed only when three things hold: the chip reports one, its
            // drawable marks it visible, and a close icon click listener is set. A null drawable
            // counts as not visible.
            if (hasCloseIcon && chip.onCloseIconClickListener != null) {
                arrayList.add(1);
            }
        }
    }

    @Override
    public final void onPopulateNodeForVirtualView(int virtualViewId, AccessibilityNodeInfoCompat node) {
        CharSequence label = "";
        AccessibilityNodeInfo accessibilityNodeInfo = node.info;
        // Any id other than 1 gets an empty description and empty bounds, so only the close icon
        // carries real content here.
        if (virtualViewId != 1) {
            accessibilityNodeInfo.setContentDescription(label);
            accessibilityNodeInfo.setBoundsInParent(Chip.EMPTY_BOUNDS);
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
            // With text "Tag" the resource string is formatted with "Tag"; with empty or null text
            // it gets an empty argument, and trim drops any leading or trailing whitespace the
            // result then carries.
            accessibilityNodeInfo.setContentDescription(chip.getContext().getString(R.string.chip_close_icon_content_description, label).trim());
        }
        accessibilityNodeInfo.setBoundsInParent(Chip.closeIconTouchBounds(chip));
        // The click action lets a screen reader activate the close icon, and the enabled flag
        // follows the chip, so a disabled chip reports a disabled close icon.
        node.addAction(AccessibilityActionCompat.ACTION_CLICK);
        accessibilityNodeInfo.setEnabled(chip.isEnabled());
    }
}
