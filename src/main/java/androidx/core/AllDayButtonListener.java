/*
 * When the dialog button is pressed, turns on the all-day switch of NewEventActivity's form, and
 * any listener on that switch reacts as it would to a tap.
 */
package androidx.core;

import android.content.DialogInterface;

import gaj.calendar.activity.NewEventActivity;

/** The time picker's "All day" button (kind 4): turns the all-day switch on. */
public final class AllDayButtonListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final NewEventActivity activity;

    public AllDayButtonListener(int kind, NewEventActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // kind and which are not read; checking an already-checked switch changes nothing.
        activity.binding.allDaySwitch.setChecked(true);
    }
}
