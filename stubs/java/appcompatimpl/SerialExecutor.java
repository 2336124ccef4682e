// Stand-in for AndroidX AppCompat AppLocalesStorageHelper.SerialExecutor.
package appcompatimpl;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

import app.camera.util.CameraTask;

public final class SerialExecutor implements Executor {
    public final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    public Executor executor;
    public Runnable active;

    @Override
    public synchronized void execute(Runnable runnable) {
        tasks.add(new CameraTask(this, 9, runnable));
        if (active == null) {
            scheduleNext();
        }
    }

    public synchronized void scheduleNext() {
        active = tasks.poll();
        if (active != null) {
            executor.execute(active);
        }
    }
}
