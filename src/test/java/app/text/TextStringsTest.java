package app.text;

import static app.text.TextStringsKt.indexOfIgnoreCase;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TextStringsTest {
    // On a String: case-sensitive search goes to String.indexOf, ignoreCase uses regionMatches from startIndex.
    @Test
    public void indexOfOnString() {
        assertEquals(3, indexOfIgnoreCase("abcABC", "ABC", 0, false));
        assertEquals(0, indexOfIgnoreCase("abcABC", "aBc", 0, true));
        assertEquals(3, indexOfIgnoreCase("abcABC", "abc", 1, true));
    }

    // On another CharSequence: chars are compared one by one, a negative start counts as 0, the needle must fit.
    @Test
    public void indexOfOnOtherCharSequence() {
        StringBuilder text = new StringBuilder("abcABC");
        assertEquals(3, indexOfIgnoreCase(text, "ABC", -2, false));
        assertEquals(3, indexOfIgnoreCase(text, "abc", 1, true));
        assertEquals(-1, indexOfIgnoreCase(text, "BCd", 0, true));
    }

}
