/*
 * Finds the stored copy of an event by case-insensitive name and exact start time, and copies its
 * id onto the passed event. It then builds a broadcast PendingIntent whose request code is that id
 * and whose extras carry the id, the name and a formatted time. Event alerts and their
 * cancellation both target NotificationBroadcaster with the same request code, so
 * AlarmManager.cancel finds the alarm set earlier. Task reminders target
 * NotificationTasksBroadcast and also match on type. Both scheduling methods set alarms through
 * setExactAlarm.
 */
package androidx.core;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.text.format.DateFormat;

import gaj.calendar.R;
import gaj.calendar.alertNotification.NotificationBroadcaster;
import gaj.calendar.alertNotification.NotificationTasksBroadcast;
import gaj.calendar.model.Event;
import gaj.calendar.utils.Utils;

import java.util.Calendar;

/**
 * Sets and cancels the exact alarms of event alerts (NotificationBroadcaster) and task reminders
 * (NotificationTasksBroadcast).
 */
public class EventReminderScheduler {
    /**
     * volatile makes the double-checked lazy creation in getInstance publish a fully built object
     * to other threads.
     */
    public static volatile EventReminderScheduler instance;
    /**
     * getInstance always creates the instance with type 0.
     */
    public int type;

    public EventReminderScheduler(int type) {
        this.type = type;
    }

    /**
     * Acts only on the first stored event that matches. If none matches, nothing is cancelled and
     * the event id is left as it was.
     */
    public static void cancelAlarmForEvent(Context context, Event event) {
        for (Event storedEvent : Utils.getAllEventListDao(context)) {
            if (storedEvent.getEventname().equalsIgnoreCase(event.getEventname()) && storedEvent.getEventStartTime() == event.getEventStartTime()) {
                event.setEventId(storedEvent.getEventId());
                Calendar startCalendar = Calendar.getInstance();
                startCalendar.setTimeInMillis(event.getEventStartTime());
                cancelEventAlarm(event.getEventId(), context, event.getEventname(), DateFormat.format("EEE, dd MMM, yyyy", startCalendar.getTimeInMillis()).toString());
                return;
            }
        }
    }

    /**
     * PendingIntent matching looks at the target class and the request code, not at extras. So the
     * name and time passed here need not equal the ones used when the alarm was set for this
     * cancel to hit it.
     */
    public static void cancelEventAlarm(int eventId, Context context, String eventName, String eventTime) {
        Intent intent = new Intent(context, NotificationBroadcaster.class);
        intent.putExtra("noty_id", String.valueOf(eventId));
        intent.putExtra("event_name", eventName);
        intent.putExtra("event_time", eventTime);
        // On API 31 and above the flags add FLAG_MUTABLE to FLAG_UPDATE_CURRENT, because the
        // platform requires a mutability flag there.
        PendingIntent broadcast = PendingIntent.getBroadcast(context, eventId, intent, Build.VERSION.SDK_INT >= 31 ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE : PendingIntent.FLAG_UPDATE_CURRENT);
        ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).cancel(broadcast);
    }

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * creating an instance.
     */
    public static EventReminderScheduler getInstance() {
        if (instance == null) {
            synchronized (EventReminderScheduler.class) {
                if (instance == null) {
                    instance = new EventReminderScheduler(0);
                }
            }
        }
        return instance;
    }

    /**
     * Finds the stored event, copies its id, turns the alert label into a unit count and a unit,
     * and schedules at start time minus that amount. The "none" alert cancels instead. The alarm
     * is set for any trigger that is not more than 90 seconds in the past.
     */
    public static void scheduleEventAlert(BaseActivity context, Event event) {
        for (Event storedEvent : Utils.getAllEventListDao(context)) {
            if (storedEvent.getEventname().equalsIgnoreCase(event.getEventname()) && storedEvent.getEventStartTime() == event.getEventStartTime()) {
                event.setEventId(storedEvent.getEventId());
                String alert = event.getAlert();
                // Index 2, the 10 minutes alert, has an empty case below, so it keeps this
                // starting value.
                int offset = 10;
                // Alert labels are matched by hash code first, then against the resource string
                int alertIndex;
                switch (alert.hashCode()) {
                    case -581249188:
                        alertIndex = alert.equals(context.getString(R.string.alert_15_minutes_before)) ? 3 : -1;
                        break;
                    case 325393362:
                        alertIndex = alert.equals(context.getString(R.string.alert_1_day_before)) ? 7 : -1;
                        break;
                    case 383073795:
                        alertIndex = alert.equals(context.getString(R.string.alert_30_minutes_before)) ? 4 : -1;
                        break;
                    case 454476081:
                        alertIndex = alert.equals(context.getString(R.string.alert_2_hours_before)) ? 8 : -1;
                        break;
                    case 504474103:
                        alertIndex = alert.equals(context.getString(R.string.alert_at_time_of_event)) ? 0 : -1;
                        break;
                    case 1023005406:
                        alertIndex = alert.equals(context.getString(R.string.alert_2_hour_before)) ? 6 : -1;
                        break;
                    case 1431827404:
                        alertIndex = alert.equals(context.getString(R.string.alert_1_hour_before)) ? 5 : -1;
                        break;
                    case 1752225724:
                        alertIndex = alert.equals(context.getString(R.string.alert_1_week_before)) ? 9 : -1;
                        break;
                    case 1826052395:
                        alertIndex = alert.equals(context.getString(R.string.alert_5_minute_before)) ? 1 : -1;
                        break;
                    case 1971421697:
                        alertIndex = alert.equals(context.getString(R.string.alert_10_minutes_before)) ? 2 : -1;
                        break;
                    case 2029746065:
                        alertIndex = alert.equals(context.getString(R.string.alert_custom)) ? 10 : -1;
                        break;
                    default:
                        alertIndex = -1;
                        break;
                }
                // Turns the alert index into a unit count. For example, "1 hour before" gives
                // index 5 and an offset of 1, and the unit lookup below then subtracts that 1 from
                // the hour.
                switch (alertIndex) {
                    case 0:
                    case 10:
                        offset = 0;
                        break;
                    case 1:
                        offset = 5;
                        break;
                    case 2:
                        break;
                    case 3:
                        offset = 15;
                        break;
                    case 4:
                        offset = 30;
                        break;
                    case 5:
                    case 7:
                    case 9:
                        offset = 1;
                        break;
                    case 6:
                    case 8:
                        offset = 2;
                        break;
                    // Labels that match none of the resources land here, including custom text.
                    // For a label whose first token is "45", the offset is 45. An empty label or a
                    // non-numeric first token throws NumberFormatException, which gives 0.
                    default:
                        // Custom alerts start with the number of units
                        try {
                            offset = Integer.parseInt(alert.split(" ")[0]);
                        } catch (Exception e) {
                            offset = 0;
                        }
                        break;
                }
                // The second lookup chooses the unit. It has no custom case, so custom and
                // unrecognised labels get -1 and fall to minutes.
                String alertLabel = event.getAlert();
                int unitIndex;
                switch (alertLabel.hashCode()) {
                    case -581249188:
                        unitIndex = alertLabel.equals(context.getString(R.string.alert_15_minutes_before)) ? 3 : -1;
                        break;
                    case 325393362:
                        unitIndex = alertLabel.equals(context.getString(R.string.alert_1_day_before)) ? 7 : -1;
                        break;
                    case 383073795:
                        unitIndex = alertLabel.equals(context.getString(R.string.alert_30_minutes_before)) ? 4 : -1;
                        break;
                    case 454476081:
                        unitIndex = alertLabel.equals(context.getString(R.string.alert_2_day_efore)) ? 8 : -1;
                        break;
                    case 504474103:
                        unitIndex = alertLabel.equals(context.getString(R.string.alert_at_time_of_event)) ? 0 : -1;
                        break;
                    case 1023005406:
                        unitIndex = alertLabel.equals(context.getString(R.string.alert_2_hours_before)) ? 6 : -1;
                        break;
                    case 1431827404:
                        unitIndex = alertLabel.equals(context.getString(R.string.alert_1_hour_before)) ? 5 : -1;
                        break;
                    case 1752225724:
                        unitIndex = alertLabel.equals(context.getString(R.string.alert_1_week_before)) ? 9 : -1;
                        break;
                    case 1826052395:
                        unitIndex = alertLabel.equals(context.getString(R.string.alert_5_minute_before)) ? 1 : -1;
                        break;
                    case 1971421697:
                        unitIndex = alertLabel.equals(context.getString(R.string.alert_10_minutes_before)) ? 2 : -1;
                        break;
                    default:
                        unitIndex = -1;
                        break;
                }
                String unit;
                // Index 0 gets the at_time unit, which matches none of the day, week, hour or
                // minute checks below. As a result, the alarm keeps the start date and time
                // unchanged.
                if (unitIndex != 0) {
                    switch (unitIndex) {
                        case 5:
                        case 6:
                            unit = context.getString(R.string.hour);
                            break;
                        case 7:
                        case 8:
                            unit = context.getString(R.string.day);
                            break;
                        case 9:
                            unit = context.getString(R.string.week);
                            break;
                        default:
                            unit = context.getString(R.string.minutes);
                            break;
                    }
                } else {
                    unit = context.getString(R.string.at_time);
                }
                Calendar startCalendar = Calendar.getInstance();
                startCalendar.setTimeInMillis(event.getEventStartTime());
                if (event.getAlert().equalsIgnoreCase(context.getString(R.string.alert_none))) {
                    cancelEventAlarm(event.getEventId(), context, event.getEventname(), DateFormat.format("EEE, dd MMM, yyyy", startCalendar.getTimeInMillis()).toString());
                } else {
                    int eventId = event.getEventId();
                    String eventname = event.getEventname();
                    int day = startCalendar.get(Calendar.DAY_OF_MONTH);
                    int month = startCalendar.get(Calendar.MONTH);
                    int year = startCalendar.get(Calendar.YEAR);
                    int hour = startCalendar.get(Calendar.HOUR_OF_DAY);
                    int minute = startCalendar.get(Calendar.MINUTE);
                    String eventTime = DateFormat.format("EEE, dd MMM, yyyy", startCalendar.getTimeInMillis()).toString();
                    Intent intent = new Intent(context, NotificationBroadcaster.class);
                    intent.putExtra("noty_id", String.valueOf(eventId));
                    intent.putExtra("event_name", eventname);
                    intent.putExtra("event_time", eventTime);
                    PendingIntent broadcast = PendingIntent.getBroadcast(context, eventId, intent, Build.VERSION.SDK_INT >= 31 ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE : PendingIntent.FLAG_UPDATE_CURRENT);
                    // The alarm calendar starts at the current time and has its date and time
                    // fields overwritten from the start time. Calendar is lenient by default, so
                    // out-of-range values roll over. A start at 00:10 with 15 minutes before sets
                    // MINUTE to -5, which becomes 23:55 on the previous day.
                    Calendar alarmCalendar = Calendar.getInstance();
                    alarmCalendar.set(Calendar.MONTH, month);
                    alarmCalendar.set(Calendar.YEAR, year);
                    if (unit.equalsIgnoreCase(context.getString(R.string.day))) {
                        alarmCalendar.set(Calendar.DAY_OF_MONTH, day - offset);
                    } else if (unit.equalsIgnoreCase(context.getString(R.string.week))) {
                        // The week unit always moves back a fixed 7 days, whatever the offset.
                        day -= 7;
                        alarmCalendar.set(Calendar.DAY_OF_MONTH, day);
                    } else {
                        alarmCalendar.set(Calendar.DAY_OF_MONTH, day);
                    }
                    // Both the hour and the hours strings count as the hour unit.
                    if (!unit.equalsIgnoreCase(context.getString(R.string.hour)) && !unit.equalsIgnoreCase(context.getString(R.string.hours))) {
                        alarmCalendar.set(Calendar.HOUR_OF_DAY, hour);
                    } else {
                        alarmCalendar.set(Calendar.HOUR_OF_DAY, hour - offset);
                    }
                    if (unit.equalsIgnoreCase(context.getString(R.string.minutes))) {
                        alarmCalendar.set(Calendar.MINUTE, minute - offset);
                    } else {
                        alarmCalendar.set(Calendar.MINUTE, minute);
                    }
                    alarmCalendar.set(Calendar.SECOND, 0);
                    alarmCalendar.set(Calendar.MILLISECOND, 0);
                    Calendar now = Calendar.getInstance();
                    // Alarms are scheduled unless the trigger is more than 90 seconds in the past
                    boolean isDue = now.getTimeInMillis() - alarmCalendar.getTimeInMillis() <= 90000L;
                    if (isDue) {
                        // Because of the 90 second window, a trigger 60 seconds in the past (60000
                        // ms) is still set, and AlarmManager delivers a past trigger right away.
                        setExactAlarm(context, alarmCalendar.getTimeInMillis(), broadcast);
                    }
                }
                return;
            }
        }
    }

    /**
     * Unlike event alerts, tasks also match on type and fire at the start time itself, with no
     * offset. The event_time extra comes from Utils.getTimeString. Because the target class
     * differs, a task and an event with the same id get separate PendingIntents.
     */
    public static void scheduleTaskAlert(BaseActivity context, Event event) {
        for (Event storedEvent : Utils.getAllEventListDao(context)) {
            if (storedEvent.getEventname().equalsIgnoreCase(event.getEventname()) && storedEvent.getEventStartTime() == event.getEventStartTime() && storedEvent.getType() == event.getType()) {
                event.setEventId(storedEvent.getEventId());
                int eventId = event.getEventId();
                String eventname = event.getEventname();
                long eventStartTime = event.getEventStartTime();
                Calendar startCalendar = Calendar.getInstance();
                startCalendar.setTimeInMillis(eventStartTime);
                Intent intent = new Intent(context, NotificationTasksBroadcast.class);
                intent.putExtra("noty_id", String.valueOf(eventId));
                intent.putExtra("event_name", eventname);
                intent.putExtra("event_time", Utils.getTimeString(startCalendar.getTimeInMillis()));
                PendingIntent broadcast = PendingIntent.getBroadcast(context, eventId, intent, Build.VERSION.SDK_INT >= 31 ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE : PendingIntent.FLAG_UPDATE_CURRENT);
                Calendar now = Calendar.getInstance();
                // Tasks are scheduled unless they fell due more than 90 seconds ago
                boolean isDue = now.getTimeInMillis() - startCalendar.getTimeInMillis() <= 90000L;
                if (isDue) {
                    setExactAlarm(context, startCalendar.getTimeInMillis(), broadcast);
                }
                return;
            }
        }
    }

    /**
     * Sets a wall-clock alarm that wakes the device and may fire during Doze. On API 31 and above,
     * if exact alarms are not allowed, no alarm is set and the permission settings screen is
     * opened, so the caller must schedule again after the user grants it.
     */
    public static void setExactAlarm(BaseActivity context, long triggerAtMillis, PendingIntent pendingIntent) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (Build.VERSION.SDK_INT >= 31) {
            if (alarmManager.canScheduleExactAlarms()) {
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAtMillis, pendingIntent);
            } else {
                context.startActivity(new Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        } else {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAtMillis, pendingIntent);
        }
    }
}
