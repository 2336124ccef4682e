// Stand-in for CameraX CaptureSession.State.
package camera;

public enum SessionStates {
    UNINITIALIZED, INITIALIZED, GET_SURFACE, OPENING, OPENED, CLOSED, RELEASING, RELEASED;

    public static int ordinal(SessionStates state) {
        return state.ordinal();
    }

    public static String toName(SessionStates state) {
        return state.name();
    }
}
