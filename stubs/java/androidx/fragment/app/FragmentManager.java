// Stand-in for AndroidX FragmentManager; it holds no fragments, so none handles a menu item.
package androidx.fragment.app;

public final class FragmentManager {
    public boolean dispatchOptionsItemSelected() {
        return false;
    }
}
