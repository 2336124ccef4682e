// Stand-in for AndroidX ActivityCompat's pre-API-23 permission result Runnable.
package futures;

import android.app.Activity;

import compat.PermissionResultCallback;

public final class RunnableTask implements Runnable {
    public final int requestCode;
    public final String[] permissions;
    public final Activity activity;

    public RunnableTask(int requestCode, int kind, String[] permissions, Activity activity) {
        this.requestCode = requestCode;
        this.permissions = permissions;
        this.activity = activity;
    }

    @Override
    public void run() {
        int[] grantResults = new int[permissions.length];
        for (int i = 0; i < permissions.length; i++) {
            grantResults[i] = activity.getPackageManager().checkPermission(permissions[i], activity.getPackageName());
        }
        ((PermissionResultCallback) activity).onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
