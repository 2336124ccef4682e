// Stand-in for CameraX SynchronizedCaptureSessionImpl (session and its opener).
package camera;

import sessions.SessionRepository;

public final class SynchronizedSession {
    public final SessionRepository repository;
    public final Listener listener;
    public boolean stopped;
    public boolean closed;

    public SynchronizedSession(SessionRepository repository, Listener listener) {
        this.repository = repository;
        this.listener = listener;
    }

    public void stop() {
        stopped = true;
    }

    public void finishClose() {
        closed = true;
    }

    public interface Listener {
        void onSessionFinished();
    }
}
