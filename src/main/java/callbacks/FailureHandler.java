package callbacks;

import android.util.Log;

import tasks.FailureListener;

/**
 * Failure listener of the barcode scan; the failure is only logged.
 */
public final class FailureHandler implements FailureListener {
    public final int kind;

    public FailureHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public void onFailure(Exception exception) {
        Log.e("FailureHandler", "Barcode scan failed", exception);
    }
}
