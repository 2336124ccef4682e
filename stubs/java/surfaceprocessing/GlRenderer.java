// Stand-in for CameraX OpenGlRenderer: its state and thread checks.
package surfaceprocessing;

import java.util.HashMap;

public final class GlRenderer {
    public static final Object NO_OUTPUT_SURFACE = new Object();
    public final HashMap<Object, Object> outputSurfaceMap = new HashMap<>();
    public int externalTextureId;
    public boolean initialized;
    public Thread glThread;

    public void checkInitialized(boolean expected) {
        if (initialized != expected) {
            throw new IllegalStateException(expected ? "OpenGlRenderer is not initialized" : "OpenGlRenderer is already initialized");
        }
    }

    public void checkGlThread() {
        if (Thread.currentThread() != glThread) {
            throw new IllegalStateException("Method call must be called on the GL thread.");
        }
    }
}
