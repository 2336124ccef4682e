// Stand-in for Material TextDrawableHelper.
package L1;

import java.lang.ref.WeakReference;

public final class i_2 {
    public boolean d = true;
    public final WeakReference<h_2> e;

    public i_2(h_2 delegate) {
        e = new WeakReference<>(delegate);
    }
}
