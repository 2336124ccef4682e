// Stand-in for AndroidX AppCompat BaseMenuPresenter.
package widget;

import app.compat.MenuModel;
import app.compat.MenuPresenterCallback;

public class MenuPresenterBase {
    public MenuModel menu;
    public MenuPresenterCallback callback;
}
