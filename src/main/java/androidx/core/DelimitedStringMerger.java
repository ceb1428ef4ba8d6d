/*
 * Merges two strings in a way fixed by the mode given at construction. Mode 0 keeps the second
 * string, and mode 1 keeps the first unless it is null. Any other mode strips leading and trailing
 * commas from both strings with trimCommas, drops a side that ends up empty, and otherwise hands
 * both sides, with "," between them, to f64.m.
 */
package androidx.core;

import android.text.TextUtils;

public final class DelimitedStringMerger extends lr5 {
    public final int mode;

    public DelimitedStringMerger(int mode) {
        this.mode = mode;
    }

    /**
     * Strips leading and trailing commas by moving start forward and length back, without touching
     * inner commas. For ",a,b,," start ends at 1 and length at 4, so the result is "a,b". A null
     * or empty input comes back as it is, and an input with no edge commas comes back as the same
     * instance.
     */
    public static final String trimCommas(String str) {
        int lastIndex;
        if (TextUtils.isEmpty(str)) {
            return str;
        }
        int length = str.length();
        int start = 0;
        while (start < str.length() && str.charAt(start) == ',') {
            start++;
        }
        while (true) {
            lastIndex = length - 1;
            if (length <= 0 || str.charAt(lastIndex) != ',') {
                break;
            }
            length = lastIndex;
        }
        // A string made only of commas, such as ",,", leaves start at 2 and length at 0, so null
        // is returned rather than an empty string.
        if (length < start) {
            return null;
        }
        if (start == 0) {
            if (length == str.length()) {
                return str;
            }
        }
        return str.substring(start, length);
    }

    @Override
    public final String a(String first, String second) {
        switch (this.mode) {
            case 0:
                return second;
            case 1:
                if (first == null) {
                    return second;
                }
                return first;
            default:
                // TextUtils.isEmpty treats null as empty, so an all-comma side that trimCommas
                // turned into null is dropped just like an empty one.
                String trimmedFirst = trimCommas(first);
                String trimmedSecond = trimCommas(second);
                if (TextUtils.isEmpty(trimmedFirst)) {
                    return trimmedSecond;
                }
                if (TextUtils.isEmpty(trimmedSecond)) {
                    return trimmedFirst;
                }
                return f64.m(trimmedFirst, ",", trimmedSecond);
        }
    }
}
