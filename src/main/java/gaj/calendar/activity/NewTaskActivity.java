/*
 * Sets up the screen for creating a task. onCreate inflates the view binding, tints the back icon,
 * the date icon and the save button, and seeds startMillis and the year, month, day, hour and
 * minute fields from a single current-time Calendar. The date-and-time label is filled from that
 * same moment. Clicks on the back icon, date row, save button, pin and clear icon go to
 * NewTaskDateClickListener or NewTaskClickListener instances, each built with this activity and a
 * distinct code, and a FilterTextWatcher with code 4 watches the label.
 */
package gaj.calendar.activity;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.ActivityNewTaskBinding;
import androidx.core.BaseActivity;
import androidx.core.CalendarDateItem;
import androidx.core.FilterTextWatcher;
import androidx.core.NewTaskClickListener;
import androidx.core.NewTaskDateClickListener;
import androidx.core.view.ViewCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import gaj.calendar.R;
import gaj.calendar.calendarview.CalendarAppUtils;
import gaj.calendar.utils.Utils;

import java.util.Calendar;
import java.util.Date;

public class NewTaskActivity extends BaseActivity {

	public ActivityNewTaskBinding binding;
	public long startMillis;
	/**
	 * These are snapshots from creation: month follows zero-based Calendar.MONTH and hour runs
	 * from 0 to 23.
	 */
	public int year, month, day, hour, minute;

	/**
	 * Reset to false on every onCreate; nothing in this class sets it to true.
	 */
	public boolean initialized = false;


	/**
	 * The banner loads when the window regains focus, and only its container is hidden when focus
	 * is lost.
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

	/**
	 * With no activity beneath this one, Back restarts MainActivity in a fresh task, passing
	 * CalendarDateItem().e() and f() as the month and year to select.
	 */
	@Override
	public final void onBackPressed() {
		if (isTaskRoot()) {
			Intent calendar = new Intent(NewTaskActivity.this, MainActivity.class);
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
		ActivityNewTaskBinding bind = ActivityNewTaskBinding.inflate(getLayoutInflater());
		setContentView((ConstraintLayout) bind.rootView);
		binding = bind;
		initialized = false;

		((ImageView) binding.ivBack).setColorFilter(getResources().getColor(R.color.black), PorterDuff.Mode.SRC_IN);
		((ImageView) binding.ivDateTime).setColorFilter(CalendarAppUtils.handleCalendarColor(NewTaskActivity.this, false), PorterDuff.Mode.SRC_IN);

		// The tint is a single-color ColorStateList applied through ViewCompat, so every button
		// state shows the calendar color, and the ripple uses the same color.
		ViewCompat.setBackgroundTintList((FloatingActionButton) binding.fabSave, ColorStateList.valueOf(CalendarAppUtils.handleCalendarColor(NewTaskActivity.this, false)));
		((FloatingActionButton) binding.fabSave).setRippleColor(CalendarAppUtils.handleCalendarColor(NewTaskActivity.this, false));

		// Unlike NewEventActivity.getCalendarFromMillis, this leaves seconds and milliseconds as
		// they are, so startMillis is the exact creation instant.
		Calendar cal = Calendar.getInstance();
		String time = Utils.getTimeString(cal.getTimeInMillis());
		long now = cal.getTimeInMillis();
		startMillis = cal.getTimeInMillis();
		year = cal.get(Calendar.YEAR);
		month = cal.get(Calendar.MONTH);
		day = cal.get(Calendar.DAY_OF_MONTH);
		hour = cal.get(Calendar.HOUR_OF_DAY);
		minute = cal.get(Calendar.MINUTE);
		// The label is the day, short month name and four-digit year, followed by one space and
		// Utils.getTimeString's time.
		String date = DateFormat.format("dd MMM yyyy", new Date(cal.getTimeInMillis())).toString();
		((TextView) binding.tvDateTime).setText(date + " " + time);

		// At creation the label always holds a non-empty date, so this test sets the clear icon to
		// VISIBLE.
		if (((TextView) binding.tvDateTime).getText().toString().trim().length() == 0) {
			((ImageView) binding.ivClear).setVisibility(View.GONE);
		} else {
			((ImageView) binding.ivClear).setVisibility(View.VISIBLE);
		}


		((ImageView) binding.ivBack).setOnClickListener(new NewTaskDateClickListener(this, 0));


		((LinearLayout) binding.dateTimeLayout).setOnClickListener(new NewTaskDateClickListener(this, 1));

		((FloatingActionButton) binding.fabSave).setOnClickListener(new NewTaskClickListener(this, 0));

		((ImageView) binding.ivPin).setOnClickListener(new NewTaskClickListener(this, 1));
		((TextView) binding.tvDateTime).addTextChangedListener(new FilterTextWatcher(this, 4));

		((ImageView) binding.ivClear).setOnClickListener(new NewTaskClickListener(this, 2));
	}

	public static final int DEFAULT_VALUE = 0;

	public NewTaskActivity() {
	}


}
