// Stand-in for CameraX PreviewView: a frame layout that shows what the bound camera sees.
package androidx.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.camera.util.ViewRef;
import cameracore.SurfaceRequestListener;
import previewimpl.PreviewMode;

public final class PreviewView extends FrameLayout {
    public final SurfaceRequestListener surfaceProvider = new ViewRef(this);

    public PreviewView(Context context) {
        super(context);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The mode is ignored here; CameraX uses it to choose a SurfaceView or a TextureView.
     */
    public void setImplementationMode(PreviewMode mode) {
    }

    public SurfaceRequestListener getSurfaceProvider() {
        return surfaceProvider;
    }
}
