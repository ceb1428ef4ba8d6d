/*
 * Maps a numeric id to a fixed quoted text; the table overload ignores its table. Worked: id -35
 * gives abs 35, which is "z" in base 36, so the result is 'sz'. Long.MIN_VALUE stays negative
 * under Math.abs, so its text carries a minus sign.
 */
package androidx.core;

/**
 * Stand-in for the code's string hiding. decode decodes nothing: it holds no table and no text, and turns
 * the number it is given into a stable text, so that equal numbers give equal keys. A value the app reads
 * through it (a preference key, a format, a name) is therefore that text, not the hidden one.
 */
public final class StringDecryptor {
    private StringDecryptor() {
    }

    public static String decode(long id, String[] table) {
        return decode(id);
    }

    /** The text is quoted, so that where a date format reads it, it stays literal text. */
    public static String decode(long id) {
        return "'s" + Long.toString(Math.abs(id), 36) + "'";
    }
}
