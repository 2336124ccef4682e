// Stand-in for AndroidX ProfileInstallerInitializer.
package androidx.profileinstaller;

import android.content.Context;
import android.view.Choreographer;

import java.util.Collections;
import java.util.List;

import androidx.startup.Initializer;

import app.camera.util.CameraTask;

public class ProfileInstallerInitializer implements Initializer {
    @Override
    public List dependencies() {
        return Collections.emptyList();
    }

    @Override
    public Object create(Context context) {
        CameraTask task = new CameraTask(this, 0, context.getApplicationContext());
        // Starts the task at the first frame, without the further delay that ProfileInstaller
        // waits after it.
        Choreographer.getInstance().postFrameCallback(frameTimeNanos -> task.run());
        return new Result();
    }

    public static final class Result {
    }
}
