// Stand-in for CameraX CaptureSession: its state, lock and opener.
package camera;

public final class SessionController {
    public final Object lock = new Object();
    public SynchronizedSession opener;
    public SessionStates state = SessionStates.UNINITIALIZED;

    public void close() {
        synchronized (lock) {
            state = state == SessionStates.OPENED ? SessionStates.CLOSED : SessionStates.RELEASED;
        }
    }
}
