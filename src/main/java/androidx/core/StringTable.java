package androidx.core;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;

/**
 * The string table of the code's string hiding (kept empty: see StringDecryptor), with the static helpers merged
 * into it.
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
        return DateUtils.formatDateTime(context, time, DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_WEEKDAY | DateUtils.FORMAT_ABBREV_ALL);
    }

    /** The view with this id under one of root's children (view binding's findChildViewById). */
    public static View findChildViewById(View root, int id) {
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
