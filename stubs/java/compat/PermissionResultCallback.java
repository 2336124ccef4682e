// Stand-in for AndroidX ActivityCompat.OnRequestPermissionsResultCallback.
package compat;

public interface PermissionResultCallback {
    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
