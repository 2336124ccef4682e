// Stand-in for AndroidX ExploreByTouchHelper.
package s0;

import android.view.View;

import java.util.ArrayList;

import l0.i_2;

public abstract class b {
    public b(View host) {
    }

    public abstract void l(ArrayList virtualViewIds);

    public abstract void o(int virtualViewId, i_2 node);
}
