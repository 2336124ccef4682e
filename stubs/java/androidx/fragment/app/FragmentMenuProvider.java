// Stand-in for AndroidX FragmentManager's MenuProvider.
package androidx.fragment.app;

public final class FragmentMenuProvider {
    public final FragmentManager fragmentManager;

    public FragmentMenuProvider(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }
}
