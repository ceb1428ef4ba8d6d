/*
 * Waits for DateTimePicker's first global layout and then sets its date once. A selectedTime of 0
 * falls back to the current time.
 */
package androidx.core;

import android.view.ViewTreeObserver;

import gaj.calendar.afterhang.custom.DateTimePicker;

/** DateTimePicker's first layout (kind 4): the wheels show the picked time, or now when none is picked. */
public final class PickerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int kind;
    public final DateTimePicker picker;

    public PickerLayoutListener(int kind, DateTimePicker picker) {
        this.kind = kind;
        this.picker = picker;
    }

    @Override
    public void onGlobalLayout() {
        // Removed first, so later layout passes don't reset the wheels over the user's choice.
        picker.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        picker.setDate(picker.selectedTime == 0 ? System.currentTimeMillis() : picker.selectedTime);
    }
}
