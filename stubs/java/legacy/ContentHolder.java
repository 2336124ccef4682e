// Stand-in for AndroidX InputContentInfoCompat.InputContentInfoCompatBaseImpl.
package legacy;

import android.content.ClipDescription;
import android.net.Uri;

public final class ContentHolder {
    public final Uri contentUri;
    public final ClipDescription description;
    public final Uri linkUri;

    public ContentHolder(Uri contentUri, ClipDescription description, Uri linkUri, int kind, boolean flag) {
        this.contentUri = contentUri;
        this.description = description;
        this.linkUri = linkUri;
    }
}
