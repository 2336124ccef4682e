// Stand-in for CameraX's CameraDevice.StateCallback forwarder.
package camera2impl;

public final class StateCallbackAdapter {
    public final Object wrapped;

    public StateCallbackAdapter(Object wrapped) {
        this.wrapped = wrapped;
    }
}
