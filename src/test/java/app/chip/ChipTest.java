/*
 * Drives a Material Chip under Robolectric through ChipOutlineProvider and
 * ChipAccessibilityHelper, with the chip passed as both helper arguments. The tests set chip
 * fields directly (chipDrawable, its closeIcon and closeIconVisible, onCloseIconClickListener,
 * closeIconContentDescription) and then query the helper again, so each assertion reflects the
 * chip's current state.
 */
package app.chip;

import static org.junit.Assert.*;

import android.graphics.*;
import android.graphics.drawable.ColorDrawable;
import android.view.accessibility.AccessibilityNodeInfo;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipDrawable;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChipTest {
    final Chip chip = new Chip(RuntimeEnvironment.getApplication());
    final ChipAccessibilityHelper helper = new ChipAccessibilityHelper(chip, chip);

    /**
     * Collects the ids that the helper reports as visible virtual views. In these tests 0 is
     * always present, while 1 appears only when the close icon is usable.
     */
    List<Object> views() {
        ArrayList<Object> ids = new ArrayList<>();
        helper.getVisibleVirtualViews(ids);
        return ids;
    }

    /**
     * Fills a fresh platform node through the compat wrapper, so the assertions read the platform
     * AccessibilityNodeInfo directly.
     */
    AccessibilityNodeInfo node(int id) {
        AccessibilityNodeInfo info = new AccessibilityNodeInfo();
        helper.onPopulateNodeForVirtualView(id, new AccessibilityNodeInfoCompat(info));
        return info;
    }

    // Without a drawable the outline turns invisible; with one it is the drawable's.
    @Test
    public void outlineComesFromDrawable() {
        Outline outline = new Outline();
        // The alpha starts at 1, so reading 0 afterwards shows that the provider changed it when
        // the chip has no drawable.
        outline.setAlpha(1f);
        new ChipOutlineProvider(chip).getOutline(chip, outline);
        assertEquals(0f, outline.getAlpha(), 0);
        chip.chipDrawable = new ChipDrawable();
        // The outline rect must match these bounds exactly, with no inset.
        chip.chipDrawable.setBounds(1, 2, 30, 40);
        new ChipOutlineProvider(chip).getOutline(chip, outline);
        Rect rect = new Rect();
        assertTrue(outline.getRect(rect));
        assertEquals(new Rect(1, 2, 30, 40), rect);
    }

    // The close icon is virtual view 1 only when present, shown and listened to; it gets a label, bounds, CLICK and the enabled state.
    @Test
    public void closeIconVirtualView() {
        assertEquals(List.of(0), views());
        chip.chipDrawable = new ChipDrawable();
        chip.chipDrawable.closeIcon = new ColorDrawable();
        chip.chipDrawable.closeIcon.setBounds(5, 6, 7, 8);
        chip.onCloseIconClickListener = v -> {};
        // A close icon with bounds and a click listener is still hidden until closeIconVisible is
        // set, so all three are required.
        assertEquals(List.of(0), views());
        chip.chipDrawable.closeIconVisible = true;
        assertEquals(List.of(0, 1), views());
        chip.setText("Tag");
        AccessibilityNodeInfo info = node(1);
        // With no custom description, the label is "Remove" plus the chip text, and only "Remove"
        // once the text is empty.
        assertEquals("Remove Tag", info.getContentDescription());
        Rect rect = new Rect();
        info.getBoundsInParent(rect);
        assertEquals(new Rect(5, 6, 7, 8), rect);
        assertTrue(info.getActionList().contains(AccessibilityNodeInfo.AccessibilityAction.ACTION_CLICK));
        assertTrue(info.isEnabled());
        // Virtual view 0 is reported as disabled, with an empty description.
        assertFalse(node(0).isEnabled());
        assertEquals("", node(0).getContentDescription());
        chip.setText("");
        assertEquals("Remove", node(1).getContentDescription());
        // A set closeIconContentDescription replaces the label built from the text.
        chip.closeIconContentDescription = "Close";
        assertEquals("Close", node(1).getContentDescription());
        // Clearing the listener hides virtual view 1 again, even though the icon is still marked
        // visible.
        chip.onCloseIconClickListener = null;
        assertEquals(List.of(0), views());
    }
}
