// Stand-in for CameraX ImageCaptureException.
package cameracore;

public final class CaptureException extends Exception {
    /**
     * There is no error code here, unlike ImageCaptureException's getImageCaptureError.
     */
    public CaptureException(String message, Throwable cause) {
        super(message, cause);
    }
}
