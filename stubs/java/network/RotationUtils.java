// Stand-in for CameraX CameraOrientationUtil.
package network;

public final class RotationUtils {
    public static int normalizeDegrees(int rotation) {
        if (rotation < 0 || rotation > 3) {
            throw new IllegalArgumentException("Unsupported surface rotation: " + rotation);
        }
        return rotation * 90;
    }

    public static int getRelativeRotation(int destRotationDegrees, int sourceRotationDegrees, boolean isOppositeFacing) {
        return isOppositeFacing ? (sourceRotationDegrees - destRotationDegrees + 360) % 360 : (sourceRotationDegrees + destRotationDegrees) % 360;
    }
}
