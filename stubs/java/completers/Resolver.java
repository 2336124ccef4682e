// Stand-in for AndroidX CallbackToFutureAdapter.Resolver.
package completers;

public interface Resolver {
    Object attachCompleter(Completer completer) throws Exception;
}
