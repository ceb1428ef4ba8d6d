/*
 * A compound view that shows three wheel pickers for day, hour and minute, taken from an inflated
 * constraint layout. initialize fills the day wheel with labels for consecutive days starting
 * today, the hour wheel with 24 entries and the minute wheel with 60, and gives each wheel a
 * listener that is tagged with its index and holds this view. setDate turns a timestamp into wheel
 * positions, getDate turns the positions back into a timestamp, and setDaysForward rebuilds
 * everything. The listener passed to setOnDateChangeListener is only stored here.
 */
package gaj.calendar.afterhang.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.DateChangeListener;
import androidx.core.DateTimeWheelListener;
import androidx.core.PickerLayoutListener;
import androidx.core.StringTable;

import com.aigestudio.wheelpicker.WheelPicker;

import gaj.calendar.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class DateTimePicker extends FrameLayout {

    public final Context context;
    public WheelPicker datePicker;
    public WheelPicker hourPicker;
    public WheelPicker minutesPicker;
    public final int topLimit = 86;
    public int topValue = topLimit,
            topReset = -topLimit;
    public final int bottomLimit = 86;
    public int bottomValue = bottomLimit,
            bottomReset = -bottomLimit;
    public final int centerLimit = 86;
    public int centerValue = centerLimit,
            centerReset = -centerLimit;

    public ArrayList dates;
    public ArrayList hours;
    public ArrayList minutes;
    public long selectedTime = 0;
    /**
     * The day wheel gets daysForward - 2 entries, so the default 30 gives 28 days, today included.
     */
    public int daysForward = 30;

    public DateChangeListener dateChangeListener;

    public ConstraintLayout layout;

    public DateTimePicker(Context context, AttributeSet as) {
        super(context, as);
        this.context = context;
        initialize();
    }

    public final void initialize() {
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // The layout is inflated without a parent and attached later by addView, with its own
        // layout params.
        layout = (ConstraintLayout) View.inflate(getContext(), R.layout.after_call_layout_time_date_picker, null);

        datePicker = layout.findViewById(R.id.date_picker);
        hourPicker = layout.findViewById(R.id.hour_picker);
        minutesPicker = layout.findViewById(R.id.minutes_picker);

        // The second argument tells the shared listener class which wheel moved: 0 for the day, 1
        // for the hour and 2 for the minute.
        datePicker.setOnWheelChangeListener(new DateTimeWheelListener(this, 0));
        hourPicker.setOnWheelChangeListener(new DateTimeWheelListener(this, 1));
        minutesPicker.setOnWheelChangeListener(new DateTimeWheelListener(this, 2));

        dates = new ArrayList<>();
        Calendar date = Calendar.getInstance();
        // Each pass labels the calendar's current instant and then moves it one day ahead, so
        // entry i is today plus i days, the same offset getDate adds.
        for (int i = 0; i < daysForward - 2; i++) {
            long utc = date.getTimeInMillis();
            dates.add(StringTable.dayLabel(context, utc));
            date.add(Calendar.DAY_OF_YEAR, 1);
        }

        hours = new ArrayList<>();
        // Index equals value here, so position 7 holds "07"; getDate and setDate rely on this to
        // use positions directly as hours and minutes.
        for (int i = 0; i < 24; i++) {
            hours.add(String.format(Locale.getDefault(), "%02d", i));
        }

        minutes = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            minutes.add(String.format(Locale.getDefault(), "%02d", i));
        }

        datePicker.setData(dates);
        hourPicker.setData(hours);
        minutesPicker.setData(minutes);

        addView(layout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        getViewTreeObserver().addOnGlobalLayoutListener(new PickerLayoutListener(4, this));
    }

    /**
     * Starts from the current time, moved ahead by the day wheel's offset (into the next year when
     * needed), and keeps the current milliseconds. The wheel positions are read as values.
     */
    public long getDate() {
        // Example: at 09:30:12.345 with day position 2, hour 14 and minute 5, the result is two
        // days later at 14:05:00.345.
        Calendar date = Calendar.getInstance();
        date.set(Calendar.HOUR_OF_DAY, hourPicker.getCurrentItemPosition());
        date.set(Calendar.MINUTE, minutesPicker.getCurrentItemPosition());
        date.add(Calendar.DAY_OF_YEAR, datePicker.getCurrentItemPosition());
        date.set(Calendar.SECOND, 0);
        return date.getTimeInMillis();
    }

    /**
     * Today maps to position 0 and the following day to 1, compared by day of year only; any other
     * day is found by matching its label in the wheel data, so a day not on the wheel gives
     * indexOf's -1. Example: with today at day 100 and the selection at day 101, the day wheel
     * moves to 1.
     */
    public void setDate(long date) {
        selectedTime = date;
        Calendar selected = Calendar.getInstance();
        selected.setTimeInMillis(date);
        Calendar now = Calendar.getInstance();
        int hour, min, day;
        hour = selected.get(Calendar.HOUR_OF_DAY);
        min = selected.get(Calendar.MINUTE);

        if (selected.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR)) {
            day = 0;
        } else if (selected.get(Calendar.DAY_OF_YEAR) - 1 == now.get(Calendar.DAY_OF_YEAR)) {
            day = 1;
        } else {
            day = datePicker.getData().indexOf(StringTable.dayLabel(context, selected.getTimeInMillis()));
        }
        hourPicker.setSelectedItemPosition(hour);
        minutesPicker.setSelectedItemPosition(min);
        datePicker.setSelectedItemPosition(day);
    }

    /**
     * The wheels come from a fresh inflation, so a selection made earlier is not carried over;
     * call setDate again to restore it.
     */
    public void setDaysForward(int forward) {
        this.daysForward = forward;
        removeView(layout);
        initialize();
    }

    public void setOnDateChangeListener(DateChangeListener listener) {
        this.dateChangeListener = listener;
    }

}
