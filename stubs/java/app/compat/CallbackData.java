// Stand-in for CameraX CameraCaptureResult.
package app.compat;

public interface CallbackData {
}
