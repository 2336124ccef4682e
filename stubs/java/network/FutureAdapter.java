// Stand-in for AndroidX CallbackToFutureAdapter.
package network;

import completers.Completer;
import completers.CompleterFuture;
import completers.Resolver;

public final class FutureAdapter {
    public static CompleterFuture getFuture(Resolver resolver) {
        CompleterFuture future = new CompleterFuture();
        try {
            resolver.attachCompleter(new Completer(future));
        } catch (Exception e) {
            future.complete(null, e);
        }
        return future;
    }
}
