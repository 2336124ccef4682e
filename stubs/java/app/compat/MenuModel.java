// Stand-in for AndroidX AppCompat MenuBuilder.
package app.compat;

import java.util.concurrent.CopyOnWriteArrayList;

public class MenuModel {
    public final CopyOnWriteArrayList<MenuPresenterCallback> presenters = new CopyOnWriteArrayList<>();

    public MenuModel getRootMenu() {
        return this;
    }

    /**
     * Nothing guards against re-entry here; MenuBuilder ignores a close that starts while another
     * is running.
     */
    public void close(boolean closeAllMenus) {
        for (MenuPresenterCallback presenter : presenters) {
            presenter.onMenuModeChanged(this, closeAllMenus);
        }
    }
}
