// Stand-in for CameraX ImageCapture.OutputFileOptions.
package d1;

import java.io.File;

public final class i_2 {
    public final File file;

    public i_2(File file) {
        this.file = file;
    }
}
