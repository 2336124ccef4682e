// Stand-in for CameraX AsyncFunction.
package futures;

import com.google.common.util.concurrent.ListenableFuture;

public interface AsyncFunction {
    ListenableFuture a(Object input) throws Exception;
}
