// Stand-in for CameraX MeteringRepeatingSession.
package camera2impl;

public final class RepeatingUseCase {
}
