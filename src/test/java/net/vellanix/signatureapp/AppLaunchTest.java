/*
 * Launches the app as the launcher would and checks that the first screen is Signature. Each
 * expected control must exist, have the right type and be shown, and the buttons must carry their
 * expected labels.
 */
package net.vellanix.signatureapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppLaunchTest {
    @Test
    public void launcherShowsSignatureScreen() throws Exception {
        Activity activity = AppStart.launch();
        assertTrue(activity instanceof Signature);
        // Most views are found by raw id numbers rather than R.id names, so the type and label
        // checks are what tie each number to its control.
        assertEquals("Save", shown(activity, 0x7f08006a, Button.class).getText().toString());
        assertEquals("Clear", shown(activity, 0x7f08006b, Button.class).getText().toString());
        assertEquals("Camera", shown(activity, R.id.reloadButton, Button.class).getText().toString());
        assertEquals("CI", shown(activity, 0x7f0800fa, Button.class).getText().toString());
        assertEquals("CD", shown(activity, 0x7f08009f, Button.class).getText().toString());
        shown(activity, 0x7f0800af, EditText.class);
        shown(activity, 0x7f08014d, EditText.class);
        // The image view must have been laid out with a height above zero, not merely be visible.
        assertTrue(shown(activity, 0x7f0800f4, ImageView.class).getHeight() > 0);
    }

    /**
     * Fails unless the view exists, has the requested type and isShown, which also requires every
     * ancestor to be visible; it then returns the view cast to that type.
     */
    private static <T extends View> T shown(Activity activity, int id, Class<T> type) {
        View view = activity.findViewById(id);
        assertTrue(type.isInstance(view) && view.isShown());
        return type.cast(view);
    }
}
