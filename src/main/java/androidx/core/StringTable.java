/*
 * Holds an entries array that is always empty and is passed to decode calls, an id lookup that
 * defers to StringDecryptor, and the formatter for the day-wheel labels.
 */
package androidx.core;

import android.content.Context;
import android.text.format.DateUtils;

/**
 * The string table of the code's string hiding (kept empty: see StringDecryptor), with the day label of
 * DateTimePicker merged into it.
 */
public final class StringTable {
    public static final String[] entries = new String[0];

    private StringTable() {
    }

    /** Touches an entry of the table; the result was never used. */
    public static String resolve(long id) {
        return StringDecryptor.decode(id);
    }

    /** The label of a day on DateTimePicker's day wheel: weekday and date. */
    public static String dayLabel(Context context, long time) {
        // FORMAT_ABBREV_ALL shortens both the weekday and the month names, and the result follows
        // the device locale.
        return DateUtils.formatDateTime(context, time, DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_WEEKDAY | DateUtils.FORMAT_ABBREV_ALL);
    }

}
