// Stand-in for CameraX ImageCapture.OutputFileOptions.
package camera;

import java.io.File;

public final class OutputFileOptions {
    public final File file;

    public OutputFileOptions(File file) {
        this.file = file;
    }
}
