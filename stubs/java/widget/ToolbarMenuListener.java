// Stand-in for AndroidX AppCompat Toolbar's menu item listener.
package widget;

import androidx.appcompat.widget.Toolbar;

public final class ToolbarMenuListener implements MenuItemListener {
    public final Toolbar toolbar;

    public ToolbarMenuListener(Toolbar toolbar) {
        this.toolbar = toolbar;
    }
}
