/*
 * Covers the event features through their screens. These include saving from the new-event form
 * and reading from the phone calendar, the form's checks, the repeat and alert pickers, editing
 * and deleting. Alert alarms and the notifications they post are also covered. Events are stored
 * in the app database through Utils and mirrored to the fake phone calendar that AppTest installs.
 * Most steps settle the main looper after a change, so the screen's posted work runs before the
 * next click or check.
 */
package gaj.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.SystemClock;
import android.provider.CalendarContract;

import androidx.core.NewEventClickListener;

import gaj.calendar.activity.AlertsActivity;
import gaj.calendar.activity.EditEventsActivity;
import gaj.calendar.activity.EventDetailsActivity;
import gaj.calendar.activity.MainActivity;
import gaj.calendar.activity.NewEventActivity;
import gaj.calendar.activity.RepeatActivity;
import gaj.calendar.alertNotification.NotificationBroadcaster;
import gaj.calendar.model.Event;
import gaj.calendar.utils.Utils;

import java.time.LocalDate;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EventsTest extends AppTest {

    /**
     * The form is built and settled so its initial start and end times and posted setup are in
     * place before a test edits it.
     */
    private NewEventActivity form() {
        NewEventActivity activity = Robolectric.buildActivity(NewEventActivity.class).setup().get();
        settle();
        return activity;
    }

    /**
     * Asserting exactly one event catches both a missed save and a duplicated one.
     */
    private static Event only(List<Event> events) {
        assertEquals(1, events.size());
        return events.get(0);
    }

    @Test
    public void newEventIsStoredInTheAppAndThePhoneCalendar() {
        NewEventActivity activity = form();
        activity.binding.eventNameEditText.setText("Dentist");
        activity.binding.noteText.setText("Bring the card");
        // Only the name and note are filled, so the stored event shows the form's defaults: type
        // 10, repeat Never and alert None.
        activity.binding.tvSave.performClick();
        Event stored = only(Utils.getAllEventListDao(app));
        assertEquals("Dentist", stored.getEventname());
        assertEquals(10, stored.getType());
        assertEquals("Never", stored.getRepeateEvent());
        assertEquals("None", stored.getAlert());
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The query names title and status, and the fake provider adds any column missing from the
        // table, so the query succeeds even before those columns are written.
        try (Cursor row = app.getContentResolver().query(CalendarContract.Events.CONTENT_URI, new String[]{"title", CalendarContract.Events.STATUS}, null, null, null)) {
            assertTrue(row.moveToFirst());
            assertEquals("Dentist", row.getString(0));
            assertEquals(CalendarContract.Events.STATUS_CONFIRMED, row.getInt(1));
        }
    }

    @Test
    public void eventsFoundInThePhoneCalendarShowInTheMonth() {
        // Day 4 of the current month is used so the inserted row falls in the month MainActivity
        // opens on.
        LocalDate day = LocalDate.now().withDayOfMonth(4);
        long start = day.atTime(9, 0).atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
        ContentValues row = new ContentValues();
        row.put(CalendarContract.Events.TITLE, "Board meeting");
        row.put(CalendarContract.Events.DTSTART, start);
        row.put(CalendarContract.Events.DTEND, start + 3_600_000L);
        row.put(CalendarContract.Events.ORGANIZER, "me@example.com");
        row.put(CalendarContract.Events.CALENDAR_ID, 1);
        row.put(CalendarContract.Events.STATUS, CalendarContract.Events.STATUS_CONFIRMED);
        // The row is written straight into the phone calendar, so it reaches the month only
        // through the app's own reading of the provider.
        app.getContentResolver().insert(CalendarContract.Events.CONTENT_URI, row);
        MainActivity month = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        // eventsByDate is keyed by LocalDate, and the imported event is expected not to be marked
        // complete.
        assertEquals("Board meeting", month.eventsByDate.get(day).get(0).getEventname());
        assertFalse(month.eventsByDate.get(day).get(0).getComplete());
    }

    @Test
    public void theFormRefusesAMissingNameASpecialFirstCharacterAndAnEndBeforeTheStart() {
        NewEventActivity activity = form();
        // With an empty name, the error is set on the name field and no toast is shown.
        activity.binding.tvSave.performClick();
        assertEquals(activity.getString(R.string.please_enter_event_Name), activity.binding.eventNameEditText.getError().toString());

        activity.binding.eventNameEditText.setText("#party");
        // Settling after each field change lets the form's watchers run before the save is tried.
        settle();
        activity.binding.tvSave.performClick();
        // A name starting with # is refused by a toast.
        assertEquals(activity.getString(R.string.event_name_cannot_start_with_special_characters), ShadowToast.getTextOfLatestToast());

        activity.binding.eventNameEditText.setText("Party");
        activity.endMillis = LocalDate.now().atTime(12, 0).atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
        // With end at noon and start an hour earlier, this save is still refused with the
        // start-after-end toast and nothing is stored.
        activity.startMillis = activity.endMillis - 3_600_000L;
        settle();
        activity.binding.tvSave.performClick();
        assertEquals(activity.getString(R.string.start_time_can_not_be_after_the_end_time), ShadowToast.getTextOfLatestToast());
        assertTrue(Utils.getAllEventListDao(app).isEmpty());

        activity.binding.allDaySwitch.setChecked(true);
        // With all-day on, a start a whole day before the end is refused too (nothing is stored),
        // while a one-hour gap is then saved as an all-day event.
        activity.startMillis = activity.endMillis - 86_400_000L;
        settle();
        activity.binding.tvSave.performClick();
        assertTrue(Utils.getAllEventListDao(app).isEmpty());
        activity.startMillis = activity.endMillis - 3_600_000L;
        settle();
        activity.binding.tvSave.performClick();
        Event allDay = only(Utils.getAllEventListDao(app));
        assertTrue(allDay.isAllDay());
    }

    @Test
    public void repeatAndAlertPickersReturnTheirChoiceToTheForm() {
        ActivityController<RepeatActivity> repeat = Robolectric.buildActivity(RepeatActivity.class).setup();
        repeat.get().findViewById(R.id.everyWeek).performClick();
        // The pickers return their choice as a position index: every week is 2, and the
        // one-hour-before alert is 6.
        assertEquals(2, shadowOf(repeat.get()).getResultIntent().getIntExtra("position", -1));

        ActivityController<AlertsActivity> alerts = Robolectric.buildActivity(AlertsActivity.class).setup();
        alerts.get().findViewById(R.id.be41Hour).performClick();
        assertEquals(6, shadowOf(alerts.get()).getResultIntent().getIntExtra("position", -1));

        NewEventActivity activity = form();
        activity.binding.repeatEventLayout.performClick();
        // Tapping the repeat row opens RepeatActivity for a result rather than picking in place.
        assertEquals(RepeatActivity.class.getName(), shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
        // Request 222 feeds the repeat text and 111 the alert text. Alert position 50 comes with a
        // mins extra of 45, which the form shows as a custom alert.
        activity.onActivityResult(222, Activity.RESULT_OK, new Intent().putExtra("position", 2));
        activity.onActivityResult(111, Activity.RESULT_OK, new Intent().putExtra("position", 50).putExtra("mins", 45));
        assertEquals(activity.getString(R.string.repeat_every_week), activity.binding.repeatText.getText().toString());
        // key turns the shown, possibly translated text back into the stored value; its last
        // argument is true for alert texts and false for repeat texts.
        assertEquals("Every Week", NewEventClickListener.key(activity, activity.binding.repeatText.getText().toString(), false));
        assertEquals("45 mins before", NewEventClickListener.key(activity, activity.binding.alertText.getText().toString(), true));
        assertEquals("1 hour before", NewEventClickListener.key(activity, activity.getString(R.string.alert_1_hour_before), true));
    }

    @Test
    public void editingAnEventUpdatesIt() {
        long noon = LocalDate.now().atTime(12, 0).atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
        Utils.addUpdateDeleteEvent(app, new Event("Lunch", LocalDate.now().toString(), 0L, "Never", "None", "", noon, noon + 3_600_000L,
                noon, noon + 3_600_000L, null, false, 10, "Bring the card"), 1);
        ContentValues confirmed = new ContentValues();
        confirmed.put(CalendarContract.Events.STATUS, CalendarContract.Events.STATUS_CONFIRMED);
        // Marking the phone rows confirmed lets the test check, once the update is saved, that it
        // keeps that status.
        app.getContentResolver().update(CalendarContract.Events.CONTENT_URI, confirmed, null, null);
        EditEventsActivity activity = Robolectric.buildActivity(EditEventsActivity.class,
                new Intent(app, EditEventsActivity.class).putExtra("event_details", only(Utils.getAllEventListDao(app)))).setup().get();
        assertEquals("Bring the card", activity.binding.noteText.getText().toString());
        activity.binding.eventNameEditText.setText("Long lunch");
        long end = activity.endTimeMillis;
        activity.binding.allDaySwitch.setChecked(true);
        // An all-day end a day before the start is refused by a toast, and the stored name stays
        // Lunch.
        activity.endTimeMillis = activity.startTimeMillis - 86_400_000L;
        activity.binding.tvSave.performClick();
        assertEquals(activity.getString(R.string.start_time_can_not_be_after_the_end_time), ShadowToast.getTextOfLatestToast());
        assertEquals("Lunch", only(Utils.getAllEventListDao(app)).getEventname());
        // Restoring the original end makes the same edit pass, so the rename is stored and the
        // screen finishes.
        activity.endTimeMillis = end;
        settle();
        activity.binding.tvSave.performClick();
        assertEquals("Long lunch", only(Utils.getAllEventListDao(app)).getEventname());
        assertTrue(activity.isFinishing());
        try (Cursor row = app.getContentResolver().query(CalendarContract.Events.CONTENT_URI, new String[]{CalendarContract.Events.STATUS}, null, null, null)) {
            assertTrue(row.moveToFirst());
            assertEquals(CalendarContract.Events.STATUS_CONFIRMED, row.getInt(0));
        }
    }

    @Test
    public void detailsScreenDeletesTheEventAfterAsking() {
        saveEvent("Concert", LocalDate.now());
        Event stored = only(Utils.getAllEventListDao(app));
        EventDetailsActivity activity = Robolectric.buildActivity(EventDetailsActivity.class,
                new Intent(app, EventDetailsActivity.class).putExtra("event_type", 1).putExtra("event_details", stored)
                        .putExtra("event_name", stored.getEventname()).putExtra("event_time", LocalDate.now())).setup().get();
        activity.findViewById(R.id.tv_delete).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Deleting takes two clicks: the details screen's delete opens a dialog, and only its
        // delete action removes the event.
        dialog.findViewById(R.id.actionDelete).performClick();
        assertTrue(Utils.getAllEventListDao(app).isEmpty());
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("delete", false));
        // The last broadcast the app sent announces the deletion, so other screens can refresh.
        assertEquals("com.example.ACTION_DATA_DELETED", shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1).getAction());
    }

    @Test
    public void alertForALaterTimeSetsItsAlarmAndFiringItPostsTheNotification() {
        // This aligns Robolectric's SystemClock with the wall clock the times below are computed
        // from.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        NewEventActivity activity = form();
        activity.binding.eventNameEditText.setText("Standup");
        activity.binding.alertText.setText(activity.getString(R.string.alert_1_hour_before));
        // Now is truncated to the whole minute, then three hours are added, so the expected
        // trigger is an exact millisecond value. For example, 09:20:30 gives 12:20:00 and the
        // alarm is expected at 11:20:00.
        long later = System.currentTimeMillis() / 60_000L * 60_000L + 3 * 3_600_000L;
        activity.endMillis = later;
        activity.startMillis = later + 3_600_000L;
        activity.binding.tvSave.performClick();
        settle();
        AlarmManager alarms = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).peekNextScheduledAlarm();
        assertNotNull(alarm);
        // The alarm is expected one hour before the value placed in endMillis, matching the
        // one-hour-before alert text set above.
        assertEquals(later - 3_600_000L, alarm.getTriggerAtMs());
        Intent fires = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(NotificationBroadcaster.class.getName(), fires.getComponent().getClassName());
        // Firing the scheduled alarm delivers its intent to NotificationBroadcaster, which posts a
        // notification whose id is the stored event's id.
        shadowOf(alarms).fireAlarm(alarm);
        settle();
        Notification posted = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(only(Utils.getAllEventListDao(app)).getEventId());
        assertEquals("Standup", shadowOf(posted).getContentTitle().toString());
    }

    @Test
    public void alertNotificationOpensTheEventsDetails() {
        saveEvent("Flight", LocalDate.now());
        Event stored = only(Utils.getAllEventListDao(app));
        // The receiver reads noty_id as a string and uses its number as the notification id.
        new NotificationBroadcaster().onReceive(app, new Intent().putExtra("noty_id", String.valueOf(stored.getEventId()))
                .putExtra("event_name", "Flight").putExtra("event_time", "now"));
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification posted = shadowOf(manager).getNotification(stored.getEventId());
        assertNotNull(posted);
        assertEquals("Flight", shadowOf(posted).getContentTitle().toString());
        Event hotel = saveEvent("Hotel", LocalDate.now());
        // A second notification is posted before the first one's content intent is read. The first
        // must still carry its own event's id, so later notifications do not overwrite earlier
        // pending intents.
        new NotificationBroadcaster().onReceive(app, new Intent().putExtra("noty_id", String.valueOf(hotel.getEventId())));
        Intent opens = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(EventDetailsActivity.class.getName(), opens.getComponent().getClassName());
        // In the intent that opens EventDetailsActivity, noty_id is an int, unlike the string the
        // receiver was given.
        assertEquals(stored.getEventId(), opens.getIntExtra("noty_id", -1));
        assertEquals(hotel.getEventId(), shadowOf(shadowOf(manager).getNotification(hotel.getEventId()).contentIntent).getSavedIntent().getIntExtra("noty_id", -1));
    }

    @Test
    public void detailsSheetFromTheMonthDeletesTheEvent() {
        saveEvent("Yoga", LocalDate.now());
        Event stored = only(Utils.getAllEventListDao(app));
        MainActivity month = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        // onEventClick shows the details as the month's first fragment. Each later step is
        // settled, because the sheet, the dialog and the deletion all run through posted work.
        month.onEventClick(stored, LocalDate.now(), 0);
        settle();
        month.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.tv_delete).performClick();
        settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.actionDelete).performClick();
        settle();
        assertTrue(Utils.getAllEventListDao(app).isEmpty());
    }

    @Test
    public void eventDatesParseAndBadOnesGiveNull() {
        assertEquals(LocalDate.of(2026, 3, 9), Utils.getLocalDate("2026-03-09"));
        // Only ISO yyyy-MM-dd dates parse; other formats and blank text give null rather than an
        // exception.
        assertNull(Utils.getLocalDate("09/03/2026"));
        assertNull(Utils.getLocalDate(" "));
        // An event built from a parseable date gets a nonzero time in milliseconds.
        assertFalse(new Event("A", "2026-03-09", 10, true, false, "").getTimeInLong() == 0L);
    }
}
