// Stand-in for AndroidX ActivityCompat.requestPermissions (API 23+).
package compat;

import android.app.Activity;

public final class PermissionRequests {
    /**
     * Unlike ActivityCompat, this skips the check that throws on a null or empty permission name.
     */
    public static void request(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
