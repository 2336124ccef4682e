// Stand-in for AndroidX AppCompat ActionMenuView.OnMenuItemClickListener.
package widget;

public interface MenuItemListener {
}
