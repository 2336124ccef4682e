// Stand-in for CameraX CameraControl's session-callback registry.
package previewimpl;

import android.util.ArrayMap;

import java.util.HashSet;

public final class CallbackRegistry {
    public final HashSet<Object> callbacks = new HashSet<>();
    public final ArrayMap<Object, Object> callbackExecutors = new ArrayMap<>();
}
