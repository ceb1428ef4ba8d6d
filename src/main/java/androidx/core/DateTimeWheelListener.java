/*
 * Listens to one wheel of a DateTimePicker. On any settled selection it recomputes the picker's
 * selectedTime through getDate and passes the result to dateChangeListener if one is set.
 */
package androidx.core;

import com.aigestudio.wheelpicker.WheelPicker;

import gaj.calendar.afterhang.custom.DateTimePicker;

/** A DateTimePicker wheel (0 day, 1 hour, 2 minute): a settled wheel updates the picked time and tells the listener. */
public final class DateTimeWheelListener implements WheelPicker.OnWheelChangeListener {
    public final DateTimePicker picker;
    public final int wheel;

    public DateTimeWheelListener(DateTimePicker picker, int wheel) {
        this.picker = picker;
        this.wheel = wheel;
    }

    @Override
    public void onWheelSelected(int position) {
        // selectedTime is stored before notifying, so a listener that reads the picker already
        // sees the new value.
        picker.selectedTime = picker.getDate();
        // Without a listener, the new time is still kept in selectedTime.
        if (picker.dateChangeListener != null) {
            picker.dateChangeListener.onDateChanged(picker.selectedTime);
        }
    }
}
