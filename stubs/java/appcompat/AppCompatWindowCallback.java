// Stand-in for AndroidX AppCompat AppCompatWindowCallback.
package appcompat;

import android.app.Activity;
import android.view.MenuItem;

public final class AppCompatWindowCallback {
    public final Activity activity;
    public Object actionBarCallback;

    public AppCompatWindowCallback(Activity activity) {
        this.activity = activity;
    }

    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        return activity.onMenuItemSelected(featureId, item);
    }
}
