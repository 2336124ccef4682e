// Stand-in for CameraX CameraInfoInternal (sensor rotation and lens facing).
package cameraimpl;

public interface SensorInfo {
    int getSensorRotationDegrees();

    int getLensFacing();
}
