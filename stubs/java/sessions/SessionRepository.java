// Stand-in for CameraX CaptureSessionRepository.
package sessions;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public final class SessionRepository {
    public final Object lock = new Object();
    public final LinkedHashSet<Object> sessions = new LinkedHashSet<>();
    public final LinkedHashSet<Object> closingSessions = new LinkedHashSet<>();

    public ArrayList getSessions() {
        synchronized (lock) {
            return new ArrayList<>(sessions);
        }
    }
}
