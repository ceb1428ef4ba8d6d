/*
 * Drives the after-call feature under Robolectric, from the phone-state broadcasts to the screen
 * they start. The sequence of call states decides whether the after-call screen starts and which
 * call type it is given. The tests then check the screen's header, tabs, pages, dial button and
 * self-close timer. The reminder page's save and delete are followed through the alarm manager,
 * the reminder receiver, the notification manager and the Reminder table. Each test starts from
 * the device that AppTest prepares.
 */
package gaj.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.AfterCallTodayFragment;
import androidx.core.DayEventAdapter;
import androidx.core.ReminderListFragment;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import gaj.calendar.activity.Splash;
import gaj.calendar.afterhang.activity.AfterCallActivity;
import gaj.calendar.afterhang.receiver.ReminderReceiver;

import java.time.Duration;
import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AfterCallTest extends AppTest {

    /** Sends the phone states as the system does and returns the screen the call's end starts, if any. */
    private Intent call(String... states) {
        // The states are sent in order, and the call type is worked out from that sequence, so
        // reordering the arguments changes the result.
        for (String state : states) {
            // Every broadcast carries the same number, which is what the started screen is
            // expected to echo back as its mobile_number extra.
            app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                    .putExtra(TelephonyManager.EXTRA_STATE, state)
                    .putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, "5551234"));
            // Idling after each broadcast makes the receiver handle one state before the next
            // arrives; without it the whole sequence would be queued and seen at once.
            ShadowLooper.idleMainLooper();
        }
        // Robolectric's getNextStartedActivity removes the intent it returns, so each call() sees
        // only the screen its own states started, or null when none was started.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void callEndStartsTheScreenWithTheCallsTypeNumberAndDuration() {
        String ringing = TelephonyManager.EXTRA_STATE_RINGING;
        String offhook = TelephonyManager.EXTRA_STATE_OFFHOOK;
        String idle = TelephonyManager.EXTRA_STATE_IDLE;
        // Ringing, then off-hook, then idle is an answered call, which is reported as Incoming.
        Intent screen = call(ringing, offhook, idle);
        assertEquals(AfterCallActivity.class.getName(), screen.getComponent().getClassName());
        assertEquals("Incoming", screen.getStringExtra("CallType"));
        assertEquals("5551234", screen.getStringExtra("mobile_number"));
        assertTrue(screen.getLongExtra("DurationTime", -1) >= 0);

        // A lone idle with no call before it starts nothing.
        assertNull(call(idle));
        // Off-hook without ringing reads as Outgoing, and ringing straight to idle reads as Missed
        // Call.
        assertEquals("Outgoing", call(offhook, idle).getStringExtra("CallType"));
        assertEquals("Missed Call", call(ringing, idle).getStringExtra("CallType"));

        // With this preference false, the full incoming sequence no longer starts the screen.
        // commit() writes synchronously, so the next broadcast already sees the change.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("pref_show_call_end_screen", false).commit();
        assertNull(call(ringing, offhook, idle));
    }

    @Test
    public void screenShowsTheCallTodaysItemsDialsBackRebuildsOnANewCallAndClosesAfterTwentySeconds() {
        saveEvent("Dentist", LocalDate.now());
        Intent end = new Intent(app, AfterCallActivity.class).putExtra("mobile_number", "5551234")
                .putExtra("DurationTime", 3_725_000L).putExtra("CallType", "Incoming");
        ActivityController<AfterCallActivity> controller = Robolectric.buildActivity(AfterCallActivity.class, end).setup();
        AfterCallActivity activity = controller.get();
        assertEquals(activity.getString(R.string.incoming), activity.binding.callStatus.getText().toString());
        assertEquals("01:02:05", activity.binding.callInfo.getText().toString());
        // Four tabs are expected, and the history tab is the last one, at index 3.
        assertEquals(4, activity.binding.tabs.getTabCount());
        assertEquals(activity.getString(R.string.after_call_history), activity.binding.tabs.getTabAt(3).getText().toString());
        // Settling lets the pager create its first page before the fragment is looked up.
        settle();
        // ViewPager2's fragment adapter tags each page fragment "f" plus its item id, and by
        // default that id is the page position, so "f0" is the first page. That page lists today's
        // events, so the event saved at the start of the test is its first item.
        DayEventAdapter today = ((AfterCallTodayFragment) activity.getSupportFragmentManager().findFragmentByTag("f0")).adapter;
        assertEquals("Dentist", today.events.get(0).getEventname());
        activity.binding.pager.setCurrentItem(1, false);
        settle();
        // On page 1, the root view's second child is the text showing the number.
        TextView number = (TextView) ((ViewGroup) activity.getSupportFragmentManager().findFragmentByTag("f1").getView()).getChildAt(1);
        assertEquals("5551234", number.getText().toString());

        // newIntent hands the same activity fresh extras, and the header is expected to rebuild.
        // 125,000 ms is 2 min 5 s, shown as 02:05 with no hour field.
        controller.newIntent(new Intent(end).putExtra("DurationTime", 125_000L).putExtra("CallType", "Missed Call"));
        assertEquals(activity.getString(R.string.missed_call), activity.binding.callStatus.getText().toString());
        assertEquals("02:05", activity.binding.callInfo.getText().toString());

        // The call button dials back the intent's number through ACTION_DIAL, so a tel: URI is
        // expected.
        activity.binding.callButton.performClick();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:5551234", dial.getData().toString());

        // A fresh screen is used for the close timer. Still open after 19 s but finishing after 21
        // s puts the close between those two marks.
        AfterCallActivity next = Robolectric.buildActivity(AfterCallActivity.class, end).setup().get();
        shadowOf(next.getMainLooper()).idleFor(Duration.ofSeconds(19));
        assertTrue(!next.isFinishing());
        shadowOf(next.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(next.isFinishing());
    }

    @Test
    public void reminderSetsItsAlarmPostsItsNotificationAndDeleteCancelsIt() {
        // This aligns Robolectric's SystemClock with the wall clock that the reminder time below
        // is computed from.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        Intent end = new Intent(app, AfterCallActivity.class).putExtra("mobile_number", "5551234")
                .putExtra("DurationTime", 0L).putExtra("CallType", "Outgoing");
        AfterCallActivity activity = Robolectric.buildActivity(AfterCallActivity.class, end).setup().get();
        activity.binding.pager.setCurrentItem(2, false);
        settle();
        ReminderListFragment note = (ReminderListFragment) activity.getSupportFragmentManager().findFragmentByTag("f2");
        // This truncates now to whole minutes and adds 90. For example, 10:15:40 becomes 11:45:00,
        // a minute-aligned time in the future.
        long at = (System.currentTimeMillis() / 60_000L + 90) * 60_000L;
        note.reminderText.setText("Call Ann back");
        note.picker.setDate(at);
        // The fragment's root holds a page whose children include the save control (index 2) and
        // the reminder list (index 5).
        ViewGroup page = (ViewGroup) ((ViewGroup) note.getView()).getChildAt(0);
        page.getChildAt(2).performClick();

        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).peekNextScheduledAlarm();
        // Trigger and expected time are compared in whole seconds, so a sub-second offset from the
        // picker does not fail the test.
        assertEquals(at / 1000, alarm.getTriggerAtMs() / 1000);
        Intent fires = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(ReminderReceiver.class.getName(), fires.getComponent().getClassName());
        // Calling the receiver directly stands in for the alarm firing. The notification's id is
        // the extra_reminder_id that the alarm intent carries.
        new ReminderReceiver().onReceive(app, fires);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification posted = shadowOf(manager).getNotification(fires.getIntExtra("extra_reminder_id", -1));
        assertNotNull(posted);
        assertEquals("Call Ann back", shadowOf(posted).getContentTitle().toString());
        // Tapping the notification opens Splash rather than the after-call screen.
        assertEquals(Splash.class.getName(), shadowOf(posted.contentIntent).getSavedIntent().getComponent().getClassName());

        RecyclerView list = (RecyclerView) page.getChildAt(5);
        // Settling lets the list lay out its rows. The first row's second child is the delete
        // control clicked next, which must cancel the alarm, empty the in-memory list and remove
        // the Reminder row.
        settle();
        ((LinearLayout) list.getChildAt(0)).getChildAt(1).performClick();
        assertNull(shadowOf(alarms).peekNextScheduledAlarm());
        assertTrue(note.reminders.isEmpty());
        assertEquals(0, note.dbHelper.database.query("Reminder", null, null, null, null, null, null).getCount());
    }
}
