// Stand-in for AndroidX SoftwareKeyboardControllerCompat.Impl30.
package viewcompat;

import android.view.View;
import android.view.WindowInsetsController;

public final class InsetsController {
    public View view;
    public WindowInsetsController insetsController;

    /**
     * Ignores both arguments, so the fields stay null; AndroidX keeps the view.
     */
    public InsetsController(int kind, View view) {
    }
}
