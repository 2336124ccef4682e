// Stand-in for AndroidX AppCompat MenuPresenter.Callback.
package app.compat;

public interface MenuPresenterCallback {
    boolean collapseItemActionView(MenuModel menu);

    void onMenuModeChanged(MenuModel menu, boolean closeAllMenus);
}
