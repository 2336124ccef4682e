// Stand-in for CameraX AsyncFunction.
package B;

import listenablefutures.ObservableFuture;

public interface a_2 {
    ObservableFuture a(Object input) throws Exception;
}
