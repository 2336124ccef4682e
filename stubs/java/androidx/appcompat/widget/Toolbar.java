// Stand-in for AndroidX AppCompat Toolbar.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

public class Toolbar extends android.widget.Toolbar {
    public final androidx.core.view.MenuHostHelper menuHostHelper = new androidx.core.view.MenuHostHelper();
    public widget.ToolbarItemListener onMenuItemClickListener;

    public Toolbar(Context context) {
        super(context);
    }

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The flag is ignored here; AppCompat uses it to register a back-invoked callback while a menu
     * or expanded action view shows.
     */
    public void setBackInvokedCallbackEnabled(boolean enabled) {
    }
}
