// Stand-in for AndroidX AppCompat MenuBuilder.Callback.
package app.compat;

import android.view.MenuItem;

public interface MenuModelCallback {
    boolean onItemSelected(MenuModel menu, MenuItem item);

    void onMenuChanged(MenuModel menu);
}
