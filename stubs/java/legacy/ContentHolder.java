// Stand-in for AndroidX InputContentInfoCompat.InputContentInfoCompatBaseImpl.
package legacy;

import android.content.ClipDescription;
import android.net.Uri;

public final class ContentHolder {
    /**
     * Stores nothing, unlike AndroidX, which keeps the URIs and description.
     */
    public ContentHolder(Uri contentUri, ClipDescription description, Uri linkUri, int kind, boolean flag) {
    }
}
