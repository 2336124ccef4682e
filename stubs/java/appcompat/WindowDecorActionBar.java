// Stand-in for AndroidX AppCompat WindowDecorActionBar.
package appcompat;

import network.ActionBar;

public final class WindowDecorActionBar extends ActionBar {
    public WindowDecorActionBar(android.app.ActionBar bar) {
        this.bar = bar;
    }
}
