// Stand-in for CameraX RequestWithCallback.
package imagecapture;

import completers.Completer;
import completers.CompleterFuture;
import network.Checks;

public final class RequestTracker {
    public final CallbackDispatcher dispatcher;
    public final Completer captureStage = new Completer(new CompleterFuture());
    public boolean aborted;
    private boolean captured;

    public RequestTracker(CallbackDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    public void markCaptured() {
        Checks.checkState("The callback can only complete once.", !captured);
        captured = true;
    }
}
