// Stand-in for AndroidX AppCompat ActionMenuView (its menu listeners).
package androidx.appcompat.widget;

import app.compat.MenuModelCallback;

import widget.MenuItemListener;

public class ActionMenuView {
    public MenuItemListener onMenuItemClickListener;
    public MenuModelCallback menuBuilderCallback;
}
