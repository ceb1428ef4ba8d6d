package androidx.core;

import android.view.View;

import gaj.calendar.activity.NewEventActivity;

/** New-event form clicks: 0 and 5 go back; 1 and 2 pick the top row's date and time, 3 and 4 the bottom row's. */
public final class NewEventDateClickListener implements View.OnClickListener {
    public final NewEventActivity a;
    public final int b;

    public NewEventDateClickListener(NewEventActivity activity, int kind) {
        this.a = activity;
        this.b = kind;
    }

    @Override
    public void onClick(View view) {
        switch (b) {
            case 1:
                a.showDatePicker(true);
                break;
            case 2:
                a.showTimePicker(true);
                break;
            case 3:
                a.showDatePicker(false);
                break;
            case 4:
                a.showTimePicker(false);
                break;
            default:
                a.onBackPressed();
        }
    }
}
