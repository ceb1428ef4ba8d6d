/*
 * Collects the dialog's settings in public fields and turns them into a DatePickerDialog on build;
 * all four fields must be set first.
 */
package androidx.core;

import android.app.DatePickerDialog;
import android.content.Context;

import java.util.Calendar;
import java.util.GregorianCalendar;

/** Builds the spinner date picker with its theme, listener and the date it opens on. */
public final class DatePickerDialogBuilder {
    public DatePickerDialog.OnDateSetListener listener;
    public Context context;
    public int theme;
    public GregorianCalendar date;

    /** The dialog, with or without its title. */
    public DatePickerDialog build(Boolean showTitle) {
        // Calendar.MONTH is zero-based, as DatePickerDialog expects, so it is passed unchanged; a
        // null date throws here.
        DatePickerDialog dialog = new DatePickerDialog(context, theme, listener, date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        // showTitle is unboxed, so passing null throws NullPointerException.
        if (!showTitle) {
            dialog.setTitle(null);
        }
        return dialog;
    }
}
