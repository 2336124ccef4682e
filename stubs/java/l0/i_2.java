// Stand-in for AndroidX AccessibilityNodeInfoCompat.
package l0;

import android.view.accessibility.AccessibilityNodeInfo;

public final class i_2 {
    public final AccessibilityNodeInfo a;

    public i_2(AccessibilityNodeInfo a) {
        this.a = a;
    }

    public void b(d_2 action) {
        a.addAction(action.action);
    }
}
