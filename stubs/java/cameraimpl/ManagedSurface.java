// Stand-in for CameraX DeferrableSurface: use counts and termination.
package cameraimpl;

import android.util.Log;

import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Holds counts only, with none of CameraX's incrementUseCount, decrementUseCount or close.
 */
public final class ManagedSurface {
    public static final AtomicInteger USED_COUNT = new AtomicInteger();
    public static final AtomicInteger TOTAL_COUNT = new AtomicInteger();
    public final Object lock = new Object();
    public Future terminationFuture;
    public boolean closed;
    public int useCount;

    public void printCounts(int used, int total, String message) {
        Log.d("DeferrableSurface", message + "[total_surfaces=" + total + ", used_surfaces=" + used + "](" + this + "}");
    }
}
