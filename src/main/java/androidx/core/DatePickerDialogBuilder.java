package androidx.core;

import android.app.DatePickerDialog;
import android.content.Context;

import java.util.Calendar;
import java.util.GregorianCalendar;

/** Builds the spinner date picker: b the context, c its theme, a the listener, d the date it opens on. */
public final class DatePickerDialogBuilder {
    public DatePickerDialog.OnDateSetListener a;
    public Context b;
    public int c;
    public GregorianCalendar d;

    /** The dialog, with or without its title. */
    public DatePickerDialog a(Boolean showTitle) {
        DatePickerDialog dialog = new DatePickerDialog(b, c, a, d.get(Calendar.YEAR), d.get(Calendar.MONTH), d.get(Calendar.DAY_OF_MONTH));
        if (!showTitle) {
            dialog.setTitle(null);
        }
        return dialog;
    }
}
