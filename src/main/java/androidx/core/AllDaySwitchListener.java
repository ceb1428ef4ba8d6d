/*
 * Whenever the all-day switch changes, shows or hides the start and end time fields of the event
 * form, for the edit screen and the new-event screen, which share one binding type.
 */
package androidx.core;

import android.view.View;
import android.widget.CompoundButton;

import gaj.calendar.activity.EditEventsActivity;
import gaj.calendar.activity.NewEventActivity;

/** The all-day switch of the event form (3 edit, 4 new): an all-day event shows no times. */
public final class AllDaySwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final BaseActivity activity;

    public AllDaySwitchListener(int kind, BaseActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean allDay) {
        // Any kind other than 3 is taken as the new-event screen, so the activity must match its
        // kind or the cast throws.
        ActivityNewEventBinding binding = kind == 3 ? ((EditEventsActivity) activity).binding : ((NewEventActivity) activity).binding;
        // Checked hides both times, and unchecked shows them again.
        int visibility = allDay ? View.GONE : View.VISIBLE;
        binding.tvStartTime.setVisibility(visibility);
        binding.tvEndTime.setVisibility(visibility);
    }
}
