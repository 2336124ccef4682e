// Stand-in for CameraX CameraState.
package cameracore;

public final class CameraStateEvent {
}
