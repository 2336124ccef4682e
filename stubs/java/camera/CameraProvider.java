// Stand-in for CameraX's CameraX instance: the camera layer with its one back camera.
package camera;

import android.content.Context;

import completers.CompleterFuture;
import com.google.common.util.concurrent.ListenableFuture;

public final class CameraProvider {
    public final CameraHardware camera = new CameraHardware(1);
    public final ListenableFuture initialization = CompleterFuture.done(null);

    public CameraProvider(Context context) {
    }
}
