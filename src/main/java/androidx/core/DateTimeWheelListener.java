package androidx.core;

import com.aigestudio.wheelpicker.WheelPicker;

import gaj.calendar.afterhang.custom.DateTimePicker;

/** A DateTimePicker wheel (0 day, 1 hour, 2 minute): a settled wheel updates the picked time and tells the listener. */
public final class DateTimeWheelListener implements WheelPicker.OnWheelChangeListener {
    public final DateTimePicker a;
    public final int b;

    public DateTimeWheelListener(DateTimePicker picker, int wheel) {
        this.a = picker;
        this.b = wheel;
    }

    @Override
    public void onWheelSelected(int position) {
        a.selectedTime = a.getDate();
        if (a.dateChangeListener != null) {
            a.dateChangeListener.a(a.selectedTime);
        }
    }
}
