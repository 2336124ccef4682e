// Stand-in for CameraX's capture callbacks that forward to what they wrap (a listener set, or a CaptureCallback).
package camera2impl;

public final class CaptureCallbackAdapter {
    public final Object wrapped;
    public final Object members;

    public CaptureCallbackAdapter(Object wrapped) {
        this.wrapped = wrapped;
        this.members = wrapped;
    }
}
