/*
 * Robolectric tests of the month screen and the screens reached from it: the splash and first-run
 * flow, the day list and empty view, month navigation, the item sheets, the drawer, back handling
 * and broadcast-driven reloads. start builds MainActivity through the full setup lifecycle and
 * settles, so the data seeded earlier with saveEvent is already loaded. fromSplash runs Splash the
 * way the launcher does, asserts which screen it started, and builds that screen from the started
 * intent. Tests then drive the screens through binding views, drawer header views and the latest
 * dialog from ShadowDialog, and they check the results through public fields, preferences and
 * started intents.
 */
package gaj.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.provider.CalendarContract;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.StringDecryptor;
import androidx.core.StringTable;
import androidx.core.view.GravityCompat;
import androidx.preference.PreferenceManager;

import gaj.calendar.activity.MainActivity;
import gaj.calendar.activity.NewEventActivity;
import gaj.calendar.activity.OtherPermissionActivity;
import gaj.calendar.activity.PermissionActivity;
import gaj.calendar.activity.SearchActivity;
import gaj.calendar.activity.Splash;
import gaj.calendar.calendarview.Calendar;
import gaj.calendar.calendarview.CalendarViewDelegate;
import gaj.calendar.language.SelectLanguagesActivity;
import gaj.calendar.model.Event;
import gaj.calendar.utils.BottomSheetFragment;
import gaj.calendar.utils.EventDetailsBottomSheet;
import gaj.calendar.utils.Utils;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTest {
    private final LocalDate today = LocalDate.now();

    private MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        return activity;
    }

    private static Calendar day(LocalDate date) {
        // getMonthValue is 1-based, as getSchemeCalendar is given it here. The toString of the
        // result is the key that changeListToHashMap uses for its marks.
        return Utils.getSchemeCalendar(date.getYear(), date.getMonthValue(), date.getDayOfMonth());
    }

    /** Starts the splash as the launcher does and gives the screen it opens, built from its intent. */
    private <T extends android.app.Activity> T fromSplash(Class<T> type) {
        Robolectric.buildActivity(Splash.class).setup();
        settle();
        Intent next = shadowOf(app).getNextStartedActivity();
        // The check happens before the build so that a wrong destination fails with the class
        // names, not while the screen is being built.
        assertEquals(type.getName(), next.getComponent().getClassName());
        T screen = Robolectric.buildActivity(type, next).setup().get();
        settle();
        return screen;
    }

    @Test
    public void firstRunLanguageListShowsDoneOnceALanguageIsPicked() {
        SelectLanguagesActivity languages = fromSplash(SelectLanguagesActivity.class);
        View done = languages.findViewById(R.id.ivDone);
        // The done button stays hidden until a row is picked. Row 2 is clicked, then done restarts
        // the splash and records that the language screen was shown.
        assertEquals(View.GONE, done.getVisibility());
        ((androidx.recyclerview.widget.RecyclerView) languages.findViewById(R.id.rvLanguages)).getChildAt(2).performClick();
        assertEquals(View.VISIBLE, done.getVisibility());
        done.performClick();
        settle();
        assertEquals(Splash.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("pref_language_selection_shown", false));
    }

    @Test
    public void laterLaunchesAndTheAfterCallSwitchGoThroughThePermissionScreens() {
        MainActivity month = start();
        // The after-call switch opens OtherPermissionActivity, whose next button requests
        // READ_PHONE_STATE.
        month.binding.navView.getHeaderView(0).findViewById(R.id.nav_afterCall).performClick();
        Intent opened = shadowOf(month).getNextStartedActivity();
        assertEquals(OtherPermissionActivity.class.getName(), opened.getComponent().getClassName());
        OtherPermissionActivity steps = Robolectric.buildActivity(OtherPermissionActivity.class, opened).setup().get();
        steps.findViewById(R.id.tvPermissionNextButton).performClick();
        assertEquals(Manifest.permission.READ_PHONE_STATE, shadowOf(steps).getLastRequestedPermission().requestedPermissions[0]);

        // The language screen is marked as shown so that the splash skips it. Two launches in a
        // row are then expected to open OtherPermissionActivity and then PermissionActivity.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("pref_language_selection_shown", true).commit();
        fromSplash(OtherPermissionActivity.class);
        PermissionActivity again = fromSplash(PermissionActivity.class);
        again.findViewById(R.id.tvPermissionNextButton).performClick();
        assertEquals(Manifest.permission.READ_PHONE_STATE, shadowOf(again).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void monthShowsItsItemsByDayAndMarksTheirDays() {
        saveEvent("Dentist", today.withDayOfMonth(2));
        MainActivity activity = start();
        // The title is the localized full month name and the year, for example "March 2026".
        assertEquals(Utils.getFullMonth(activity, today.getMonthValue()) + " " + today.getYear(), activity.binding.monthTitle.getText().toString());
        // One event on day 2 gives one day group in allEvents, dated that day, with the event
        // inside it.
        assertEquals(1, activity.allEvents.size());
        assertEquals(View.VISIBLE, activity.binding.allEventListView.getVisibility());
        assertEquals(today.withDayOfMonth(2), activity.allEvents.get(0).getTitleDate());
        assertEquals("Dentist", activity.allEvents.get(0).getEventList().get(0).getEventname());
        assertFalse(activity.binding.weekText1.getText().toString().isEmpty());
    }

    @Test
    public void emptyMonthShowsTheEmptyView() {
        MainActivity activity = start();
        assertEquals(View.VISIBLE, activity.binding.emptyView.getVisibility());
        assertEquals(View.GONE, activity.binding.allEventListView.getVisibility());
    }

    @Test
    public void tappingADayShowsItsItemsAndTappingItAgainTheMonth() {
        saveEvent("Standup", today.withDayOfMonth(3));
        MainActivity activity = start();
        // scrollToCalendar to a day selects it. Day 3 shows its own list with the one Standup
        // item.
        activity.binding.calendarView.scrollToCalendar(today.getYear(), today.getMonthValue(), 3);
        assertEquals(View.VISIBLE, activity.binding.eventListView.getVisibility());
        assertEquals(1, activity.dayEventAdapter.getItemCount());
        // Selecting the same day again clears the selection and brings back the month-wide list.
        // Day 4 has no items, so it shows the empty view.
        activity.binding.calendarView.scrollToCalendar(today.getYear(), today.getMonthValue(), 3);
        assertEquals(View.GONE, activity.binding.eventListView.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.allEventListView.getVisibility());
        activity.binding.calendarView.scrollToCalendar(today.getYear(), today.getMonthValue(), 4);
        assertEquals(View.VISIBLE, activity.binding.emptyView.getVisibility());
    }

    @Test
    public void changingMonthAndJumpingBackToToday() {
        MainActivity activity = start();
        // The button is clicked while the current month is already on show, and selectedMonth
        // stays the same.
        activity.binding.todayDateMain.performClick();
        assertEquals(today.getMonthValue(), activity.selectedMonth);
        LocalDate next = today.plusMonths(1);
        activity.binding.calendarView.scrollToCalendar(next.getYear(), next.getMonthValue(), 1);
        assertEquals(Utils.getFullMonth(activity, next.getMonthValue()) + " " + next.getYear(), activity.binding.monthTitle.getText().toString());
        assertEquals(next.getMonthValue(), activity.selectedMonth);
        activity.binding.todayDateMain.performClick();
        assertEquals(today.getMonthValue(), activity.selectedMonth);
        // Tapping the day again leaves no day selected; the button still goes back from the month on show.
        activity.binding.calendarView.scrollToCalendar(next.getYear(), next.getMonthValue(), 1);
        activity.binding.calendarView.scrollToCalendar(next.getYear(), next.getMonthValue(), 1);
        activity.binding.todayDateMain.performClick();
        assertEquals(today.getMonthValue(), activity.selectedMonth);
        assertEquals(String.valueOf(today.getDayOfMonth()), activity.binding.txtTodayDate.getText().toString());
    }

    @Test
    public void openingAnItemShowsTheTaskSheetOrTheDetailsSheet() {
        MainActivity activity = start();
        // An unsaved Event of type 11 opens the task sheet, while a saved event opens the details
        // sheet. The second sheet is at index 1 because the first one is still in the fragment
        // manager.
        Event task = new Event("Call mum", today.toString(), 0L, 0L, 11, false, false, 0L, 0L);
        activity.onEventClick(task, today, 0);
        settle();
        assertTrue(activity.getSupportFragmentManager().getFragments().get(0) instanceof BottomSheetFragment);
        Event event = saveEvent("Lunch", today);
        activity.onEventClick(event, today, 0);
        settle();
        assertTrue(activity.getSupportFragmentManager().getFragments().get(1) instanceof EventDetailsBottomSheet);
    }

    @Test
    public void addButtonOffersEventOrTaskAndSearchOpensSearch() {
        MainActivity activity = start();
        activity.binding.ivSearch.performClick();
        assertEquals(SearchActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.binding.addEvent.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Item 0 of the add dialog's list starts NewEventActivity for a result.
        shadowOf(dialog.getListView()).performItemClick(0);
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(NewEventActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void refreshFromTheMenuMarksTheDaysAgain() {
        saveEvent("Gym", today.withDayOfMonth(5));
        MainActivity activity = start();
        shadowOf(activity).clickMenuItem(R.id.action_refresh_data);
        settle();
        // After the refresh, day 5 still holds exactly one entry, so reloading does not add the
        // same item again.
        assertEquals(1, activity.eventsByDate.get(today.withDayOfMonth(5)).size());
    }

    @Test
    public void drawerSwitchesTheThemeAndTheFirstDayOfTheWeek() {
        MainActivity activity = start();
        View header = activity.binding.navView.getHeaderView(0);
        header.findViewById(R.id.nav_first).performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        // Choosing Sunday stores 0 under pref_week_of_day and sets the static week start of the
        // calendar view.
        dialog.findViewById(R.id.ivSunday).performClick();
        dialog.findViewById(R.id.actionOk).performClick();
        assertEquals(0, PreferenceManager.getDefaultSharedPreferences(activity).getInt("pref_week_of_day", 1));
        assertEquals(java.util.Calendar.SUNDAY, CalendarViewDelegate.mWeekStart);


        // The theme is read with light as the default. The drawer's mode item must store a
        // different value.
        String before = PreferenceManager.getDefaultSharedPreferences(activity).getString("general_theme", "light");
        header.findViewById(R.id.nav_mode).performClick();
        assertFalse(before.equals(PreferenceManager.getDefaultSharedPreferences(activity).getString("general_theme", "light")));
    }

    @Test
    public void drawerItemsOpenTheirScreens() {
        MainActivity activity = start();
        String[] opened = new String[5];
        int[] items = {R.id.nav_year, R.id.nav_select_country, R.id.nav_select_language, R.id.nav_privacyPolicy, R.id.nav_rate};
        for (int i = 0; i < items.length; i++) {
            activity.binding.navView.getHeaderView(0).findViewById(items[i]).performClick();
            Intent started = shadowOf(activity).getNextStartedActivity();
            // Screens inside the app are recorded by class. Links have no component, so their
            // action is recorded instead, and both the privacy and rate items give ACTION_VIEW.
            opened[i] = started.getComponent() != null ? started.getComponent().getClassName() : started.getAction();
        }
        assertEquals(Arrays.asList("gaj.calendar.activity.YearlyActivity", "gaj.calendar.activity.ChooseCountryActivity",
                "gaj.calendar.language.SelectLanguagesActivity", Intent.ACTION_VIEW, Intent.ACTION_VIEW), Arrays.asList(opened));
        // Opening the rate link also records rate_shown.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("rate_shown", false));
    }

    @Test
    public void backClosesTheDrawerFirstThenLeaves() {
        MainActivity activity = start();
        // The drawer is opened without animation and settled, so the first back closes it instead
        // of leaving.
        activity.binding.rootLayout.openDrawer(GravityCompat.START, false);
        settle();
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertFalse(activity.isFinishing());
        activity.binding.rootLayout.closeDrawer(GravityCompat.START, false);
        settle();
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backShowsTheExitOrTheRateDialogAsTheRemoteSettingsSay() {
        // A preference key read from the app's string table. The test stores 1 under it and
        // expects the exit dialog, then stores 2 and expects the rate dialog.
        String mode = StringDecryptor.decode(-14300856480702L, StringTable.entries);
        PreferenceManager.getDefaultSharedPreferences(app).edit().putLong(mode, 1L).commit();
        MainActivity activity = start();
        activity.getOnBackPressedDispatcher().onBackPressed();
        settle();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        assertFalse(activity.isFinishing());
        // The activity finishes only when the exit dialog's tap is clicked, not when back alone is
        // pressed.
        exit.findViewById(R.id.tvTapExit).performClick();
        settle();
        assertTrue(activity.isFinishing());

        PreferenceManager.getDefaultSharedPreferences(app).edit().putLong(mode, 2L).commit();
        MainActivity again = start();
        again.getOnBackPressedDispatcher().onBackPressed();
        settle();
        Dialog rate = ShadowDialog.getLatestDialog();
        // Rating records rate_shown and dismisses the dialog.
        rate.findViewById(R.id.btnRate).performClick();
        settle();
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("rate_shown", false));
        assertFalse(rate.isShowing());
    }

    @Test
    public void exactAlarmAccessIsAskedForWhenMissing() {
        // The shadow's flag is shared across tests, so it is set back to true at the end.
        ShadowAlarmManager.setCanScheduleExactAlarms(false);
        MainActivity activity = start();
        assertNotNull(activity.alarmPermissionDialog);
        assertTrue(activity.alarmPermissionDialog.isShowing());
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
    }

    @Test
    public void deletedBroadcastDropsTheItemFromTheDay() {
        Event event = saveEvent("Cinema", today.withDayOfMonth(6));
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = screen.get();
        settle();
        activity.binding.calendarView.scrollToCalendar(today.getYear(), today.getMonthValue(), 6);
        // eventDate is set to the day whose item is sent in the deleted broadcast. The broadcast
        // carries the day adapter's first event, so that day ends up empty and its map entry is
        // removed.
        activity.eventDate = today.withDayOfMonth(6);
        activity.sendBroadcast(new Intent("com.example.ACTION_DATA_DELETED").setPackage(activity.getPackageName()).putExtra("event_model", activity.dayEventAdapter.events.get(0)));
        settle();
        assertEquals(View.VISIBLE, activity.binding.emptyView.getVisibility());
        assertTrue(activity.eventsByDate.get(today.withDayOfMonth(6)) == null);

        // Two items the phone calendar marks deleted leave the app's table; Cinema's row is gone from it, so it stays.
        saveEvent("Gym", today);
        saveEvent("Swim", today);
        deleteAllInThePhoneCalendar();
        // The updated broadcast makes the activity check the app's table against the phone
        // calendar.
        activity.sendBroadcast(new Intent("com.example.ACTION_DATA_UPDATED").setPackage(activity.getPackageName()));
        settle();
        assertEquals("Cinema", Utils.getAllEventListDao(app).get(0).getEventname());
        assertEquals(1, Utils.getAllEventListDao(app).size());

        screen.destroy();
        // Destroying the screen must unregister its observer on the calendar events URI.
        assertTrue(shadowOf(app.getContentResolver()).getContentObservers(CalendarContract.Events.CONTENT_URI).isEmpty());
    }

    @Test
    public void itemsAreFiledByDayWithOneMarkPerDay() {
        HashMap<LocalDate, List<Event>> byDay = new HashMap<>();
        Event first = new Event("A", "2026-03-01", 10, false, false, "");
        Event second = new Event("B", "2026-03-01", 10, false, false, "");
        Event third = new Event("C", "2026-03-02", 10, false, false, "");
        // Three events on two days give two marks, one per day, while byDay files both March 1
        // events under that day. Marks are keyed by the day's Calendar string.
        Map<String, Calendar> marks = Utils.changeListToHashMap(app, byDay, List.of(first, second, third));
        assertEquals(2, marks.size());
        assertEquals(2, byDay.get(LocalDate.of(2026, 3, 1)).size());
        assertTrue(marks.containsKey(day(LocalDate.of(2026, 3, 2)).toString()));
    }
}
