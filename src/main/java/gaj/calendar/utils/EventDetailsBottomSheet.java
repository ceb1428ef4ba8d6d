/*
 * Shows read-only details of one calendar event in a bottom sheet, with edit and delete actions
 * for events of type 10. newInstance packs the event as Gson JSON, the date as a Serializable
 * LocalDate and a fallback name into the arguments; onCreate picks a theme from shared preferences
 * and reads them back; onCreateView binds the views by hand, sets action visibility and calls
 * initView to fill text and show or hide each section. Edit opens EditEventsActivity through the
 * host activity, while delete asks for confirmation in a separate dialog, removes the event
 * through Utils and then notifies the EventDetailsCallback.
 */
package gaj.calendar.utils;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.BaseActivity;
import androidx.core.BottomSheetEventDetailsBinding;
import androidx.core.widget.NestedScrollView;
import androidx.preference.PreferenceManager;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;

import gaj.calendar.R;
import gaj.calendar.activity.EditEventsActivity;
import gaj.calendar.model.Event;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class EventDetailsBottomSheet extends BottomSheetDialogFragment {
    BottomSheetEventDetailsBinding binding;
    /**
     * Static, so one value is shared by every instance; onCreateView resets it to false each time
     * a sheet is built.
     */
    public static boolean isDelete = false;
    /**
     * Name shown only when no event could be read from the arguments.
     */
    String eventName;
    /**
     * Date the sheet was opened for; it is displayed when the event's start date is 0.
     */
    LocalDate eventDate;
    Event event;

    private EventDetailsCallback eventDetailsCallback;
    /**
     * Host activity captured in onCreate; the dialog, intent, toast and delete call all use it
     * instead of the fragment's context.
     */
    private BaseActivity activity;

    /**
     * The confirmation dialog is built on the host activity, not on this sheet, so dismissing the
     * sheet right after showing it leaves the dialog open.
     */
    public static void onDeleteClick(EventDetailsBottomSheet fragment, View v) {
        fragment.showDeleteDialog();
        fragment.dismiss();
    }

    public static void onEditClick(EventDetailsBottomSheet fragment, View v) {
        Intent intent = new Intent(fragment.activity, EditEventsActivity.class);
        intent.putExtra("event_details", fragment.event);
        intent.putExtra("event_time", fragment.eventDate);
        // The request is started from the host activity, so the result with request code 11
        // arrives in that activity's onActivityResult rather than in this fragment.
        fragment.activity.startActivityForResult(intent, 11);
        fragment.dismiss();
    }

    public static void onConfirmDelete(EventDetailsBottomSheet fragment, Dialog dialog, View v) {
        // Only a true result from Utils.addUpdateDeleteEvent shows the toast, closes the dialog,
        // notifies the callback and dismisses the sheet; on false the non-cancelable dialog stays
        // open until cancel is tapped.
        if (Utils.addUpdateDeleteEvent(fragment.activity, fragment.event, 3)) {
            Toast.makeText(fragment.activity, R.string.delete_sucessfully, Toast.LENGTH_SHORT).show();
            dialog.dismiss();
            // The callback is optional; without setEventDetailsCallback the deletion still happens
            // but no host is told.
            if (fragment.eventDetailsCallback != null) {
                fragment.eventDetailsCallback.onDeleteEvent(fragment.event);
            }
            fragment.dismiss();
        }
    }

    public static void onCancelDelete(Dialog dialog, View v) {
        dialog.dismiss();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_sheet_event_details, container, false);

        // Every view is required; the id of the first missing one is reported after this block
        int missingId = R.id.alertEventLayout;
        // Each lookup first stores its id in missingId, so a break leaves the id of the view that
        // failed; cv_eventDetails, eventShowAs, svParent and tvTitle are only checked for presence
        // and are not passed to the binding.
        bindViews:
        {
            LinearLayout alertEventLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.alertEventLayout);
            if (alertEventLayout == null) break bindViews;
            missingId = R.id.card_details;
            LinearLayout cardDetails = (LinearLayout) ViewBindings.findChildViewById(view, R.id.card_details);
            if (cardDetails == null) break bindViews;
            missingId = R.id.cv_eventDetails;
            if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.cv_eventDetails) == null) break bindViews;
            missingId = R.id.eventAlert;
            TextView eventAlertView = (TextView) ViewBindings.findChildViewById(view, R.id.eventAlert);
            if (eventAlertView == null) break bindViews;
            missingId = R.id.eventName;
            TextView eventNameView = (TextView) ViewBindings.findChildViewById(view, R.id.eventName);
            if (eventNameView == null) break bindViews;
            missingId = R.id.eventNotes;
            TextView eventNotesView = (TextView) ViewBindings.findChildViewById(view, R.id.eventNotes);
            if (eventNotesView == null) break bindViews;
            missingId = R.id.eventRepeat;
            TextView eventRepeatView = (TextView) ViewBindings.findChildViewById(view, R.id.eventRepeat);
            if (eventRepeatView == null) break bindViews;
            missingId = R.id.eventShowAs;
            if ((TextView) ViewBindings.findChildViewById(view, R.id.eventShowAs) == null) break bindViews;
            missingId = R.id.eventTime;
            TextView eventTimeView = (TextView) ViewBindings.findChildViewById(view, R.id.eventTime);
            if (eventTimeView == null) break bindViews;
            missingId = R.id.notesLayout;
            LinearLayout notesLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.notesLayout);
            if (notesLayout == null) break bindViews;
            missingId = R.id.repeatEventLayout;
            LinearLayout repeatEventLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.repeatEventLayout);
            if (repeatEventLayout == null) break bindViews;
            missingId = R.id.showAsEventLayout;
            LinearLayout showAsEventLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.showAsEventLayout);
            if (showAsEventLayout == null) break bindViews;
            missingId = R.id.svParent;
            if ((NestedScrollView) ViewBindings.findChildViewById(view, R.id.svParent) == null) break bindViews;
            missingId = R.id.tv_delete;
            TextView deleteView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_delete);
            if (deleteView == null) break bindViews;
            missingId = R.id.tv_edit;
            TextView editView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_edit);
            if (editView == null) break bindViews;
            missingId = R.id.tvTitle;
            if ((TextView) ViewBindings.findChildViewById(view, R.id.tvTitle) == null) break bindViews;
            missingId = R.id.txt_all_day;
            TextView allDayView = (TextView) ViewBindings.findChildViewById(view, R.id.txt_all_day);
            if (allDayView == null) break bindViews;
            missingId = R.id.vAlertEventLayout;
            View vAlertEventLayout = ViewBindings.findChildViewById(view, R.id.vAlertEventLayout);
            if (vAlertEventLayout == null) break bindViews;
            missingId = R.id.vNotesLayout;
            View vNotesLayout = ViewBindings.findChildViewById(view, R.id.vNotesLayout);
            if (vNotesLayout == null) break bindViews;

            // The argument order must match the binding's constructor, and the root is cast to
            // ConstraintLayout, so the layout's root must be one.
            binding = new BottomSheetEventDetailsBinding((ConstraintLayout) view, alertEventLayout, cardDetails, eventAlertView, eventNameView,
                    eventNotesView, eventRepeatView, eventTimeView, notesLayout, repeatEventLayout, showAsEventLayout,
                    deleteView, editView, allDayView, vAlertEventLayout, vNotesLayout);

            // Together with the next check, edit and delete stay visible only when an event was
            // read and its type is 10.
            if (event != null && event.getType() != 10) {
                binding.tvEdit.setVisibility(View.GONE);
                binding.tvDelete.setVisibility(View.GONE);
            }

            if (event == null) {
                binding.tvEdit.setVisibility(View.GONE);
                binding.tvDelete.setVisibility(View.GONE);
            }

            isDelete = false;

            // Hidden up front; initView recomputes it when an event exists, so it stays hidden
            // only in the no-event case.
            binding.cardDetails.setVisibility(View.GONE);

            initView();

            binding.tvEdit.setOnClickListener(v -> onEditClick(this, v));
            binding.tvDelete.setOnClickListener(v -> onDeleteClick(this, v));

            return binding.rootLayout;
        }
        // Reached only by a break above, so this always throws, naming the first required view the
        // layout lacks.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Gson writes a null event as the JSON text null, which onCreate reads back as a null event,
     * so passing null makes the sheet show only eventName and hide edit and delete.
     */
    public static EventDetailsBottomSheet newInstance(Event event, LocalDate date, String eventName) {
        EventDetailsBottomSheet fragment = new EventDetailsBottomSheet();
        Bundle bundle = new Bundle();
        bundle.putSerializable("eventDate", date);
        bundle.putString("event", new Gson().toJson(event));
        bundle.putString("eventName", eventName);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Maps a stored English alert label, ignoring case, to a localized string. Null and "None"
     * give alert_none; unlisted labels keep their text with "mins before" swapped for the
     * localized minutes_before, so "20 mins before" becomes "20 " followed by that string.
     */
    public String eventAlert(String alert) {

        if (alert != null && !alert.equalsIgnoreCase("None")) {
            if (alert.equalsIgnoreCase("At time of event")) {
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
                return alert.replace("mins before", getString(R.string.minutes_before));
            }
        } else {
            return getString(R.string.alert_none);
        }
    }

    /**
     * Null, empty, "Never" and any unrecognised value all give repeat_never; only the Every Day,
     * Week, Month and Year labels, matched ignoring case, map to their own strings.
     */
    public String eventRepeat(String repeat) {

        if (repeat != null) {
            if (repeat.equalsIgnoreCase(""))
                return getString(R.string.repeat_never);
            else if (repeat.equalsIgnoreCase("Every Day")) {
                return getString(R.string.repeat_every_day);
            } else if (repeat.equalsIgnoreCase("Every Week")) {
                return getString(R.string.repeat_every_week);
            } else if (repeat.equalsIgnoreCase("Every Month")) {
                return getString(R.string.repeat_every_month);
            } else if (repeat.equalsIgnoreCase("Every Year")) {
                return getString(R.string.repeat_every_year);
            } else if (repeat.equalsIgnoreCase("Never")) {
                return getString(R.string.repeat_never);
            }
        } else {
            return getString(R.string.repeat_never);
        }
        return getString(R.string.repeat_never);
    }

    /**
     * Must run after binding is set, since every branch writes to it; onCreateView calls it right
     * after building the binding.
     */
    public void initView() {
        if (event != null) {
            binding.eventName.setText(event.getEventname());
            binding.eventAlert.setText(eventAlert(event.getAlert()));

            // A non-empty repeat value shows alertEventLayout and its divider vAlertEventLayout;
            // the alert value below controls repeatEventLayout instead.
            if (event.getRepeateEvent() != null && !event.getRepeateEvent().equalsIgnoreCase("")) {
                binding.eventRepeat.setText(eventRepeat(event.getRepeateEvent()));
                binding.alertEventLayout.setVisibility(View.VISIBLE);
                binding.vAlertEventLayout.setVisibility(View.VISIBLE);
            } else {
                binding.alertEventLayout.setVisibility(View.GONE);
                binding.vAlertEventLayout.setVisibility(View.GONE);
            }

            // The alert row also requires getShowAs to differ from a single space.
            if (event.getAlert() != null && !event.getAlert().equalsIgnoreCase("") && !event.getShowAs().equalsIgnoreCase(" ")) {
                binding.eventAlert.setText(eventAlert(event.getAlert()));
                binding.repeatEventLayout.setVisibility(View.VISIBLE);
            } else
                binding.repeatEventLayout.setVisibility(View.GONE);

            if (event.getNotes() != null && !event.getNotes().equalsIgnoreCase("")) {
                binding.eventNotes.setText(event.getNotes());
                binding.notesLayout.setVisibility(View.VISIBLE);
                binding.vNotesLayout.setVisibility(View.VISIBLE);
            } else {
                // The placeholder text is set, but the notes row and its divider are hidden, so it
                // is not seen.
                binding.eventNotes.setText(R.string.add);
                binding.notesLayout.setVisibility(View.GONE);
                binding.vNotesLayout.setVisibility(View.GONE);
            }

            // The details card shows when at least one of alertEventLayout, repeatEventLayout or
            // notesLayout is visible.
            if (binding.alertEventLayout.getVisibility() == View.VISIBLE || binding.repeatEventLayout.getVisibility() == View.VISIBLE || binding.notesLayout.getVisibility() == View.VISIBLE) {
                binding.cardDetails.setVisibility(View.VISIBLE);
            } else {
                binding.cardDetails.setVisibility(View.GONE);
            }

            // Types 10 and 11 show the all-day label only for all-day events; every other type
            // always shows it.
            if (event.getType() == 10 || event.getType() == 11) {
                if (event.isAllDay())
                    binding.txtAllDay.setVisibility(View.VISIBLE);
                else
                    binding.txtAllDay.setVisibility(View.GONE);
            } else
                binding.txtAllDay.setVisibility(View.VISIBLE);

            // With a start date of 0 the date passed to newInstance is shown instead, taken at the
            // start of that day in the device's default time zone.
            if (event.getEventStartDate() != 0) {
                // The pattern gives abbreviated weekday, a comma, two-digit day, abbreviated month
                // and four-digit year.
                String displayDate = DateFormat.format("EEE, dd MMM yyyy", new Date(event.getEventStartDate())).toString();

                if (event.isAllDay()) {
                    binding.eventTime.setText(displayDate);
                } else {
                    String date;
                    // Only type 10 events that are not all-day and have a non-zero start time get
                    // the time appended; others show the date alone.
                    if (event.getType() == 10 && event.getEventStartTime() != 0) {
                        date = displayDate + " " + Utils.getTimeString(event.getEventStartTime());
                    } else {
                        date = displayDate;
                    }
                    binding.eventTime.setText(date);
                }
            } else {
                CharSequence displayDate = DateFormat.format("EEE, dd MMM yyyy", new Date(eventDate.atStartOfDay().atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()));
                binding.eventTime.setText(displayDate.toString());
            }

            // For type 20 the summary, when non-empty, is inserted at the front of the country
            // holiday list, and a non-empty list keeps the card visible even when the three rows
            // are hidden.
            if (event.getType() == 20) {
                List<String> countryCodeList = event.getCountryHolidayList();
                
                // A null list is replaced by an empty one so the summary can still be added and
                // the size checked.
                if (countryCodeList == null) countryCodeList = new ArrayList<>();
                
                if (event.getSummary() != null && !event.getSummary().equalsIgnoreCase(""))
                    countryCodeList.add(0, event.getSummary());
                    
                if(countryCodeList.size() != 0) {
                    if (binding.cardDetails.getVisibility() == View.GONE) {
                        binding.cardDetails.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (binding.alertEventLayout.getVisibility() == View.VISIBLE || binding.repeatEventLayout.getVisibility() == View.VISIBLE || binding.notesLayout.getVisibility() == View.VISIBLE) {
                        binding.cardDetails.setVisibility(View.VISIBLE);
                    } else {
                        binding.cardDetails.setVisibility(View.GONE);
                    }
                }
            } else {
                if (binding.alertEventLayout.getVisibility() == View.VISIBLE || binding.repeatEventLayout.getVisibility() == View.VISIBLE || binding.notesLayout.getVisibility() == View.VISIBLE) {
                    binding.cardDetails.setVisibility(View.VISIBLE);
                } else {
                    binding.cardDetails.setVisibility(View.GONE);
                }
            }
            // The show-as row is hidden for every event.
            binding.showAsEventLayout.setVisibility(View.GONE);
        } else
            binding.eventName.setText(eventName);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = requireContext();
        // Any stored value other than "dark" selects the light theme; a missing preference counts
        // as dark.
        String appTheme = PreferenceManager.getDefaultSharedPreferences(context).getString("general_theme", "dark");
        setStyle(0, appTheme.equals("dark") ? R.style.EditEventBottomSheetThemeDark : R.style.EditEventBottomSheetThemeLight);

        // The host must be a BaseActivity, or the cast throws.
        activity = (BaseActivity) requireActivity();

        Bundle bundle = getArguments();
        if (bundle != null) {
            // API 33 and later use the typed getSerializable; earlier versions read the "eventDate" key
            // directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                eventDate = bundle.getSerializable("eventDate", LocalDate.class);
            } else
                eventDate = (LocalDate) bundle.getSerializable("eventDate");

            // The "{}" fallback makes Gson build an Event with default fields when the event key
            // is absent; newInstance always sets that key.
            eventName = bundle.getString("eventName", "");
            String eventString = bundle.getString("event", "{}");
            event = new Gson().fromJson(eventString, Event.class);
        }
    }

    public void setEventDetailsCallback(EventDetailsCallback callback) {
        this.eventDetailsCallback = callback;
    }

    @SuppressLint("ResourceType")
    public void showDeleteDialog() {

        Dialog dialog = new Dialog(activity);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(R.layout.dialog_delete);
        // Not cancelable, so back presses and outside taps do nothing; only the cancel action or a
        // successful delete closes it.
        dialog.setCancelable(false);

        TextView deleteText = dialog.findViewById(R.id.actionDelete);
        TextView deleteDescription = dialog.findViewById(R.id.deleteDescription);
        deleteDescription.setText(getString(R.string.delete_confirmation));

        dialog.findViewById(R.id.actionCancel).setOnClickListener(v -> {
            onCancelDelete(dialog, v);
        });
        deleteText.setOnClickListener(v -> {
            onConfirmDelete(EventDetailsBottomSheet.this, dialog, v);
        });

        dialog.show();
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
