// Stand-in for AndroidX LocaleListPlatformWrapper.
package localesupport;

import android.os.LocaleList;

public final class PlatformLocaleSet {
    public final LocaleList list;

    public PlatformLocaleSet(LocaleList list) {
        this.list = list;
    }

    public boolean isEmpty() {
        return list.isEmpty();
    }
}
