// Stand-in for AndroidX ResourcesCompat.FontCallback (package not named "fonts": a root "fonts/" on the class path hides the native runtime's fonts from Robolectric).
package fontcompat;

import android.graphics.Typeface;

public abstract class FontCallback {
    public abstract void onTypefaceRetrieved(Typeface typeface);
}
