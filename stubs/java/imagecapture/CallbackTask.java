// Stand-in for CameraX TakePictureRequest's in-memory (0) and postview (1) deliveries; a file request takes neither.
package imagecapture;

public final class CallbackTask implements Runnable {
    public final Object value;
    public final int kind;

    public CallbackTask(CallbackDispatcher dispatcher, Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            try {
                ((AutoCloseable) value).close();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }
}
