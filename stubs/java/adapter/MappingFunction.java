// Stand-in for CameraX Futures.transform's mapping step: an AsyncFunction over a plain Function.
package adapter;

import completers.CompleterFuture;
import listenablefutures.ObservableFuture;

public final class MappingFunction implements B.a_2 {
    public final m.a_2 function;

    public MappingFunction(int kind, m.a_2 function) {
        this.function = function;
    }

    @Override
    public ObservableFuture a(Object input) {
        return CompleterFuture.done(function.a_3(input));
    }
}
