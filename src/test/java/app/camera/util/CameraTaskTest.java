package app.camera.util;

import static org.junit.Assert.*;

import camera2impl.*;
import cameraimpl.*;
import imagecapture.*;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import previewimpl.CallbackRegistry;

@RunWith(RobolectricTestRunner.class)
public class CameraTaskTest {
    // Case 10 takes a session callback out of both the set and the executor map.
    @Test
    public void removesSessionCallback() {
        CameraController controller = new CameraController();
        CallbackRegistry registry = controller.callbackRegistry;
        CaptureEventCallback gone = new CaptureEventCallback() {}, kept = new CaptureEventCallback() {};
        registry.callbacks.addAll(List.of(gone, kept));
        registry.callbackExecutors.put(gone, 1);
        registry.callbackExecutors.put(kept, 2);
        new CameraTask(controller, 10, gone).run();
        assertEquals(Set.of(kept), registry.callbacks);
        assertEquals(Set.of(kept), registry.callbackExecutors.keySet());
    }

    // Case 12 gives the result to every listener and drops those that report done.
    @Test
    public void captureResultDropsFinishedListeners() {
        List<Boolean> heard = new ArrayList<>();
        CaptureResultListener done = r -> heard.add(true), more = r -> !heard.add(false);
        HashSet<CaptureResultListener> listeners = new HashSet<>(List.of(done, more));
        new CameraTask(new CaptureCallbackAdapter(listeners), 12, null).run();
        assertEquals(2, heard.size());
        assertEquals(Set.of(more), listeners);
    }

    // Case 15 marks a use case inactive, drops it if detached, and always updates the session.
    @Test
    public void useCaseInactive() {
        CameraImplementation camera = new CameraImplementation();
        Map<String, AttachInfo> info = camera.attachState.attachInfo;
        for (String id : List.of("a", "d", "o")) {
            info.put(id, new AttachInfo());
            info.get(id).active = true;
            info.get(id).attached = !id.equals("d");
        }
        new CameraTask(camera, 15, "unknown").run();
        assertEquals(List.of("a", "o"), camera.sessionUseCases);
        new CameraTask(camera, 15, "a").run();
        new CameraTask(camera, 15, "d").run();
        assertEquals(Set.of("a", "o"), info.keySet());
        assertEquals(List.of("o"), camera.sessionUseCases);
    }

    // Case 25 takes a finished request out of the in-flight queue.
    @Test
    public void requestLeavesQueue() {
        CaptureQueue queue = new CaptureQueue();
        RequestTracker first = new RequestTracker(null), second = new RequestTracker(null);
        queue.inFlightTrackers.addAll(List.of(first, second));
        new CameraTask(queue, 25, first).run();
        assertEquals(List.of(second), queue.inFlightTrackers);
    }
}
