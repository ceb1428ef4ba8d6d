/*
 * Shows the details of a single calendar event. onCreate inflates the layout, binds every required
 * view into an ActivityEventDetailsBinding, and finds the event, either from intent extras or by
 * matching an id against the full event list. populateViews then fills the detail rows from that
 * event and shows or hides them. An edit result with request code 130 replaces the event, redraws
 * the views and marks hasChanges. onBackPressed returns the event as the activity result, then
 * either just finishes or first opens MainActivity, depending on how the activity was reached.
 */
package gaj.calendar.activity;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.ActivityEventDetailsBinding;
import androidx.core.BaseActivity;
import androidx.core.EventDetailsClickListener;
import androidx.core.LayoutAdContainerBinding;
import androidx.viewbinding.ViewBindings;

import gaj.calendar.R;
import gaj.calendar.alertNotification.NotificationBroadcaster;
import gaj.calendar.model.Event;
import gaj.calendar.utils.Utils;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class EventDetailsActivity extends BaseActivity {

    /**
     * Becomes true only when onActivityResult accepts an edited event; onBackPressed sets a
     * RESULT_OK result only when it is true.
     */
    public boolean hasChanges = false;
    /**
     * Day shown when the event's start date is 0, so it must be non-null whenever populateViews
     * reaches that fallback.
     */
    public LocalDate eventDate;
    /**
     * Stays null when no intent extra or id lookup yields an event; populateViews then shows only
     * eventName, and edit and delete stay hidden.
     */
    public Event event;
    /**
     * Read only when event is null, as the single piece of text shown.
     */
    public String eventName;
    /**
     * Static, so it is shared by every instance; onCreate sets it to false and nothing here sets
     * it to true.
     */
    public static boolean isFirstCreate;
    /**
     * Set by the running-task scan at the end of onCreate; it decides whether back simply finishes
     * or opens MainActivity first.
     */
    public boolean openedFromApp = false;
    /**
     * Built by hand in onCreate; populateViews dereferences it in every branch, so it must be
     * assigned before the first call.
     */
    public ActivityEventDetailsBinding binding;

    @Override
    public final void onAdStateChanged(boolean hasFocus) {
        super.onAdStateChanged(hasFocus);
        // Gaining focus calls loadBannerAd(), while losing focus hides the banner ad container.
        if (hasFocus) {
            loadBannerAd();
        } else {
            findViewById(R.id.banner_ad_container).setVisibility(View.GONE);
        }
    }

    /**
     * Maps stored English alert labels, compared case-insensitively, to localized strings, and
     * treats null the same as "None".
     */
    public final String localizeAlert(String alert) {
        if (alert == null)
            return getString(R.string.alert_none);

        if (alert.equalsIgnoreCase("None")) {
            return getString(R.string.alert_none);
        } else if (alert.equalsIgnoreCase("At time of event")) {
            return getString(R.string.alert_at_time_of_event);
        } else if (alert.equalsIgnoreCase("5 minutes before")) {
            return getString(R.string.alert_5_minute_before);
        } else if (alert.equalsIgnoreCase("10 minutes before")) {
            return getString(R.string.alert_10_minutes_before);
        } else if (alert.equalsIgnoreCase("15 minutes before")) {
            return getString(R.string.alert_15_minutes_before);
        } else if (alert.equalsIgnoreCase("30 minutes before")) {
            return getString(R.string.alert_30_minutes_before);
        } else if (alert.equalsIgnoreCase("1 hour before")) {
            return getString(R.string.alert_1_hour_before);
        } else if (alert.equalsIgnoreCase("1 day before")) {
            return getString(R.string.alert_1_day_before);
        } else {
            // Labels outside the fixed set pass through, with only "mins before" swapped; for
            // example "45 mins before" becomes "45 " followed by the localized minutes_before
            // text.
            String result = alert;
            result = result.replace("mins before", getString(R.string.minutes_before));
            return result;
        }
    }

    /**
     * Rebuilds every detail row from event. The row visibilities it sets here decide the later
     * card visibility checks, so their order matters.
     */
    public final void populateViews() {
        if (this.event != null) {
            ((TextView) binding.eventName).setText(event.getEventname());
            ((TextView) binding.eventAlert).setText(localizeAlert(event.getAlert()));

            // Repeat row: the text goes into eventRepeat, while visibility is toggled on
            // alertEventLayout and its divider vAlertEventLayout.
            if (event.getRepeateEvent() != null && !event.getRepeateEvent().equalsIgnoreCase("")) {
                String repeat = event.getRepeateEvent();
                String repeatText;
                if (repeat == null || repeat.equalsIgnoreCase("")) {
                    repeatText = getString(R.string.repeat_never);
                } else if (repeat.equalsIgnoreCase("Every Day")) {
                    repeatText = getString(R.string.repeat_every_day);
                } else if (repeat.equalsIgnoreCase("Every Week")) {
                    repeatText = getString(R.string.repeat_every_week);
                } else if (repeat.equalsIgnoreCase("Every Month")) {
                    repeatText = getString(R.string.repeat_every_month);
                } else if (repeat.equalsIgnoreCase("Every Year")) {
                    repeatText = getString(R.string.repeat_every_year);
                } else if (repeat.equalsIgnoreCase("Never")) {
                    repeatText = getString(R.string.repeat_never);
                } else {
                    // Any label other than the four "Every ..." values falls back to the never
                    // text, so unknown repeat rules read as never.
                    repeatText = getString(R.string.repeat_never);
                }
                ((TextView) binding.eventRepeat).setText(repeatText);
                ((LinearLayout) binding.alertEventLayout).setVisibility(View.VISIBLE);
                ((View) binding.vAlertEventLayout).setVisibility(View.VISIBLE);
            } else {
                ((LinearLayout) binding.alertEventLayout).setVisibility(View.GONE);
                ((View) binding.vAlertEventLayout).setVisibility(View.GONE);
            }
            // Alert row: the alert text goes into eventAlert, while repeatEventLayout is shown or
            // hidden. getShowAs() is dereferenced here whenever the alert is non-empty, so it must
            // be non-null then. Notes follow: an empty or null note shows the add text and hides
            // the notes row with its divider.
            if (event.getAlert() != null && !event.getAlert().equalsIgnoreCase("") && !event.getShowAs().equalsIgnoreCase(" ")) {
                ((TextView) binding.eventAlert).setText(localizeAlert(event.getAlert()));
                ((LinearLayout) binding.repeatEventLayout).setVisibility(View.VISIBLE);


            } else {
                ((LinearLayout) binding.repeatEventLayout).setVisibility(View.GONE);
            }if (event.getNotes() != null && !event.getNotes().equalsIgnoreCase("")) {
            ((TextView) binding.eventNotes).setText(event.getNotes());
            ((LinearLayout) binding.notesLayout).setVisibility(View.VISIBLE);
            ((View) binding.vNotesLayout).setVisibility(View.VISIBLE);

        } else {
            ((TextView) binding.eventNotes).setText(R.string.add);
            ((LinearLayout) binding.notesLayout).setVisibility(View.GONE);
            ((View) binding.vNotesLayout).setVisibility(View.GONE);
        }
            // The detail card is visible if any of the three rows is; the type 20 block below
            // recomputes this.
            if (((LinearLayout) binding.alertEventLayout).getVisibility() == View.VISIBLE ||
                    ((LinearLayout) binding.repeatEventLayout).getVisibility() == View.VISIBLE ||
                    ((LinearLayout) binding.notesLayout).getVisibility() == View.VISIBLE) {
                ((LinearLayout) binding.cardDetails).setVisibility(View.VISIBLE);
            } else {
                ((LinearLayout) binding.cardDetails).setVisibility(View.GONE);
            }

            // The all-day label shows for every type except 10 and 11; for those two it shows only
            // when isAllDay(). vAllDay is only ever hidden here, never shown.
            if (event.getType() != 10 && event.getType() != 11) {
                ((TextView) binding.txtAllDay).setVisibility(View.VISIBLE);
            } else {
            if (event.isAllDay()) {
                ((TextView) binding.txtAllDay).setVisibility(View.VISIBLE);
            } else {
                ((View) binding.vAllDay).setVisibility(View.GONE);
                ((TextView) binding.txtAllDay).setVisibility(View.GONE);
            }
        }

            // The stored start value is treated as epoch milliseconds and formatted as weekday,
            // two-digit day, abbreviated month and four-digit year. Only type 10 with a non-zero
            // start time gets the time from Utils.getTimeString appended after a space.
            if (event.getEventStartDate() != 0) {
                    String dateStr =  DateFormat.format("EEE, dd MMM yyyy", new Date(event.getEventStartDate())).toString();
                if (event.getType() == 10 && event.getEventStartTime() != 0) {
                    dateStr += " " + Utils.getTimeString(event.getEventStartTime());
                }
                ((TextView) binding.eventTime).setText(dateStr);
            } else {
                // With no start date, the LocalDate is turned into the epoch milliseconds of local
                // midnight in the device's default zone, because DateFormat.format takes a Date.
                Date date = new Date(eventDate.atStartOfDay().atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
                ((TextView) binding.eventTime).setText(DateFormat.format("EEE, dd MMM yyyy", date).toString());
            }

            // Type 20 events also count their holiday list: a null list becomes empty, and a
            // non-empty summary is inserted at index 0.
            if (event.getType() == 20) {
                List<String> holidays = event.getCountryHolidayList();
                if (holidays == null) {
                    holidays = new ArrayList<>();
                }

                if (event.getSummary() != null && !event.getSummary().equalsIgnoreCase("")) {
                    holidays.add(0, event.getSummary());
                }
                // Any holiday entry forces the card visible; otherwise the same three-row rule as
                // above applies.
                if (holidays.size() != 0) {
                    if (((LinearLayout) binding.cardDetails).getVisibility() == View.GONE) {
                        ((LinearLayout) binding.cardDetails).setVisibility(View.VISIBLE);
                    }
                } else if (((LinearLayout) binding.alertEventLayout).getVisibility() == View.VISIBLE ||
                        ((LinearLayout) binding.repeatEventLayout).getVisibility() == View.VISIBLE ||
                        ((LinearLayout) binding.notesLayout).getVisibility() == View.VISIBLE) {
                    ((LinearLayout) binding.cardDetails).setVisibility(View.VISIBLE);
                } else {
                    ((LinearLayout) binding.cardDetails).setVisibility(View.GONE);
                }
            } else if (((LinearLayout) binding.alertEventLayout).getVisibility() == View.VISIBLE ||
                    ((LinearLayout) binding.repeatEventLayout).getVisibility() == View.VISIBLE ||
                    ((LinearLayout) binding.notesLayout).getVisibility() == View.VISIBLE) {

                ((LinearLayout) binding.cardDetails).setVisibility(View.VISIBLE);
            } else {
                ((LinearLayout) binding.cardDetails).setVisibility(View.GONE);
            }
            ((LinearLayout) binding.showAsEventLayout).setVisibility(View.GONE);
        } else {
            ((TextView) binding.eventName).setText(this.eventName);
        }
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 130 with RESULT_OK and non-null data is handled. The returned
        // "event_details" extra replaces the event, the views are redrawn, and hasChanges makes
        // the next back press return it.
        if (requestCode == 130 && resultCode == Activity.RESULT_OK && data != null) {

            this.event = (Event) data.getSerializableExtra("event_details");
            populateViews();
           hasChanges = true;
        }
    }

    @Override
    public final void onBackPressed() {

        // With changes, the result carries the updated event and delete=false before either exit
        // path runs.
        if (hasChanges) {
            Intent resultIntent = new Intent();
            resultIntent.putExtra("event_details", this.event);
            resultIntent.putExtra("delete", false);
            setResult(Activity.RESULT_OK, resultIntent);
            // Opened from within the app: finishing is enough to return to the caller.
            if (openedFromApp) {
                finish();
            } else {
                Intent intent = new Intent(EventDetailsActivity.this, MainActivity.class);
                // With FLAG_ACTIVITY_SINGLE_TOP, a MainActivity already at the top of the task
                // receives the intent instead of a new instance being created.
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                finish();
            }
        } else if (openedFromApp) {
            finish();
        } else {
            Intent intent = new Intent(EventDetailsActivity.this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            finish();
        }
    }

    // Looks up a child view of the inflated layout, failing when the layout lacks it.
    private static View requireView(View root, int id) {
        View view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            // The message names the missing view by resource name, so the crash points at the
            // layout entry.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }

    /**
     * The order is fixed: build the binding, set the content, resolve the event, adjust the edit
     * and delete visibility, populate, then scan tasks and attach listeners.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent; the root is later cast to ConstraintLayout, so the layout's
        // root element must be one.
        View root = getLayoutInflater().inflate(R.layout.activity_event_details, null, false);
        LinearLayout alertEventLayout = (LinearLayout) requireView(root, R.id.alertEventLayout);
        // The banner container is wrapped in its own nested binding rather than stored as a plain
        // view.
        LayoutAdContainerBinding bannerAdContainer = LayoutAdContainerBinding.bind(requireView(root, R.id.banner_ad_container));
        LinearLayout cardDetails = (LinearLayout) requireView(root, R.id.card_details);
        LinearLayout cvEventDetails = (LinearLayout) requireView(root, R.id.cv_eventDetails);
        TextView eventAlert = (TextView) requireView(root, R.id.eventAlert);
        TextView eventNameView = (TextView) requireView(root, R.id.eventName);
        TextView eventNotes = (TextView) requireView(root, R.id.eventNotes);
        TextView eventRepeat = (TextView) requireView(root, R.id.eventRepeat);
        TextView eventShowAs = (TextView) requireView(root, R.id.eventShowAs);
        TextView eventTime = (TextView) requireView(root, R.id.eventTime);
        ImageView ivBack = (ImageView) requireView(root, R.id.ivBack);
        LinearLayout notesLayout = (LinearLayout) requireView(root, R.id.notesLayout);
        LinearLayout repeatEventLayout = (LinearLayout) requireView(root, R.id.repeatEventLayout);
        LinearLayout showAsEventLayout = (LinearLayout) requireView(root, R.id.showAsEventLayout);
        TextView tvDelete = (TextView) requireView(root, R.id.tv_delete);
        TextView tvEdit = (TextView) requireView(root, R.id.tv_edit);
        TextView tvTitle = (TextView) requireView(root, R.id.tvTitle);
        TextView txtAllDay = (TextView) requireView(root, R.id.txt_all_day);
        View vAlertEventLayout = requireView(root, R.id.vAlertEventLayout);
        View vAllDay = requireView(root, R.id.vAllDay);
        View vNotesLayout = requireView(root, R.id.vNotesLayout);
        View viewDivider = requireView(root, R.id.viewDivider);
        ConstraintLayout rootLayout = (ConstraintLayout) root;
        // Every field is filled before binding is published and the content view set, because
        // populateViews and the listeners read these fields.
        ActivityEventDetailsBinding viewBinding = new ActivityEventDetailsBinding();
        viewBinding.rootLayout = rootLayout;
        viewBinding.alertEventLayout = alertEventLayout;
        viewBinding.bannerAdContainer = bannerAdContainer;
        viewBinding.cardDetails = cardDetails;
        viewBinding.cvEventDetails = cvEventDetails;
        viewBinding.eventAlert = eventAlert;
        viewBinding.eventName = eventNameView;
        viewBinding.eventNotes = eventNotes;
        viewBinding.eventRepeat = eventRepeat;
        viewBinding.eventShowAs = eventShowAs;
        viewBinding.eventTime = eventTime;
        viewBinding.ivBack = ivBack;
        viewBinding.notesLayout = notesLayout;
        viewBinding.repeatEventLayout = repeatEventLayout;
        viewBinding.showAsEventLayout = showAsEventLayout;
        viewBinding.tvDelete = tvDelete;
        viewBinding.tvEdit = tvEdit;
        viewBinding.tvTitle = tvTitle;
        viewBinding.txtAllDay = txtAllDay;
        viewBinding.vAlertEventLayout = vAlertEventLayout;
        viewBinding.vAllDay = vAllDay;
        viewBinding.vNotesLayout = vNotesLayout;
        viewBinding.viewDivider = viewDivider;
        binding = viewBinding;
        setContentView(rootLayout);


        // With an intent, its extras drive the lookup; without one, NotificationBroadcaster's
        // static today and notificationId are used instead.
        if (getIntent() != null) {
            // event_type 1 carries the name, date and event directly; if the event extra is
            // absent, event stays null.
            if (getIntent().getIntExtra("event_type", 0) == 1) {

                eventName = getIntent().getStringExtra("event_name");
                eventDate = (LocalDate) getIntent().getSerializableExtra("event_time");
                event = (Event) getIntent().getSerializableExtra("event_details");
            } else {
                // Otherwise noty_id, defaulting to 0, is compared with getEventId across the whole
                // stored list; the first match wins, and no match leaves event null.
                int id = getIntent().getIntExtra("noty_id", 0);
                eventDate = (LocalDate) getIntent().getSerializableExtra("event_time");
                List<Event> events = Utils.getAllEventListDao(this);
                ArrayList<Event> list = new ArrayList<>(events);

                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getEventId() == id) {
                        this.event = list.get(i);
                        break;
                    }
                }
            }
        } else {
            // A notificationId of -1 skips the lookup, so event stays null and only eventDate is
            // set.
            eventDate = NotificationBroadcaster.today;
            if (NotificationBroadcaster.notificationId != -1) {
                List<Event> events = Utils.getAllEventListDao(this);
                ArrayList<Event> list = new ArrayList<>(events);

                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getEventId() == NotificationBroadcaster.notificationId) {
                        this.event = list.get(i);
                        break;
                    }
                }
            }
        }

        // Edit and delete stay visible only for a type 10 event; any other type, or no event at
        // all, hides both.
        if (this.event != null) {
            if (event.getType() != 10) {
                ((TextView) binding.tvEdit).setVisibility(View.GONE);
                ((TextView) binding.tvDelete).setVisibility(View.GONE);
            }
        }
        if (this.event == null) {
            ((TextView) binding.tvEdit).setVisibility(View.GONE);
            ((TextView) binding.tvDelete).setVisibility(View.GONE);
        }

        // The card is hidden first so that populateViews alone decides whether it appears.
        isFirstCreate = false;
        ((LinearLayout) binding.cardDetails).setVisibility(View.GONE);

        populateViews();

        // Each running task returned is checked, and openedFromApp becomes true if any task's base
        // activity is MainActivity or SelectLanguagesActivity in this package. Once set, later
        // tasks cannot clear it.
        ActivityManager am = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(Integer.MAX_VALUE);
        for (int i = 0; i < taskInfo.size(); i++) {
            String info = taskInfo.get(i).baseActivity.toShortString();
            if (info.contains("gaj.calendar/gaj.calendar.activity.MainActivity") || info.contains("gaj.calendar/gaj.calendar.language.SelectLanguagesActivity")) {
                openedFromApp = true;
            }
        }

        ((ImageView) binding.ivBack).setOnClickListener(new EventDetailsClickListener(this, 0));
        ((TextView) binding.tvEdit).setOnClickListener(new EventDetailsClickListener(this, 1));
        ((TextView) binding.tvDelete).setOnClickListener(new EventDetailsClickListener(this, 2));
    }
}
