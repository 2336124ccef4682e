// Stand-in for CameraX UseCaseAttachState.
package cameraimpl;

import java.util.LinkedHashMap;

public final class AttachState {
    public final LinkedHashMap<String, AttachInfo> attachInfo = new LinkedHashMap<>();

    public boolean isAttached(String useCaseId) {
        AttachInfo info = attachInfo.get(useCaseId);
        return info != null && info.attached;
    }
}
