/*
 * String helpers: a substring search that can ignore case, the suffix after the last dot, and a
 * whitespace trim. Each works on character indices directly.
 */
package app.text;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;

public abstract class TextStringsKt {

    /**
     * Returns the first index at or after startIndex where str occurs in charSequence, or -1. A
     * plain String searched case-sensitively goes straight to String.indexOf; every other case
     * scans candidate positions from startIndex up to the sequence length. A negative startIndex
     * is treated as 0. Example: searching "Hello" for "LL" from 0 with ignoreCase fails at 0 and 1
     * and matches at 2.
     */
    public static int indexOfIgnoreCase(CharSequence charSequence, String str, int startIndex, boolean ignoreCase) {
        int result;
        if (ignoreCase || !(charSequence instanceof String)) {
            int length = charSequence.length();
            if (startIndex < 0) {
                startIndex = 0;
            }
            // The bound works out to the sequence length itself, so the last candidate index
            // equals the length, where only an empty str can match.
            int endIndex = length > charSequence.length() ? charSequence.length() : length;
            IntRange range = new IntRange(startIndex, endIndex);
            boolean isString = charSequence instanceof String;
            int last = range.getLast();
            int index = startIndex;
            result = -1;
            if (!isString) {
                if (index <= last) {
                    while (true) {
                        // Compare str against the sequence at index, optionally ignoring case.
                        int otherLength = str.length();
                        boolean matches = false;
                        // Positions too close to the end for str to fit are rejected without
                        // comparing. An empty str matches at the first candidate, so the result is
                        // startIndex.
                        if (index >= 0 && str.length() - otherLength >= 0 && index <= charSequence.length() - otherLength) {
                            matches = true;
                            for (int offset = 0; offset < otherLength; offset++) {
                                char expected = str.charAt(offset);
                                char actual = charSequence.charAt(index + offset);
                                if (expected != actual) {
                                    boolean equalIgnoringCase = false;
                                    if (ignoreCase) {
                                        // Two characters match if they are equal in upper case or,
                                        // failing that, in lower case, which covers letters whose
                                        // case mapping is not one to one.
                                        char upperExpected = Character.toUpperCase(expected);
                                        char upperActual = Character.toUpperCase(actual);
                                        equalIgnoringCase = upperExpected == upperActual
                                                || Character.toLowerCase(upperExpected) == Character.toLowerCase(upperActual);
                                    }
                                    if (!equalIgnoringCase) {
                                        matches = false;
                                        break;
                                    }
                                }
                            }
                        }
                        if (matches) {
                            result = index;
                            break;
                        }
                        if (index == last) {
                            break;
                        }
                        index++;
                    }
                }
            } else if (index <= last) {
                while (true) {
                    String string = (String) charSequence;
                    int otherLength = str.length();
                    // For a String, regionMatches does the comparison and returns false when str
                    // would run past the end.
                    if (!ignoreCase
                            ? str.regionMatches(0, string, index, otherLength)
                            : str.regionMatches(ignoreCase, 0, string, index, otherLength)) {
                        result = index;
                        break;
                    }
                    if (index == last) {
                        break;
                    }
                    index++;
                }
            }
        } else {
            result = ((String) charSequence).indexOf(str, startIndex);
        }
        return result;
    }

    /**
     * Returns the text after the last '.', such as "c" for "a.b.c" and "" for "abc."; without a
     * dot, the whole string is returned.
     */
    public static String substringAfterLastDot(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        Intrinsics.checkNotNullParameter(str, "missingDelimiterValue");
        int lastIndexOf = str.lastIndexOf('.', str.length() - 1);
        if (lastIndexOf != -1) {
            String substring = str.substring(lastIndexOf + 1, str.length());
            Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
            return substring;
        }
        return str;
    }

    /**
     * Strips characters that are whitespace or space characters from both ends in one loop: first
     * start moves forward past blanks, then length moves back from the end. For "  ab  ", start
     * stops at 2 and length drops from 5 to 3, giving "ab". An all-blank input such as "  " leaves
     * start at 2, past length 1, giving an empty result; an empty input returns empty too.
     */
    public static CharSequence trim(CharSequence charSequence) {
        Intrinsics.checkNotNullParameter(charSequence, "<this>");
        int length = charSequence.length() - 1;
        boolean startFound = false;
        int start = 0;
        while (start <= length) {
            // Until a non-blank start is found, the loop reads from the front; after that, it
            // reads from the end.
            char current = charSequence.charAt(!startFound ? start : length);
            boolean isBlank = Character.isWhitespace(current) || Character.isSpaceChar(current);
            if (!startFound) {
                if (!isBlank) {
                    startFound = true;
                } else {
                    start++;
                }
            } else if (!isBlank) {
                break;
            } else {
                length--;
            }
        }
        return charSequence.subSequence(start, length + 1);
    }
}
