// Stand-in for CameraX AsyncFunction.
package B;

import com.google.common.util.concurrent.ListenableFuture;

public interface a_2 {
    ListenableFuture a(Object input) throws Exception;
}
