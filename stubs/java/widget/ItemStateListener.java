// Stand-in for a listener interface whose library role the code does not tell.
package widget;

public interface ItemStateListener {
    void onSourceChanged(int source);

    void onFlagsChanged(int flags);

    void onPageScrolled(int position, float positionOffset);

    void onReset();
}
