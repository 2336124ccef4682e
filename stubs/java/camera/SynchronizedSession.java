// Stand-in for CameraX SynchronizedCaptureSessionImpl (session and its opener).
package camera;

import sessions.SessionRepository;

public final class SynchronizedSession {
    public SessionRepository repository;
    public Listener listener;

    public void stop() {
    }

    public void finishClose() {
    }

    public interface Listener {
        void onSessionFinished();
    }
}
