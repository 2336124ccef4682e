// Stand-in for CameraX TakePictureManager: the requests in flight.
package imagecapture;

import java.util.ArrayList;

public final class CaptureQueue {
    public final ArrayList<RequestTracker> inFlightTrackers = new ArrayList<>();
}
