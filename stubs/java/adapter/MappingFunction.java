// Stand-in for CameraX Futures.transform's mapping step: an AsyncFunction over a plain Function.
package adapter;

import androidx.arch.core.util.Function;

import com.google.common.util.concurrent.ListenableFuture;

import completers.CompleterFuture;

import futures.AsyncFunction;

public final class MappingFunction implements AsyncFunction {
    public final Function function;

    public MappingFunction(int kind, Function function) {
        this.function = function;
    }

    @Override
    public ListenableFuture a(Object input) {
        return CompleterFuture.done(function.apply(input));
    }
}
