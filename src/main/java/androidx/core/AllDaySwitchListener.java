package androidx.core;

import android.view.View;
import android.widget.CompoundButton;

import gaj.calendar.activity.EditEventsActivity;
import gaj.calendar.activity.NewEventActivity;

/** The all-day switch of the event form (3 edit, 4 new): an all-day event shows no times. */
public final class AllDaySwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final int a;
    public final BaseActivity b;

    public AllDaySwitchListener(int kind, BaseActivity activity) {
        this.a = kind;
        this.b = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean allDay) {
        ActivityNewEventBinding binding = a == 3 ? ((EditEventsActivity) b).binding : ((NewEventActivity) b).binding;
        int visibility = allDay ? View.GONE : View.VISIBLE;
        binding.q.setVisibility(visibility);
        binding.k.setVisibility(visibility);
    }
}
