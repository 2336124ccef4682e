// Stand-in for AndroidX InputContentInfoCompat.InputContentInfoCompatApi25Impl.
package inputcontent;

import android.content.ClipDescription;
import android.net.Uri;

public final class InputContentApi25 {
    /**
     * Arguments ignored, unlike AndroidX, which builds an InputContentInfo.
     */
    public InputContentApi25(Uri contentUri, ClipDescription description, Uri linkUri) {
    }
}
