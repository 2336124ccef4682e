// Stand-in for CameraX PreviewView.ImplementationMode.
package previewimpl;

public enum PreviewMode {
    COMPATIBLE
}
