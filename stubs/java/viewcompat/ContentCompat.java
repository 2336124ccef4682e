// Stand-in for AndroidX ContentInfoCompat.Compat.
package viewcompat;

import android.content.ClipData;
import android.view.ContentInfo;

public interface ContentCompat {
    ClipData getClip2();

    int getSource2();

    int getFlags2();

    ContentInfo getContentInfo();
}
