/*
 * Bridges the app's Event model and the Android calendar provider. addCalendarEvent and
 * updateCalendarEvent turn an Event into an Events row plus Reminders rows, readCalendarEvents
 * turns provider rows back into Events, and deleteCalendarEvent removes both. Repeat and alert
 * settings travel as display strings such as "Every Week" or "10 minutes before". Private helpers
 * translate those strings to and from RRULE text and reminder minutes in matching pairs. Each
 * write targets the calendar id from listCalendarId, and readCalendarEventSearch checks
 * READ_CALENDAR before reading.
 */
package gaj.calendar.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.CalendarContract;

import gaj.calendar.model.Event;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

public class EventUtility {
    /**
     * Inserts one Events row and its reminders, and returns the new row id, or -1 when the
     * provider returns no URI. Reminders are written only after the id is known, since each
     * Reminders row needs it.
     */
    public static long addCalendarEvent(Context context, ContentResolver contentResolver, Event event) {

        ContentValues values = new ContentValues();
        values.put(CalendarContract.Events.TITLE, event.getEventname());
        values.put(CalendarContract.Events.DTSTART, event.getEventStartDate());
        // An end date of 0 means "no end time": the row ends at its start, since the provider
        // refuses an event row without an end.
        values.put(CalendarContract.Events.DTEND, event.getEventEndDate() != 0 ? event.getEventEndDate() : event.getEventStartDate());
        values.put(CalendarContract.Events.DESCRIPTION, event.getNotes());
        values.put(CalendarContract.Events.EVENT_LOCATION, event.getSummary());
        // Takes the first calendar the provider lists, or the fixed fallback from listCalendarId
        // when none can be read.
        values.put(CalendarContract.Events.CALENDAR_ID, listCalendarId(context));
        values.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
        values.put(CalendarContract.Events.ALL_DAY, event.isAllDay() ? 1 : 0);
        values.put(CalendarContract.Events.HAS_ALARM, 1);
        // STATUS is the event's status (tentative, confirmed, cancelled), not completion, which
        // stays in the app's own table.
        values.put(CalendarContract.Events.STATUS, CalendarContract.Events.STATUS_CONFIRMED);
        // A null or empty repeat string stores a null RRULE. Any other string goes through
        // getRecurrenceRule, so "Never" or an unknown label stores an empty rule rather than null.
        if (event.getRepeateEvent() != null && !event.getRepeateEvent().isEmpty()) {
            values.put(CalendarContract.Events.RRULE, getRecurrenceRule(event.getRepeateEvent()));
        } else {
            values.putNull(CalendarContract.Events.RRULE);
        }
        Uri uri = contentResolver.insert(CalendarContract.Events.CONTENT_URI, values);

        // The provider's insert URI ends with the new row id, e.g. a path ending in /events/42
        // gives 42.
        long eventId = uri != null ? Long.parseLong(uri.getLastPathSegment()) : -1;
        if (eventId == -1) {
            return eventId;
        }
        // Clears any reminder rows already tied to this id, so only the ones derived from the
        // alert below remain.
        contentResolver.delete(CalendarContract.Reminders.CONTENT_URI, CalendarContract.Reminders.EVENT_ID + " = ?", new String[]{String.valueOf(eventId)});

        // A null alert adds no reminders. "None" or a label getAlertTimes cannot parse yields an
        // empty list and also adds none.
        if (event.getAlert() != null) {
            List<Integer> minutesBeforeList = getAlertTimes(event.getAlert());
            for (int minutesBefore : minutesBeforeList) {
                ContentValues reminderValues = new ContentValues();
                reminderValues.put(CalendarContract.Reminders.EVENT_ID, eventId);
                reminderValues.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
                reminderValues.put(CalendarContract.Reminders.MINUTES, minutesBefore);
                contentResolver.insert(CalendarContract.Reminders.CONTENT_URI, reminderValues);
            }
        }
        return eventId;
    }

    /**
     * Removes the event row by id, then any reminder rows pointing at it. An id with no matching
     * rows makes both deletes affect zero rows.
     */
    public static void deleteCalendarEvent(ContentResolver resolver, long eventId) {
        resolver.delete(ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventId), null, null);
        resolver.delete(CalendarContract.Reminders.CONTENT_URI, CalendarContract.Reminders.EVENT_ID + " = ?", new String[]{String.valueOf(eventId)});
    }

    /**
     * Inverse of getAlertTimes: known minute values become the labels it accepts, and any other
     * value uses the "<n> minutes before" form. For example, 45 gives "45 minutes before", which
     * getAlertTimes parses back to 45.
     */
    private static String getAlert(Integer i) {
        switch (i) {
            case 0:
                return "At time of event";
            case 5:
                return "5 minutes before";
            case 10:
                return "10 minutes before";
            case 15:
                return "15 minutes before";
            case 30:
                return "30 minutes before";
            case 60:
                return "1 hour before";
            case 1440:
                return "1 day before";
            default:
                return i + " minutes before";
        }
    }

    /**
     * Returns zero or one minute values for a display label; the list form lets callers loop over
     * the reminders to insert.
     */
    private static List<Integer> getAlertTimes(String alert) {
        List<Integer> minutesBeforeList = new ArrayList<>();

        switch (alert) {
            case "None":
                break;
            case "At time of event":
                minutesBeforeList.add(0);
                break;
            case "5 minutes before":
                minutesBeforeList.add(5);
                break;
            case "10 minutes before":
                minutesBeforeList.add(10);
                break;
            case "15 minutes before":
                minutesBeforeList.add(15);
                break;
            case "30 minutes before":
                minutesBeforeList.add(30);
                break;
            case "1 hour before":
                minutesBeforeList.add(60);
                break;
            case "1 day before":
                minutesBeforeList.add(1440);
                break;
            // Other labels are accepted only if they contain "minutes before" and start with an
            // integer. "45 minutes before" gives [45], "2 hours before" gives an empty list, and a
            // non-numeric first word makes parseInt throw NumberFormatException.
            default:
                String[] parts = alert.split(" ");
                if (alert.contains("minutes before")) {
                    int minutesBefore = Integer.parseInt(parts[0]);
                    minutesBeforeList.add(minutesBefore);
                }
                break;
        }
        return minutesBeforeList;
    }

    /**
     * Returns now when time is null or 0, otherwise that instant. In both cases seconds are
     * cleared, while milliseconds are left as they were.
     */
    public static Calendar getCalendarInstance(Long time) {
        Calendar calendar = Calendar.getInstance();
        if (time != null && time != 0) calendar.setTimeInMillis(time);
        calendar.set(Calendar.SECOND, 0);
        return calendar;
    }

    /**
     * Converts epoch milliseconds to the calendar date in the device's current zone, so the same
     * instant can give different dates in different zones.
     */
    public static LocalDate getDate(long timeInMillis) {
        return Instant.ofEpochMilli(timeInMillis)
                .atZone(ZoneId.systemDefault())
                .toLocalDate();
    }

    /**
     * Maps the four repeat labels to a daily, weekly, monthly or yearly rule with interval 1;
     * getRepeatEvent reverses this using only the FREQ value.
     */
    private static String getRecurrenceRule(String repeateEvent) {
        switch (repeateEvent) {
            case "Every Day":
                return "FREQ=DAILY;INTERVAL=1";
            case "Every Week":
                return "FREQ=WEEKLY;INTERVAL=1";
            case "Every Month":
                return "FREQ=MONTHLY;INTERVAL=1";
            case "Every Year":
                return "FREQ=YEARLY;INTERVAL=1";
            case "Never":
            default:
                return "";
        }
    }

    /**
     * Takes the FREQ value, not a whole rule. rrule must be non-null, since a switch on a null
     * String throws NullPointerException. Any other frequency, such as HOURLY, reads as "Never".
     */
    private static String getRepeatEvent(String rrule) {
        switch (rrule) {
            case "DAILY":
                return "Every Day";
            case "WEEKLY":
                return "Every Week";
            case "MONTHLY":
                return "Every Month";
            case "YEARLY":
                return "Every Year";
            case "":
            default:
                return "Never";
        }
    }

    /**
     * Splits str into ';'-separated key=value pairs and returns the value of the first pair whose
     * key matches exactly, e.g. ("FREQ=WEEKLY;INTERVAL=1", "FREQ") gives "WEEKLY". Pairs that do
     * not split into exactly two parts are skipped, and a missing key gives null.
     */
    public static String getValueForKey(String str, String key) {
        String[] pairs = str.split(";");
        for (String pair : pairs) {
            String[] keyValue = pair.split("=");
            if (keyValue.length == 2 && keyValue[0].equals(key)) {
                return keyValue[1];
            }
        }
        return null;
    }

    /**
     * Reads the DELETED flag of one event row. It returns false when the row does not exist or the
     * query returns no cursor, so false does not prove the event is present.
     */
    public static Boolean isEventDeleted(Context context, long eventId) {
        boolean isDeleted = false;
        String[] projection = new String[]{CalendarContract.Events.DELETED};
        String selection = CalendarContract.Events._ID + " = ?";
        String[] selectionArgs = new String[]{String.valueOf(eventId)};

        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = resolver.query(CalendarContract.Events.CONTENT_URI, projection, selection, selectionArgs, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                int isDeletedColumn = cursor.getColumnIndex(CalendarContract.Events.DELETED);
                isDeleted = cursor.getInt(isDeletedColumn) == 1;
            }
            cursor.close();
        }

        return isDeleted;
    }

    /**
     * Returns the _ID of the first row in the calendars table when READ_CALENDAR is granted.
     * Otherwise, or when there are no rows or the lookup throws, it falls back to 1, or to 3 on
     * API level 33 and above.
     */
    public static int listCalendarId(Context context) {
        int calendarId = 1;
        if (PermissionHandler.getInstance().hasPermission(context, Manifest.permission.READ_CALENDAR)) {
            String[] COLS = new String[]{
                    CalendarContract.Calendars._ID, CalendarContract.Calendars.CALENDAR_DISPLAY_NAME
            };
            try {
                // Any exception from the query or the parsing is printed and falls through to the
                // fallback id.
                Cursor cursor = context.getContentResolver().query(Uri.parse("content://com.android.calendar/calendars"), COLS, null, null, null);
                if (cursor.moveToFirst()) {
                    String CalName = cursor.getString(cursor.getColumnIndex(COLS[0]));
                    calendarId = Integer.parseInt(CalName);
                    cursor.close();
                    return calendarId;
                }
                cursor.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Applies only on the fallback path; an id read from the provider has already been
        // returned.
        if (Build.VERSION.SDK_INT >= 33) {
            calendarId = 3;
        }
        return calendarId;
    }

    /**
     * Returns an empty list instead of querying when the context is no longer active or
     * READ_CALENDAR is missing.
     */
    public static List<Event> readCalendarEventSearch(Context context) {
        if (AppUtils.isContextActive(context)
                && PermissionHandler.getInstance().hasPermission(context, Manifest.permission.READ_CALENDAR)) {
            return readCalendarEvents(context);
        }

        return new ArrayList<>();
    }

    /**
     * Queries Events with no selection and keeps rows that have a non-null organizer, are not
     * marked deleted, and whose organizer does not contain "#holiday@group" in any letter case.
     * Each kept row costs one extra Reminders query.
     */
    public static List<Event> readCalendarEvents(Context context) {
        ContentResolver contentResolver = context.getContentResolver();
        String[] eventProjection;

        eventProjection = new String[]{
                CalendarContract.Events._ID,
                CalendarContract.Events.TITLE,
                CalendarContract.Events.DTSTART,
                CalendarContract.Events.DTEND,
                CalendarContract.Events.DESCRIPTION,
                CalendarContract.Events.ALL_DAY,
                CalendarContract.Events.EVENT_LOCATION,
                CalendarContract.Events.STATUS,
                CalendarContract.Events.ORGANIZER,
                CalendarContract.Events.DELETED,
                CalendarContract.Events.RRULE
        };
        List<Event> events = new ArrayList<>();

        Cursor cursor = contentResolver.query(CalendarContract.Events.CONTENT_URI, eventProjection, null, null, null);

        if (cursor != null) {
            while (cursor.moveToNext()) {
                String organizer = cursor.getString(cursor.getColumnIndex(CalendarContract.Events.ORGANIZER));
                int isDeletedColumn = cursor.getColumnIndex(CalendarContract.Events.DELETED);
                int isDeleted = cursor.getInt(isDeletedColumn) == 1 ? 1 : 0;
                if (organizer != null && !organizer.toLowerCase().contains("#holiday@group") && isDeleted == 0) {
                    @SuppressLint("Range") int eventId = cursor.getInt(cursor.getColumnIndex(CalendarContract.Events._ID));
                    @SuppressLint("Range") String title = cursor.getString(cursor.getColumnIndex(CalendarContract.Events.TITLE));
                    @SuppressLint("Range") long startTimestamp = cursor.getLong(cursor.getColumnIndex(CalendarContract.Events.DTSTART));
                    @SuppressLint("Range") long endTimestamp = cursor.getLong(cursor.getColumnIndex(CalendarContract.Events.DTEND));
                    @SuppressLint("Range") String description = cursor.getString(cursor.getColumnIndex(CalendarContract.Events.DESCRIPTION));
                    @SuppressLint("Range") boolean allDay = cursor.getInt(cursor.getColumnIndex(CalendarContract.Events.ALL_DAY)) == 1;
                    @SuppressLint("Range") String rrule = cursor.getString(cursor.getColumnIndex(CalendarContract.Events.RRULE));

                    // STATUS says confirmed or not, never completed, so a provider row is not complete.
                    boolean isCompleteBoolean = false;

                    // selectedDate is the start day in the device's zone, formatted as yyyy-MM-dd.
                    // Calendar.MONTH counts from 0, hence the +1.
                    Calendar calendar = getCalendarInstance(startTimestamp);
                    String selectedDate = String.valueOf(LocalDate.of(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH)));

                    List<Integer> minutesBeforeList = new ArrayList<>();
                    Cursor reminderCursor = contentResolver.query(CalendarContract.Reminders.CONTENT_URI,
                            new String[]{CalendarContract.Reminders.MINUTES},
                            CalendarContract.Reminders.EVENT_ID + " = ?",
                            new String[]{String.valueOf(eventId)},
                            null
                    );
                    if (reminderCursor != null) {
                        while (reminderCursor.moveToNext()) {
                            @SuppressLint("Range") int minutesBefore = reminderCursor.getInt(reminderCursor.getColumnIndex(CalendarContract.Reminders.MINUTES));
                            minutesBeforeList.add(minutesBefore);
                        }
                        reminderCursor.close();
                    }

                    // Only the FREQ part decides the label, so "FREQ=WEEKLY;INTERVAL=2" still
                    // reads as "Every Week".
                    String repeatStr = "Never";
                    if (rrule != null && !rrule.isEmpty()) {
                        String frequency = getValueForKey(rrule, "FREQ");
                        repeatStr = getRepeatEvent(frequency);
                    }

                    // Only the first reminder returned sets the label; further reminders on the
                    // event are not reflected in it.
                    String alertStr = "None";
                    if (!minutesBeforeList.isEmpty()) {
                        int minutesBefore = minutesBeforeList.get(0);
                        alertStr = getAlert(minutesBefore);
                    }

                    Event event = new Event(title, selectedDate, 0L, repeatStr, alertStr, description, startTimestamp, endTimestamp, startTimestamp, endTimestamp, "", allDay, 10, description);
                    // The provider row id is set after construction so later updates and deletes
                    // can target this row.
                    event.setEventId(eventId);
                    event.setComplete(isCompleteBoolean);
                    events.add(event);
                }
            }
            cursor.close();
        }
        return events;
    }

    /**
     * Writes the same columns as addCalendarEvent except STATUS, so the event keeps its own status,
     * and except DTEND when the end date is 0, so the stored end time stays unchanged. Afterwards
     * the reminders are replaced wholesale.
     */
    public static void updateCalendarEvent(Context context, ContentResolver contentResolver, Event event) {
        ContentValues values = new ContentValues();
        values.put(CalendarContract.Events._ID, event.getEventId());
        values.put(CalendarContract.Events.TITLE, event.getEventname());
        values.put(CalendarContract.Events.DTSTART, event.getEventStartDate());
        if (event.getEventEndDate() != 0) {
            values.put(CalendarContract.Events.DTEND, event.getEventEndDate());
        }
        values.put(CalendarContract.Events.DESCRIPTION, event.getNotes());
        values.put(CalendarContract.Events.EVENT_LOCATION, event.getSummary());
        // Re-evaluates listCalendarId on each update, so the row is written to whatever calendar
        // it returns now.
        values.put(CalendarContract.Events.CALENDAR_ID, listCalendarId(context));
        values.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
        values.put(CalendarContract.Events.ALL_DAY, event.isAllDay() ? 1 : 0);
        values.put(CalendarContract.Events.HAS_ALARM, 1);
        if (event.getRepeateEvent() != null && !event.getRepeateEvent().isEmpty()) {
            values.put(CalendarContract.Events.RRULE, getRecurrenceRule(event.getRepeateEvent()));
        } else {
            values.putNull(CalendarContract.Events.RRULE);
        }

        // Targets the row through the id in the URI. If no row matches, nothing is updated, but
        // the reminder rewrite below still runs.
        contentResolver.update(ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, event.getEventId()), values, null, null);

        // Update reminders by deleting existing ones and adding the new ones
        contentResolver.delete(CalendarContract.Reminders.CONTENT_URI, CalendarContract.Reminders.EVENT_ID + " = ?", new String[]{String.valueOf(event.getEventId())});
        // The alert goes through the same getAlertTimes translation as on insert, so editing the
        // alert to "None" leaves the event with no reminders.
        if (event.getAlert() != null) {
            List<Integer> minutesBeforeList = getAlertTimes(event.getAlert());
            for (int minutesBefore : minutesBeforeList) {
                ContentValues reminderValues = new ContentValues();
                reminderValues.put(CalendarContract.Reminders.EVENT_ID, event.getEventId());
                reminderValues.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
                reminderValues.put(CalendarContract.Reminders.MINUTES, minutesBefore);
                contentResolver.insert(CalendarContract.Reminders.CONTENT_URI, reminderValues);
            }
        }
    }
}
