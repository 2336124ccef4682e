// Stand-in for CameraX Preview.Builder (kind 5) and ImageCapture.Builder (kind 4).
package usecasebuilders;

import java.util.HashMap;

import camera.CaptureUseCase;
import cameraimpl.ConfigOption;

public final class UseCaseBuilder {
    public final HashMap<ConfigOption, Object> mutableConfig = new HashMap<>();

    public UseCaseBuilder(int kind) {
    }

    public CaptureUseCase build() {
        return new CaptureUseCase();
    }
}
