// Stand-in for CameraX HandlerScheduledExecutorService: runs tasks on a Handler's thread.
package executors;

import android.os.Handler;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public class ThreadExecutor implements Executor {
    public final Handler handler;

    public ThreadExecutor(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void execute(Runnable command) {
        if (!handler.post(command)) {
            throw new RejectedExecutionException(handler + " is shutting down");
        }
    }
}
