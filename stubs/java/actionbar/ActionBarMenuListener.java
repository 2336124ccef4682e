// Stand-in for AndroidX AppCompat ToolbarActionBar's menu item listener.
package actionbar;

import appcompat.ToolbarActionBar;

import widget.ToolbarItemListener;

public final class ActionBarMenuListener implements ToolbarItemListener {
    public final ToolbarActionBar owner;

    public ActionBarMenuListener(ToolbarActionBar owner) {
        this.owner = owner;
    }
}
