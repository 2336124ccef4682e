// Stand-in for AndroidX AppCompatActivity.
package appcompat;

import android.app.Activity;

import compat.PermissionResultCallback;
import compat.RequestCodeValidator;

import network.ActionBar;

public class AppCompatActivity extends Activity implements PermissionResultCallback, RequestCodeValidator {
    private AppCompatDelegateImpl delegate;

    public AppCompatDelegateImpl getDelegate() {
        if (delegate == null) {
            delegate = new AppCompatDelegateImpl(this);
        }
        return delegate;
    }

    public ActionBar getToolbarActionBar() {
        AppCompatDelegateImpl impl = getDelegate();
        impl.initWindowDecorActionBar();
        return impl.actionBar;
    }
}
