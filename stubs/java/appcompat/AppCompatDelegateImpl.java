// Stand-in for AndroidX AppCompatDelegateImpl.
package appcompat;

import android.app.Activity;
import android.content.Context;
import android.view.MenuInflater;

import appcompatimpl.Delegate;

import network.ActionBar;

public class AppCompatDelegateImpl extends Delegate {
    public final Object U;
    public final Context context;
    public final AppCompatWindowCallback X;
    public ActionBar Z_3;
    public MenuInflater a0;
    public CharSequence b0;

    public AppCompatDelegateImpl(Activity activity) {
        U = activity;
        context = activity;
        X = new AppCompatWindowCallback(activity);
    }

    public void B() {
        if (Z_3 == null) {
            android.app.ActionBar bar = ((Activity) U).getActionBar();
            if (bar != null) {
                Z_3 = new WindowDecorActionBar(bar);
            }
        }
    }

    public void b() {
        ((Activity) U).invalidateOptionsMenu();
    }
}
