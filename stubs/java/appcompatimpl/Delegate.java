// Stand-in for AndroidX AppCompatDelegate (its static locale state).
package appcompatimpl;

import androidx.collection.ArraySet;

import localesupport.LocaleSet;

public abstract class Delegate {
    public static final ArraySet activeDelegates = new ArraySet();
    public static LocaleSet requestedLocales;
    public static boolean localesSynced;
}
