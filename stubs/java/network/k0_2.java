// Stand-in for Material TextAppearanceFontCallback.
package network;

import android.graphics.Typeface;

public abstract class k0_2 {
    public abstract void a(int reason);

    public abstract void b(Typeface typeface, boolean fontResolvedSynchronously);
}
