// Stand-in for AndroidX ProfileInstaller's inline executor.
package app.camera.util;

import java.util.concurrent.Executor;

public final class InlineExecutor implements Executor {
    @Override
    public void execute(Runnable runnable) {
        runnable.run();
    }
}
