/*
 * Opens a task for editing from the serialized "event_details" extra, or at the current moment
 * when there is none, and shows its name, pin state and a combined date and time label. The chosen
 * instant is kept as timeMillis and also split into year, month, dayOfMonth, hourOfDay and minute.
 * These fields are public so that the click listeners and the text watcher, which receive this
 * activity, can reach them. Each view gets its own EditTaskClickListener, told apart by an integer
 * code.
 */
package gaj.calendar.activity;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.ActivityNewTaskBinding;
import androidx.core.BaseActivity;
import androidx.core.EditTaskClickListener;
import androidx.core.FilterTextWatcher;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import gaj.calendar.R;
import gaj.calendar.calendarview.CalendarAppUtils;
import gaj.calendar.model.Event;
import gaj.calendar.utils.Utils;

import java.util.Calendar;
import java.util.Date;

public class EditTasksActivity extends BaseActivity {
    public int hourOfDay, minute, year, month, dayOfMonth;
    public long timeMillis;
    public Event event;
    public ActivityNewTaskBinding binding;
    /**
     * Reset in every onCreate and then taken from the event, so the screen starts unpinned unless
     * the event is pinned.
     */
    public boolean pinned = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityNewTaskBinding.inflate(getLayoutInflater());
        setContentView((ConstraintLayout) binding.rootView);
        pinned = false;

        if (getIntent() != null)
            event = (Event) getIntent().getSerializableExtra("event_details");

        // Starts at the current moment and moves to the event's start time only when that time is
        // non-zero, so a task with no time shows now.
        final Calendar c = Calendar.getInstance();

        if (event != null) {
            ((EditText) binding.etTaskName).setText(event.getEventname());
            if (event.getEventStartTime() != 0)
                c.setTimeInMillis(event.getEventStartTime());
            pinned = event.getPin();
            // A pinned task gets its pin icon tinted with the color from handleCalendarColor; an
            // unpinned one keeps the layout's default look.
            if (pinned)
                ((ImageView) binding.ivPin).setColorFilter(CalendarAppUtils.handleCalendarColor(EditTasksActivity.this, false), PorterDuff.Mode.SRC_IN);
        }

        // The time string comes from the same calendar as the date part, so the label reads as the
        // formatted date, a space, then the time.
        final String ret = Utils.getTimeString(c.getTimeInMillis());
        c.getTimeInMillis();
        // At this point the broken-out fields and timeMillis describe the same instant, taken from
        // c.
        timeMillis = c.getTimeInMillis();
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        dayOfMonth = c.get(Calendar.DAY_OF_MONTH);
        hourOfDay = c.get(Calendar.HOUR_OF_DAY);
        minute = c.get(Calendar.MINUTE);

        final String date_format = "dd MMM yyyy";
        ((TextView) binding.tvDateTime).setText(DateFormat.format(date_format, new Date(c.getTimeInMillis())).toString() + " " + ret);

        // The clear icon shows only when the date-time label has non-blank text; the watcher added
        // below with code 3 is fired by later changes to that label.
        if(((TextView) binding.tvDateTime).getText().toString().trim().length()==0){
            ((ImageView) binding.ivClear).setVisibility(View.GONE);
        }else{
            ((ImageView) binding.ivClear).setVisibility(View.VISIBLE);
        }

        ((ImageView) binding.ivBack).setOnClickListener(new EditTaskClickListener(this, 0));
        ((LinearLayout) binding.dateTimeLayout).setOnClickListener(new EditTaskClickListener(this, 1));
        ((FloatingActionButton) binding.fabSave).setOnClickListener(new EditTaskClickListener(this, 2));

        ((ImageView) binding.ivPin).setOnClickListener(new EditTaskClickListener(this, 3));
        ((TextView) binding.tvDateTime).addTextChangedListener(new FilterTextWatcher(this, 3));
        ((ImageView) binding.ivClear).setOnClickListener(new EditTaskClickListener(this, 4));

    }

    @Override
    public final void onAdStateChanged(boolean visible) {
        super.onAdStateChanged(visible);

        if (visible) {
            loadBannerAd();
        } else {
            findViewById(R.id.banner_ad_container).setVisibility(View.GONE);
        }
    }
}
