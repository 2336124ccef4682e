// Stand-in for CameraX UseCaseAttachState.UseCaseAttachInfo.
package cameraimpl;

public final class AttachInfo {
    public boolean active;
    public boolean attached;
}
