// Stand-in for CameraX CameraCaptureFailure.
package cameraimpl;

public final class CaptureFailure {
}
