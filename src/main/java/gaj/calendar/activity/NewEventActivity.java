/*
 * Sets up a screen for composing a calendar event. onCreate fills the start and end date and time
 * labels with defaults, and the date and time pickers let the user change them. The two
 * millisecond fields back the labels crosswise: endMillis holds the value shown in the start
 * labels and startMillis the value shown in the end labels. showDatePicker and showTimePicker
 * choose between the two fields by their boolean flag, and applyPickedTime reconciles the two
 * sides after a pick. onActivityResult writes the alert and repeat choices returned by other
 * screens into their labels.
 */
package gaj.calendar.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.DatePicker;

import androidx.core.ActivityNewEventBinding;
import androidx.core.AllDayButtonListener;
import androidx.core.AllDaySwitchListener;
import androidx.core.BaseActivity;
import androidx.core.CalendarDateItem;
import androidx.core.DatePickerDialogBuilder;
import androidx.core.DateSelectedListener;
import androidx.core.EventDateSetListener;
import androidx.core.EventTimeSetListener;
import androidx.core.LocaleHelper;
import androidx.core.NewEventClickListener;
import androidx.core.NewEventDateClickListener;
import androidx.core.content.ContextCompat;

import gaj.calendar.R;
import gaj.calendar.calendarview.CalendarAppUtils;
import gaj.calendar.utils.Utils;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

public class NewEventActivity extends BaseActivity implements DateSelectedListener, DatePickerDialog.OnDateSetListener {
	public ActivityNewEventBinding binding;
	public TimePickerDialog timePickerDialog;
	/**
	 * endMillis mirrors tvStartTime/tvStartDate and startMillis mirrors tvEndTime/tvEndDate; a
	 * stored 0 is read by getCalendarFromMillis as the current time.
	 */
	public long startMillis, endMillis;

	/**
	 * The ad banner is shown only while the window has focus. loadBannerAd() runs when focus returns.
	 */
	@Override
	public final void onAdStateChanged(boolean hasFocus) {
		super.onAdStateChanged(hasFocus);
		if (hasFocus) {
			loadBannerAd();
		} else {
			findViewById(R.id.banner_ad_container).setVisibility(View.GONE);
		}
	}


	@Override
	public final void onStop() {
		super.onStop();

	}

	@Override
	public final void onBackPressed() {
		// MainActivity is restarted in a cleared task only when no other activity lies beneath
		// this one, so Back lands on the calendar instead of closing the task; the month and year
		// come from a fresh CalendarDateItem.
		if (isTaskRoot()) {
			Intent calendar = new Intent(NewEventActivity.this, MainActivity.class);
			calendar.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
					Intent.FLAG_ACTIVITY_CLEAR_TOP |
					Intent.FLAG_ACTIVITY_CLEAR_TASK);

			calendar.putExtra("select_month", new CalendarDateItem().getMonth());
			calendar.putExtra("select_year", new CalendarDateItem().getYear());
			startActivity(calendar);
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LocaleHelper.onAttach(this);
		binding = ActivityNewEventBinding.inflate(getLayoutInflater());
		setContentView(binding.rootView);


		// Both icons get the same calendar color, and SRC_IN replaces their color while keeping
		// each icon's shape.
		binding.ivAlert.setColorFilter(CalendarAppUtils.handleCalendarColor(NewEventActivity.this, false), PorterDuff.Mode.SRC_IN);
		binding.ivRepeat.setColorFilter(CalendarAppUtils.handleCalendarColor(NewEventActivity.this, false), PorterDuff.Mode.SRC_IN);
		binding.ivBack.setOnClickListener(new NewEventDateClickListener(this, 0));

		// set default end time
		Calendar endCal = getCalendarFromMillis(null);

		// getCalendarFromMillis(null) gives the current time with seconds zeroed; this value fills
		// the start labels and is stored in endMillis.
		binding.tvStartTime.setText(Utils.getTimeString(endCal.getTimeInMillis()));
		endMillis = endCal.getTimeInMillis();
		binding.tvStartDate.setText(DateFormat.format("dd MMM yyyy", new Date(endCal.getTimeInMillis())).toString());

		Calendar cal = getCalendarFromMillis(null);
		int hour = cal.get(Calendar.HOUR_OF_DAY);
		// A second current-time calendar, advanced one hour, supplies the end labels and
		// startMillis. Calendar is lenient, so at 23:40 an HOUR_OF_DAY of 24 rolls over to 00:40
		// the next day, and the end date label then shows the following day.
		cal.set(Calendar.HOUR_OF_DAY, hour + 1);
		binding.tvEndTime.setText(Utils.getTimeString(cal.getTimeInMillis()));
		startMillis = cal.getTimeInMillis();
		binding.tvEndDate.setText(DateFormat.format("dd MMM yyyy", new Date(cal.getTimeInMillis())).toString());

		if (getIntent() != null) {
			try {
				// The static MainActivity.selectedDate overrides only the day, and cal already
				// sits one hour ahead. With the clock at 10:15 and a date chosen, the labels read
				// 11:15 to 12:15 on that date, against 10:15 to 11:15 today without one.
				LocalDate date = MainActivity.selectedDate;
				if (date != null) {
					cal.set(Calendar.YEAR, date.getYear());
					// Calendar.MONTH is zero-based while getMonthValue runs from 1 to 12, hence
					// the minus one.
					cal.set(Calendar.MONTH, date.getMonthValue() - 1);
					cal.set(Calendar.DAY_OF_MONTH, date.getDayOfMonth());
					// default 1-hour event
					binding.tvStartTime.setText(Utils.getTimeString(cal.getTimeInMillis()));
					endMillis = cal.getTimeInMillis();
					binding.tvStartDate.setText(DateFormat.format("dd MMM yyyy", new Date(cal.getTimeInMillis())).toString());

					// This second hour step makes a one-hour event after the shown start; the same
					// day rollover applies past 23:00.
					cal.set(Calendar.HOUR_OF_DAY, cal.get(Calendar.HOUR_OF_DAY) + 1);

					binding.tvEndTime.setText(Utils.getTimeString(cal.getTimeInMillis()));
					startMillis = cal.getTimeInMillis();
					binding.tvEndDate.setText(DateFormat.format("dd MMM yyyy", new Date(cal.getTimeInMillis())).toString());
				}
			} catch (Exception e) {
				// Any exception here is only logged, leaving the labels as already set above.
				e.printStackTrace();
			}
		}

		// Each date and time label gets its own NewEventDateClickListener with a distinct code;
		// ivBack and tvCancel use codes 0 and 5 of the same class.
		binding.tvStartDate.setOnClickListener(new NewEventDateClickListener(this, 1));
		binding.tvStartTime.setOnClickListener(new NewEventDateClickListener(this, 2));
		binding.tvEndDate.setOnClickListener(new NewEventDateClickListener(this, 3));
		binding.tvEndTime.setOnClickListener(new NewEventDateClickListener(this, 4));
		// One instance built with 2000L is shared by the repeat and alert rows, while tvSave gets
		// a separate instance built with 1000L and code 1.
		NewEventClickListener saveListener = new NewEventClickListener(this, 2000L, 0);

		binding.repeatEventLayout.setOnClickListener(saveListener);
		binding.alertEventLayout.setOnClickListener(saveListener);

		binding.tvCancel.setOnClickListener(new NewEventDateClickListener(this, 5));


		// Code 4 is the same one the time picker's all-day button passes to AllDayButtonListener.
		binding.allDaySwitch.setOnCheckedChangeListener(new AllDaySwitchListener(4, this));
		NewEventClickListener debounceListener = new NewEventClickListener(this, 1000L, 1);
		binding.tvSave.setOnClickListener(debounceListener);


	}


	/**
	 * A true flag opens the picker on endMillis (the start labels) and false opens it on
	 * startMillis (the end labels). The calendar and the flag go to EventDateSetListener, and the
	 * dialog starts at that calendar's year, month and day.
	 */
	public final void showDatePicker(boolean dueDate) {
		Calendar cal = getCalendarFromMillis(dueDate ? endMillis : startMillis);
		int yearC = cal.get(Calendar.YEAR);
		int monthC = cal.get(Calendar.MONTH);
		int dayC = cal.get(Calendar.DAY_OF_MONTH);

		DatePickerDialogBuilder builder = new DatePickerDialogBuilder();
		builder.context = this;
		builder.theme = R.style.NumberPickerStyle;
		builder.listener = new EventDateSetListener(NewEventActivity.this, cal, dueDate, 12);
		builder.date = new GregorianCalendar(yearC, monthC, dayC);
		builder.build(Boolean.FALSE).show();
	}

	@Override
	public final void onDateSelected(int year, int month, int day) {

	}

	/**
	 * Opens a 12-hour clock (the last argument is false) preset to the chosen field's hour and
	 * minute. The negative button is set before show() and is relabelled with the all-day string,
	 * using the same handler code 4 as the switch.
	 */
	public final void showTimePicker(boolean dueDate) {
		Calendar cal = getCalendarFromMillis(dueDate ? endMillis : startMillis);
		timePickerDialog = new TimePickerDialog(
				this,
				new EventTimeSetListener(this, cal, dueDate, 1),
				cal.get(Calendar.HOUR_OF_DAY),
				cal.get(Calendar.MINUTE),
				false
		);

		timePickerDialog.setButton(AlertDialog.BUTTON_NEGATIVE, getResources().getString(R.string.all_day), new AllDayButtonListener(4, this));

		timePickerDialog.show();
	}

	@Override
	public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {

	}

	/**
	 * getCalendarFromMillis treats a millis value equal to this exactly like null.
	 */
	public static final int DEFAULT_VALUE = 0;

	public NewEventActivity() {
	}

	/**
	 * With dueDate true, the picked value belongs to the start side: if startMillis (the end side)
	 * is earlier, it becomes the picked time plus one hour and the end labels are redrawn. For
	 * example, picking 14:30 while the end reads 13:00 moves the end to 15:30, and an equal or
	 * later end is left alone. With dueDate false, a picked end-side value earlier than endMillis
	 * turns the start labels red. Nothing here stores the picked value or restores the label
	 * color.
	 */
	public static void applyPickedTime(NewEventActivity e, boolean dueDate, Calendar pickedTime) {
		if (dueDate) {
			Calendar startTime = getCalendarFromMillis(e.startMillis);
			if (startTime.compareTo(pickedTime) < 0) {
				startTime.setTimeInMillis(pickedTime.getTimeInMillis());
				startTime.set(Calendar.HOUR_OF_DAY, pickedTime.get(Calendar.HOUR_OF_DAY) + 1);
				e.startMillis = startTime.getTimeInMillis();
				e.binding.tvEndTime.setText(Utils.getTimeString(e.startMillis));
				e.binding.tvEndDate.setText(DateFormat.format("dd MMM yyyy", new Date(e.startMillis)).toString());
			}


		} else {
			Calendar endTime = getCalendarFromMillis(e.endMillis);
			if (pickedTime.compareTo(endTime) < 0) {
				e.binding.tvStartTime.setTextColor(ContextCompat.getColor(e, R.color.red_current));
				e.binding.tvStartDate.setTextColor(ContextCompat.getColor(e, R.color.red_current));
			}
		}
	}

	/**
	 * Returns a new Calendar for the given instant, or for the current time when given null or
	 * DEFAULT_VALUE, so the epoch-zero instant cannot be expressed. Only SECOND is zeroed and
	 * MILLISECOND is kept, so two calls within the same minute can still differ by a fraction of a
	 * second.
	 */
	public static Calendar getCalendarFromMillis(Long millis) {
		if (millis == null || millis == DEFAULT_VALUE) {
			Calendar cal = Calendar.getInstance();
			cal.set(Calendar.SECOND, 0);

			return cal;
		}

		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(millis);
		cal.set(Calendar.SECOND, 0);

		return cal;
	}


	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request 111 carries an alert choice. A missing position defaults to 50, which selects
		// the custom branch: it shows the "mins" extra (default 0) followed by the minutes-before
		// string, so 15 gives "15 " plus that text. Any other position indexes R.array.alert.
		if (requestCode == 111 && resultCode == RESULT_OK) {
			if (data != null) {
				int pos = data.getIntExtra("position", 50);
				if (pos == 50) {
					int mins = data.getIntExtra("mins", 0);

					binding.alertText.setText(mins + " " + getString(R.string.minutes_before));

				} else {
					String[] array = getResources().getStringArray(R.array.alert);
					List<String> list = Arrays.asList(array);
					String selectSpinnerValue = list.get(pos);
					binding.alertText.setText(selectSpinnerValue);

				}
			}

		} else if (requestCode == 222 && resultCode == RESULT_OK) {
			if (data != null) {

				// Request 222 carries a repeat choice whose position indexes R.array.repeat
				// directly, with no custom-value branch; results with other codes or not RESULT_OK
				// are ignored after super.
				int pos = data.getIntExtra("position", 50);

				String[] array = getResources().getStringArray(R.array.repeat);
				List<String> list = Arrays.asList(array);
				String selectSpinnerValue = list.get(pos);
				binding.repeatText.setText(selectSpinnerValue);

			}

		}
	}

}
