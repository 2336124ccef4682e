// Stand-in for AndroidX AppCompat ActionBar.
package network;

public abstract class ActionBar {
    public android.app.ActionBar bar;

    public void setDisplayHomeEnabled(boolean enabled) {
        bar.setDisplayHomeAsUpEnabled(enabled);
    }

    public void onDestroy() {
    }
}
