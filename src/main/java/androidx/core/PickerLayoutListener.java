package androidx.core;

import android.view.ViewTreeObserver;

import gaj.calendar.afterhang.custom.DateTimePicker;

/** DateTimePicker's first layout (kind 4): the wheels show the picked time, or now when none is picked. */
public final class PickerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int a;
    public final DateTimePicker b;

    public PickerLayoutListener(int kind, DateTimePicker picker) {
        this.a = kind;
        this.b = picker;
    }

    @Override
    public void onGlobalLayout() {
        b.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        b.setDate(b.selectedTime == 0 ? System.currentTimeMillis() : b.selectedTime);
    }
}
