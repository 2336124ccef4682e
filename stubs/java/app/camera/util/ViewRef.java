// Stand-in for CameraX PreviewView's surface provider: shows the requested frame, on the main thread.
package app.camera.util;

import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;

import androidx.camera.view.PreviewView;

import cameracore.RequestedSurface;
import cameracore.SurfaceRequestListener;
import compat.ContextColors;

public final class ViewRef implements SurfaceRequestListener {
    public final Object view;

    public ViewRef(Object view) {
        this.view = view;
    }

    @Override
    public void onSurfaceRequested(RequestedSurface request) {
        PreviewView previewView = (PreviewView) view;
        if (Looper.myLooper() != Looper.getMainLooper()) {
            ContextColors.getMainExecutor(previewView.getContext()).execute(new CameraTask(this, 6, request));
            return;
        }
        // Shows the request's single frame as a background; CameraX instead gives the request a
        // Surface that keeps streaming frames.
        previewView.setBackground(new BitmapDrawable(previewView.getResources(), request.frame));
    }
}
