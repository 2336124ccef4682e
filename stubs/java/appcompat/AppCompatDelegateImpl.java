// Stand-in for AndroidX AppCompatDelegateImpl.
package appcompat;

import android.app.Activity;
import android.content.Context;
import android.view.MenuInflater;

import appcompatimpl.Delegate;

import network.ActionBar;

public class AppCompatDelegateImpl extends Delegate {
    public final Object host;
    public final Context context;
    public final AppCompatWindowCallback windowCallback;
    public ActionBar actionBar;
    public MenuInflater menuInflater;
    public CharSequence title;

    public AppCompatDelegateImpl(Activity activity) {
        host = activity;
        context = activity;
        windowCallback = new AppCompatWindowCallback(activity);
    }

    public void initWindowDecorActionBar() {
        if (actionBar == null) {
            // Wraps the platform action bar; AppCompat instead builds its own WindowDecorActionBar
            // from the window decor.
            android.app.ActionBar bar = ((Activity) host).getActionBar();
            if (bar != null) {
                actionBar = new WindowDecorActionBar(bar);
            }
        }
    }

    public void invalidateOptionsMenu() {
        ((Activity) host).invalidateOptionsMenu();
    }
}
