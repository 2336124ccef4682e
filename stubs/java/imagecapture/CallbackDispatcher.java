// Stand-in for CameraX TakePictureRequest: where and how a capture result is delivered.
package imagecapture;

import java.util.concurrent.Executor;

import holders.Holder;

public final class CallbackDispatcher {
    public final Executor executor;
    public final Holder savedCallback;

    public CallbackDispatcher(Executor executor, Holder savedCallback) {
        this.executor = executor;
        this.savedCallback = savedCallback;
    }
}
