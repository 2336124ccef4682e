// Stand-in for AndroidX AppCompat Toolbar.OnMenuItemClickListener.
package widget;

public interface ToolbarItemListener {
}
