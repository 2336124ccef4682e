// Stand-in for AndroidX ContentInfoCompat.BuilderCompat.
package viewcompat;

import android.net.Uri;
import android.os.Bundle;

public interface ContentBuilder {
    void setFlags(int flags);

    void setLinkUri(Uri linkUri);

    void setExtras(Bundle extras);

    ContentInfoHolder build2();
}
