// Stand-in for CameraX's session release resolver; this stand-in has no session to wait for.
package camera2impl;

import completers.Completer;
import completers.Resolver;

public final class SessionCloser implements Resolver {
    @Override
    public Object attachCompleter(Completer completer) {
        completer.set(null);
        return "Release[session=" + this + "]";
    }
}
