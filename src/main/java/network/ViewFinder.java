package network;

import android.view.View;

public final class ViewFinder {
    /** The view with this id inside root, or null. */
    public static View findChildView(View root, int id) {
        return root.findViewById(id);
    }
}
