// Stand-in for CameraX ImageCapture.OutputFileResults.
package outputs;

import android.net.Uri;

public final class SavedOutput {
    public final Uri savedUri;

    public SavedOutput(Uri savedUri) {
        this.savedUri = savedUri;
    }
}
