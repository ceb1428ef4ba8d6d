/*
 * Base class for the app's Robolectric tests that prepares the device before each test and
 * releases the database after it. Before each test it registers FakeCalendarProvider under the
 * calendar authority, grants calendar and notification permissions, sets a build fingerprint,
 * allows exact alarms and switches the network off. After each test it closes and unregisters the
 * ORMLite helper so state does not leak between tests. Subclasses use its helpers to go online,
 * let posted work run, clear the phone calendar and store a plain event.
 */
package gaj.calendar;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.CalendarContract;

import gaj.calendar.model.Event;
import gaj.calendar.utils.Utils;

import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneId;

import com.j256.ormlite.android.apptools.OpenHelperManager;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

/**
 * The device the app's tests run on: a phone calendar provider, the calendar and notification
 * permissions and exact alarms granted, a build fingerprint of a real device, and no network.
 */
public abstract class AppTest {
    protected Application app;

    @Before
    public void device() {
        app = RuntimeEnvironment.getApplication();
        // Every phone-calendar URI the app uses resolves to the in-memory provider from here on,
        // so each test starts with empty events, reminders and calendars tables.
        Robolectric.setupContentProvider(FakeCalendarProvider.class, "com.android.calendar");
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR,
                Manifest.permission.POST_NOTIFICATIONS);
        ShadowBuild.setFingerprint("google/sdk_gphone64/emu64:15/AP3A.240905.015/12345:user/release-keys");
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        offline();
    }

    /** The database helper is kept by ORMLite for the process; each test gets its own. */
    @After
    public void releaseDatabase() {
        ApplicationClass.databaseHelper.close();
        // Nulling OpenHelperManager's cached helper and zeroing its count stop the next test from
        // being handed the helper that was just closed.
        ReflectionHelpers.setStaticField(OpenHelperManager.class, "helper", null);
        ReflectionHelpers.setStaticField(OpenHelperManager.class, "instanceCount", 0);
    }

    /** No network: the holidays come from the cache only (tests of the feed point the app at a local one). */
    protected void offline() {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** A connected network: the ad places ask the ad stand-in and the holidays come from the feed. */
    protected void online() {
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Both the legacy NetworkInfo and the NetworkCapabilities of the active network are set,
        // so code that checks either API sees a Wi-Fi connection with internet.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        // The capabilities attach to whatever network getActiveNetwork reports once the info above
        // is set.
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
    }

    /** Runs the main looper for a while, as the app would before the next touch. */
    protected static void settle() {
        // Tasks posted with a delay of up to three seconds run here, so a later one still waits.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    /** Marks every event of the phone calendar deleted, as the calendar app does. */
    protected void deleteAllInThePhoneCalendar() {
        ContentValues deleted = new ContentValues();
        deleted.put(CalendarContract.Events.DELETED, 1);
        // A null selection matches every row, and the fake provider adds the deleted column if
        // needed, so every stored event is flagged.
        app.getContentResolver().update(CalendarContract.Events.CONTENT_URI, deleted, null, null);
    }

    /** Stores an event (type 10) from 10:00 to 11:00 on the day, as the new-event form does. */
    protected Event saveEvent(String name, LocalDate day) {
        // The start is 10:00 on the given day in the system zone. The end is 3,600,000 ms, one
        // hour, later, and the same pair is passed twice.
        long start = day.atTime(10, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        Event event = new Event(name, day.toString(), 0L, "Never", "None", "", start, start + 3_600_000L, start,
                start + 3_600_000L, "", false, 10, "");
        // This is the same call EventsTest uses to add an event, so the event should reach both
        // the app database and the phone calendar.
        Utils.addUpdateDeleteEvent(app, event, 1);
        return event;
    }
}
