// Stand-in for CameraX RequestWithCallback's main-thread result lambdas.
package imagecapture;

public final class TrackedCapture {
    public final RequestTracker tracker;

    public TrackedCapture(RequestTracker tracker) {
        this.tracker = tracker;
    }
}
