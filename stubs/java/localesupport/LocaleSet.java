// Stand-in for AndroidX LocaleListCompat.
package localesupport;

import android.os.LocaleList;

public final class LocaleSet {
    public static final LocaleSet EMPTY = new LocaleSet(new PlatformLocaleSet(LocaleList.getEmptyLocaleList()));
    public final PlatformLocaleSet delegate;

    public LocaleSet(PlatformLocaleSet delegate) {
        this.delegate = delegate;
    }
}
