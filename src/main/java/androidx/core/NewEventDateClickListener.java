/*
 * Routes taps on the new-event form's back buttons and date and time rows to NewEventActivity. The
 * boolean argument chooses the row: true for the top row, false for the bottom one.
 */
package androidx.core;

import android.view.View;

import gaj.calendar.activity.NewEventActivity;

/** New-event form clicks: 0 and 5 go back; 1 and 2 pick the top row's date and time, 3 and 4 the bottom row's. */
public final class NewEventDateClickListener implements View.OnClickListener {
    public final NewEventActivity activity;
    public final int kind;

    public NewEventDateClickListener(NewEventActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1:
                activity.showDatePicker(true);
                break;
            case 2:
                activity.showTimePicker(true);
                break;
            case 3:
                activity.showDatePicker(false);
                break;
            case 4:
                activity.showTimePicker(false);
                break;
            // Covers 0, 5 and any unlisted value, so an unexpected kind behaves as back.
            default:
                activity.onBackPressed();
        }
    }
}
