/*
 * Holds a shared UTF-8 Charset constant, resolved once when the class loads. Several other
 * standard charsets are resolved at the same time, so a runtime lacking any of them makes class
 * initialization fail.
 */
package app.text;

import java.nio.charset.Charset;

import kotlin.jvm.internal.Intrinsics;

public abstract class TextCharsets {

    public static final Charset UTF_8;

    static {
        Charset forName = Charset.forName("UTF-8");
        Intrinsics.checkNotNullExpressionValue(forName, "forName(...)");
        UTF_8 = forName;
        // The other charsets are only looked up, not kept.
        Intrinsics.checkNotNullExpressionValue(Charset.forName("UTF-16"), "forName(...)");
        Intrinsics.checkNotNullExpressionValue(Charset.forName("UTF-16BE"), "forName(...)");
        Intrinsics.checkNotNullExpressionValue(Charset.forName("UTF-16LE"), "forName(...)");
        Intrinsics.checkNotNullExpressionValue(Charset.forName("US-ASCII"), "forName(...)");
        Intrinsics.checkNotNullExpressionValue(Charset.forName("ISO-8859-1"), "forName(...)");
    }
}
