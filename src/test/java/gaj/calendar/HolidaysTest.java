/*
 * Tests that national holidays fetched from a local feed are stored and shown on their days in the
 * month, and that the saved data still shows when the fetch is skipped or fails. Each feed test
 * first calls serve, which writes the feed's tab-separated lines (calendar code, ISO date, name)
 * to a temporary file, starts a HolidayFeedServer on it, stores its URL under the app's feed key,
 * selects the first two countries and goes online. stopFeed stops that server after every test.
 * The feed answers on other threads, so tests call await to pump the main looper until a condition
 * holds, then read a day's holidays through holidaysOn.
 */
package gaj.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import gaj.calendar.activity.ChooseCountryActivity;
import gaj.calendar.activity.MainActivity;
import gaj.calendar.model.Event;
import gaj.calendar.model.NationalHoliday;
import gaj.calendar.model.eventResponse.Item;
import gaj.calendar.retrofit.RestApi;
import gaj.calendar.utils.PreferencesUtility;
import gaj.calendar.utils.Utils;

import com.google.gson.Gson;

import holidayfeed.HolidayFeedServer;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class HolidaysTest extends AppTest {
    private final LocalDate today = LocalDate.now();
    /**
     * The first two keys of the national holiday list, in its iteration order. calendar and name
     * index into this two-element view, so only 0 and 1 are valid arguments.
     */
    private final List<String> countries = new ArrayList<>(Utils.getNationalHolidayList().keySet()).subList(0, 2);
    private HolidayFeedServer feed;
    /**
     * Kept after serve so that a test can rewrite the file while the server is running, as the
     * drawer test does.
     */
    private Path data;

    @After
    public void stopFeed() {
        // Tests that never call serve leave feed null, so there is nothing to stop.
        if (feed != null) feed.stop();
    }

    private String calendar(int country) {
        return Utils.getNationalHolidayList().get(countries.get(country)).getCalenderCode();
    }

    private String name(int country) {
        return Utils.getNationalHolidayList().get(countries.get(country)).getCountryName();
    }

    /** Starts the local holiday feed with these lines of data, points the app at it and goes online. */
    private void serve(String... lines) throws IOException {
        data = Files.createTempFile("holidays", ".tsv");
        Files.write(data, Arrays.asList(lines), StandardCharsets.UTF_8);
        // Port 0 lets the server choose a free port, and url() then gives the address that is
        // stored in the preferences below.
        feed = new HolidayFeedServer(0, data).start();
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString(RestApi.FEED_URL_KEY, feed.url()).commit();
        // The countries are selected before going online so that the fetch asks for these two
        // calendars.
        PreferencesUtility.setSelectCountryList(app, countries);
        online();
    }

    /** Runs the main looper while the feed answers on other threads, until done or ten seconds. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // At most 100 rounds with a 100 ms sleep each, which is about ten seconds. The loop ends
        // early once done is true. If done never becomes true it falls through without failing,
        // and the caller's assertions report the problem.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        // One last idle runs any callback that was posted to the main looper during the final
        // sleep.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<Event> holidaysOn(MainActivity month, LocalDate day) {
        List<Event> found = new ArrayList<>();
        List<Event> items = month.eventsByDate.get(day);
        // A day with no entry has no list in the map, so it is treated as empty rather than null.
        // Only events of type 20 are kept, the type these tests give the holiday events they seed.
        for (Event event : items == null ? Collections.<Event>emptyList() : items) {
            if (event.getType() == 20) found.add(event);
        }
        return found;
    }

    @Test
    public void choosingTwoCountriesFromTheDrawerShowsTheirHolidaysInTheMonth() throws Exception {
        // A cached holiday named Old is seeded for today. The checks at the end expect the fetched
        // holiday to take its place in both the month and the store.
        PreferencesUtility.setEventList(app, Collections.singletonList(new Event("Old", today.toString(), 20, true, false, "")));
        serve();
        // The selection that serve made is cleared so that the month opens with no countries and
        // the chooser decides which two are used.
        PreferencesUtility.setSelectCountryList(app, Collections.<String>emptyList());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity month = controller.get();
        settle();
        month.binding.navView.getHeaderView(0).findViewById(R.id.nav_select_country).performClick();
        ChooseCountryActivity activity = Robolectric.buildActivity(ChooseCountryActivity.class,
                shadowOf(month).getNextStartedActivity()).setup().get();
        settle();
        // Cleared so that the two row clicks below are the only selections, which makes the count
        // of 2 exact.
        activity.selectedCountries.clear();
        RecyclerView list = (RecyclerView) activity.binding.i;
        // The unfiltered row count, kept so the list can be compared after the search text is
        // emptied again.
        int shown = list.getChildCount();
        // The country at filtered position 5 is used as the search text. Its row must then come
        // first, and the visible rows must match the filtered size.
        String name = ((NationalHoliday) activity.filteredCountries.get(5)).getCountryName();
        ((EditText) activity.binding.k).setText(name);
        settle();
        assertEquals(activity.filteredCountries.size(), list.getChildCount());
        assertEquals(name, ((TextView) list.getChildAt(0).findViewById(R.id.tvCountryName)).getText().toString());
        ((EditText) activity.binding.k).setText("");
        settle();
        assertEquals(shown, list.getChildCount());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        settle();
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        settle();
        assertEquals(2, activity.selectedCountries.size());
        List<String> lines = new ArrayList<>();
        for (Object country : activity.selectedCountries) {
            // The feed lines are built from the countries actually chosen, each with Harvest day
            // today, so both selected calendars return the same holiday.
            lines.add(((NationalHoliday) country).getCalenderCode() + "\t" + today + "\tHarvest day");
        }
        // The file is rewritten in place. The test relies on the running feed serving the new
        // content on its next request.
        Files.write(data, lines, StandardCharsets.UTF_8);
        ((android.view.View) activity.binding.f).performClick();
        assertEquals(2, PreferencesUtility.getSelectCountryList(app).size());
        assertTrue(activity.isFinishing());

        // Pausing and resuming the month makes it load again, now with the two chosen countries.
        controller.pause().resume();
        await(() -> holidaysOn(month, today).stream().anyMatch(holiday -> holiday.getEventname().equals("Harvest day")));
        // Both countries return Harvest day, but the month shows it once, and it has replaced Old.
        // Meanwhile the store holds two events, one per country.
        assertEquals(1, holidaysOn(month, today).size());
        assertEquals("Harvest day", holidaysOn(month, today).get(0).getEventname());
        assertEquals(2, PreferencesUtility.getEventList(app).size());
    }

    @Test
    public void fetchedHolidaysShowOnTheirDaysOnceAcrossCountries() throws Exception {
        // Days 1 and 2 of the current month. Unity day is served by both calendars on day 1, and
        // Founders day by the first calendar alone on day 2.
        LocalDate shared = today.withDayOfMonth(1);
        LocalDate own = today.withDayOfMonth(2);
        serve(calendar(0) + "\t" + shared + "\tUnity day", calendar(1) + "\t" + shared + "\tUnity day",
                calendar(0) + "\t" + own + "\tFounders day");
        // The result comes while an earlier one is still being filtered, and is delivered all the same, on the main thread.
        ReflectionHelpers.setStaticField(Utils.class, "isDataFiltering", true);
        MainActivity month = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A one-element array, because the anonymous listener can only capture effectively final
        // locals. It stays null until onDataLoad runs.
        Boolean[] onMain = {null};
        Utils.getAPIData(app, new Utils.OnDataLoadListener() {
            public void onDataLoad(List<Event> events) {
                onMain[0] = Looper.myLooper() == Looper.getMainLooper();
            }

            public void onDataLoading() {
            }
        }, false);
        // The loop waits for both the callback and the month's day 2 entry, since these may arrive
        // in either order.
        await(() -> onMain[0] != null && !holidaysOn(month, own).isEmpty());
        assertTrue(onMain[0]);
        // Three feed lines give three stored events. On day 1 the two Unity days are merged into
        // one shown event.
        assertEquals(3, PreferencesUtility.getEventList(app).size());
        List<Event> unity = holidaysOn(month, shared);
        assertEquals(1, unity.size());
        assertEquals("Unity day", unity.get(0).getEventname());
        assertEquals(1, unity.get(0).getCountryHolidayList().size());
        // Each country's holiday names that country.
        assertEquals(new HashSet<>(Arrays.asList(name(0), name(1))),
                new HashSet<>(Arrays.asList(unity.get(0).getSummary(), unity.get(0).getCountryHolidayList().get(0))));
        assertEquals("Founders day", holidaysOn(month, own).get(0).getEventname());

        // A timed item is skipped, and the all-day ones are still stored.
        Gson gson = new Gson();
        // This calls processFetchedEvents directly with one item that has start.dateTime and one
        // that has start.date. The stored list drops from three to one afterwards, so the call
        // replaces what was cached rather than adding to it.
        Utils.processFetchedEvents(Arrays.asList(gson.fromJson("{\"summary\":\"Call\",\"start\":{\"dateTime\":\"2026-12-16T10:00:00Z\"}}", Item.class),
                gson.fromJson("{\"summary\":\"Harvest\",\"start\":{\"date\":\"" + today + "\"}}", Item.class)), app, new ArrayList<>());
        assertEquals(1, PreferencesUtility.getEventList(app).size());
        assertEquals("Harvest", PreferencesUtility.getEventList(app).get(0).getEventname());
    }

    @Test
    public void offlineTheCachedHolidaysAreShown() {
        // No feed and no online call here, so the month has only the cached list to show.
        PreferencesUtility.setEventList(app, Collections.singletonList(new Event("Harvest", today.toString(), 20, true, false, "")));
        MainActivity month = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        assertEquals("Harvest", holidaysOn(month, today).get(0).getEventname());
    }

    @Test
    public void aFailedRequestStillShowsTheMonthsEvents() throws Exception {
        // The feed knows only a calendar code that neither selected country uses, so the request
        // for the selected calendars brings back no holidays.
        serve("unknown-calendar\t" + today + "\tNobody's day");
        saveEvent("Dentist", today);
        MainActivity month = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The loop waits until today has any entry at all, which the saved Dentist event gives
        // once the month has loaded after the failed request.
        await(() -> month.eventsByDate.containsKey(today));
        assertEquals("Dentist", month.eventsByDate.get(today).get(0).getEventname());
        assertTrue(holidaysOn(month, today).isEmpty());
        // After the failure the holiday store is empty, not left with stale data.
        assertTrue(PreferencesUtility.getEventList(app).isEmpty());
    }
}
