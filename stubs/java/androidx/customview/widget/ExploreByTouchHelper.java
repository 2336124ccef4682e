// Stand-in for AndroidX ExploreByTouchHelper.
package androidx.customview.widget;

import android.view.View;

import java.util.ArrayList;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public abstract class ExploreByTouchHelper {
    /**
     * The host is ignored here; ExploreByTouchHelper keeps it and throws on a null host.
     */
    public ExploreByTouchHelper(View host) {
    }

    public abstract void getVisibleVirtualViews(ArrayList virtualViewIds);

    public abstract void onPopulateNodeForVirtualView(int virtualViewId, AccessibilityNodeInfoCompat node);
}
