package app.text;

import java.nio.charset.Charset;

public abstract class TextCharsets {

    public static final Charset UTF_8;

    static {
        Charset forName = Charset.forName("UTF-8");
        A2.d_2.d(forName, "forName(...)");
        UTF_8 = forName;
        // The other charsets are only looked up, not kept.
        A2.d_2.d(Charset.forName("UTF-16"), "forName(...)");
        A2.d_2.d(Charset.forName("UTF-16BE"), "forName(...)");
        A2.d_2.d(Charset.forName("UTF-16LE"), "forName(...)");
        A2.d_2.d(Charset.forName("US-ASCII"), "forName(...)");
        A2.d_2.d(Charset.forName("ISO-8859-1"), "forName(...)");
    }
}
