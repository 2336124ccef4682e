// Stand-in for CameraX's CameraDevice.StateCallback forwarder.
package camera2impl;

public final class StateCallbackAdapter {
    public Object wrapped;
}
