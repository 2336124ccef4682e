// Stand-in for the Play services tasks main-thread executor.
package common;

import android.os.Handler;
import android.os.Looper;
import java.util.concurrent.Executor;

public class UiExecutor implements Executor {
    @Override
    public void execute(Runnable command) {
        new Handler(Looper.getMainLooper()).post(command);
    }
}
