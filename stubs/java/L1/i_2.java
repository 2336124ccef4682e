// Stand-in for Material TextDrawableHelper.
package L1;

import java.lang.ref.WeakReference;

public final class i_2 {
    public boolean d = true;
    public WeakReference<h_2> e;
}
