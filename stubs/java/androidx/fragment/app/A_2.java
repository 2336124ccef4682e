// Stand-in for AndroidX FragmentManager's MenuProvider.
package androidx.fragment.app;

public final class A_2 {
    public final FragmentManager a;

    public A_2(FragmentManager a) {
        this.a = a;
    }
}
