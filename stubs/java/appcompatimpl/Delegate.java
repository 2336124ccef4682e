// Stand-in for AndroidX AppCompatDelegate (its static locale state).
package appcompatimpl;

import collections.ReferenceSet;

import localesupport.LocaleSet;

public abstract class Delegate {
    public static final ReferenceSet activeDelegates = new ReferenceSet();
    public static LocaleSet requestedLocales;
    public static boolean localesSynced;
}
