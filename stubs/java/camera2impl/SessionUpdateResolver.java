// Stand-in for CameraX's waitForSessionUpdateId: done once a capture result tagged with that id or a later one arrives.
package camera2impl;

import java.util.HashSet;

import completers.Completer;
import completers.Resolver;

public final class SessionUpdateResolver implements Resolver {
    public final CameraController controller;
    public final long sessionUpdateId;

    public SessionUpdateResolver(CameraController controller, long sessionUpdateId) {
        this.controller = controller;
        this.sessionUpdateId = sessionUpdateId;
    }

    @Override
    public Object attachCompleter(Completer completer) {
        ((HashSet<CaptureResultListener>) controller.resultListeners.members).add(result -> {
            // Reads the id directly from the request tag; CameraX reads it from a TagBundle tag
            // under its session-update key.
            Object tag = result.getRequest().getTag();
            if (tag instanceof Long && (Long) tag >= sessionUpdateId) {
                completer.set(null);
                return true;
            }
            return false;
        });
        return "waitForSessionUpdateId:" + sessionUpdateId;
    }
}
