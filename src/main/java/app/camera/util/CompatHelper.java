/*
 * Static helpers that wrap platform calls: a UTC time zone, a collection spliterator with fixed
 * characteristics, and a LocaleList equality check.
 */
package app.camera.util;

import android.icu.util.TimeZone;
import android.os.LocaleList;

import java.util.Collection;
import java.util.Spliterator;
import java.util.Spliterators;

public abstract class CompatHelper {
    public static TimeZone getUtcTimeZone() {
        return TimeZone.getTimeZone("UTC");
    }

    // 1296 = ORDERED | NONNULL | IMMUTABLE
    public static Spliterator collectionSpliterator(Collection<?> collection) {
        // Spliterators.spliterator over a collection also reports SIZED and SUBSIZED, based on the
        // collection's size.
        return Spliterators.spliterator(collection, 1296);
    }

    public static boolean equalsLocaleList(Object obj, LocaleList localeList) {
        // The LocaleList is the receiver, so a null obj simply yields false.
        return localeList.equals(obj);
    }
}
