// Stand-in for CameraX Preview.Builder (kind 5) and ImageCapture.Builder (kind 4).
package usecasebuilders;

import java.util.HashMap;
import java.util.UUID;

import app.camera.core.TargetConfig;
import camera.CaptureUseCase;
import cameracore.PreviewUseCase;
import cameraimpl.ConfigOption;

public final class UseCaseBuilder {
    public final HashMap<ConfigOption, Object> mutableConfig = new HashMap<>();

    public UseCaseBuilder(int kind) {
        Class<?> target = kind == 4 ? CaptureUseCase.class : PreviewUseCase.class;
        mutableConfig.put(TargetConfig.TARGET_CLASS, target);
        mutableConfig.put(TargetConfig.TARGET_NAME, target.getCanonicalName() + "-" + UUID.randomUUID());
    }

    public CaptureUseCase build() {
        return new CaptureUseCase();
    }
}
