// Stand-in for AndroidX CallbackToFutureAdapter.Completer.
package completers;

public final class Completer {
    public final CompleterFuture future;

    public Completer(CompleterFuture future) {
        this.future = future;
    }

    public boolean set(Object value) {
        return future.complete(value, null);
    }
}
