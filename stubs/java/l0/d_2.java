// Stand-in for AndroidX AccessibilityNodeInfoCompat.AccessibilityActionCompat.
package l0;

import android.view.accessibility.AccessibilityNodeInfo;

public final class d_2 {
    public static final d_2 e = new d_2(AccessibilityNodeInfo.AccessibilityAction.ACTION_CLICK);
    public final AccessibilityNodeInfo.AccessibilityAction action;

    public d_2(AccessibilityNodeInfo.AccessibilityAction action) {
        this.action = action;
    }
}
