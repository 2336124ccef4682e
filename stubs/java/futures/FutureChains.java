// Stand-in for CameraX Futures (transformAsync and propagate).
package futures;

import java.util.concurrent.Executor;

import completers.Completer;
import executors.ExecutorProvider;
import com.google.common.util.concurrent.ListenableFuture;

public final class FutureChains {
    /**
     * Cancelling the output does not cancel the input or the inner future here, unlike CameraX's
     * chained transform.
     */
    public static ChainedFuture transform(ListenableFuture input, AsyncFunction function, Executor executor) {
        ChainedFuture output = new ChainedFuture();
        input.addListener(() -> {
            try {
                ListenableFuture next = function.a(input.get());
                next.addListener(() -> output.completeFrom(next), ExecutorProvider.direct());
            } catch (Throwable t) {
                output.fail(t);
            }
        }, executor);
        return output;
    }

    public static void propagate(boolean cancelToo, ListenableFuture input, Completer completer, Executor executor) {
        input.addListener(() -> completer.future.completeFrom(input), executor);
        if (cancelToo) {
            completer.future.addListener(() -> {
                if (completer.future.isCancelled()) {
                    input.cancel(true);
                }
            }, ExecutorProvider.direct());
        }
    }
}
