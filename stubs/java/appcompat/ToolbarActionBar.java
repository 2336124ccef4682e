// Stand-in for AndroidX AppCompat ToolbarActionBar.
package appcompat;

import actionbar.ActionBarMenuListener;

import androidx.appcompat.widget.Toolbar;

import network.ActionBar;

public final class ToolbarActionBar extends ActionBar {
    public final AppCompatWindowCallback windowCallback;
    public Object menuCallback;

    public ToolbarActionBar(Toolbar toolbar, CharSequence title, AppCompatWindowCallback windowCallback) {
        this.windowCallback = windowCallback;
        toolbar.onMenuItemClickListener = new ActionBarMenuListener(this);
        // Installs the toolbar as the platform action bar; AppCompat wraps it instead and does not
        // call Activity.setActionBar.
        windowCallback.activity.setActionBar(toolbar);
        bar = windowCallback.activity.getActionBar();
        bar.setTitle(title);
    }
}
