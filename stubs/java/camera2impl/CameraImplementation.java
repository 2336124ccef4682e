// Stand-in for CameraX Camera2CameraImpl: its use-case attach state.
package camera2impl;

import android.util.Log;

import java.util.ArrayList;
import java.util.Map;

import cameraimpl.AttachInfo;
import cameraimpl.AttachState;

public final class CameraImplementation {
    public final AttachState attachState = new AttachState();
    public final ArrayList<String> sessionUseCases = new ArrayList<>();
    public RepeatingUseCase repeatingUseCase;

    public static String idOf(RepeatingUseCase useCase) {
        return "MeteringRepeating" + useCase.hashCode();
    }

    public void debugLog(String message, Throwable throwable) {
        Log.d("Camera2CameraImpl", "{" + this + "} " + message, throwable);
    }

    public void updateSession() {
        // Only collects the ids of active, attached use cases; CameraX merges their session
        // configs and applies the result to the capture session.
        sessionUseCases.clear();
        for (Map.Entry<String, AttachInfo> entry : attachState.attachInfo.entrySet()) {
            if (entry.getValue().active && entry.getValue().attached) {
                sessionUseCases.add(entry.getKey());
            }
        }
    }
}
