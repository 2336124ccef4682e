// Stand-in for AndroidX AccessibilityNodeInfoCompat.
package androidx.core.view.accessibility;

import android.view.accessibility.AccessibilityNodeInfo;

public final class AccessibilityNodeInfoCompat {
    public final AccessibilityNodeInfo info;

    public AccessibilityNodeInfoCompat(AccessibilityNodeInfo info) {
        this.info = info;
    }

    public void addAction(AccessibilityActionCompat action) {
        info.addAction(action.action);
    }

    // Stand-in for AndroidX AccessibilityNodeInfoCompat.AccessibilityActionCompat.
    public static final class AccessibilityActionCompat {
        public static final AccessibilityActionCompat ACTION_CLICK = new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_CLICK);
        public final AccessibilityNodeInfo.AccessibilityAction action;

        public AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction action) {
            this.action = action;
        }
    }
}
