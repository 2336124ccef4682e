/*
 * Starts the app's launcher activity under Robolectric for inspection rather than assertion.
 * launch() is shared with AppLaunchTest, while start() prints the visible view tree and writes a
 * PNG of the decor view.
 */
package net.vellanix.signatureapp;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.startup.InitializationProvider;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app under Robolectric: `mvn test -Dtest=AppStart`. Prints the screen's views and writes target/screen.png. */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        Activity activity = launch();
        View root = activity.getWindow().getDecorView();
        System.out.println("Started " + activity.getClass().getName());
        print(root, "");
        // The bitmap takes the decor view's laid-out size, so layout must already be done; a width
        // or height of zero would make createBitmap throw.
        Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(screen));
        // mkdirs creates target when it is missing, so the file stream can open.
        new File("target").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, and the quality argument is ignored for that format.
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Creates the App Startup provider and launches the manifest's launcher activity. */
    static Activity launch() throws Exception {
        // The App Startup provider runs before the activity, as it does at process start.
        Robolectric.setupContentProvider(InitializationProvider.class);
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Takes the first activity in this package that answers MAIN with LAUNCHER; if none
        // matches, get(0) throws.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).get(0);
        // setup() runs create, start, resume and visible, and windowFocusChanged(true) then gives
        // the window focus.
        return Robolectric.buildActivity(Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), main).setup().windowFocusChanged(true).get();
    }

    private static void print(View view, String indent) {
        // Views that are not visible are skipped together with their subtrees.
        if (view.getVisibility() != View.VISIBLE) return;
        // Only ids with a nonzero top byte are looked up as resource names; other ids print blank
        // instead of making the lookup throw.
        String id = view.getId() > 0 && view.getId() >>> 24 != 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + " " + id + text);
        if (view instanceof ViewGroup) {
            // Each level of children is indented two more spaces.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), indent + "  ");
        }
    }
}
