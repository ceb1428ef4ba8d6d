/*
 * Checks what application start leaves behind: an open ORMLite database holding an Event table,
 * working event queries, the ad plugin's holder objects and first-run theme preferences. It does
 * not extend AppTest, so it gets no fake calendar provider and no per-test release of the database
 * helper. The second test changes the stored values and runs onCreate again to show the first-run
 * values are not rewritten.
 */
package gaj.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.core.AdPluginState;
import androidx.core.content.ContextCompat;
import androidx.preference.PreferenceManager;

import gaj.calendar.model.Event;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ApplicationClassTest {
    @Test
    public void startOpensTheEventDatabaseAndStoresEvents() throws Exception {
        ApplicationClass app = (ApplicationClass) RuntimeEnvironment.getApplication();
        assertNotNull(ApplicationClass.databaseHelper);
        // The database file name is checked by its suffix, then sqlite_master confirms an Event
        // table exists.
        SQLiteDatabase db = ApplicationClass.databaseHelper.getWritableDatabase();
        assertTrue(db.getPath().endsWith("InstaSaver.db"));
        try (Cursor c = db.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table' AND name = ?", new String[]{"Event"})) {
            assertEquals(1, c.getCount());
        }
        // The stored event is then read back through the full list and the date-wise list for its
        // ISO date.
        ApplicationClass.databaseHelper.getEvents().create(new Event("Dentist", "2026-12-24", 0L, 0L, 11, true, false, 0L, 0L));
        List<Event> events = ApplicationClass.databaseHelper.getEvents().getAllEventList();
        assertEquals(1, events.size());
        assertEquals("Dentist", events.get(0).getEventname());
        assertEquals("2026-12-24", ApplicationClass.databaseHelper.getEvents().getDateWiseEventList("2026-12-24").get(0).getDate());
        // The ad plugin's base makes the holders the screens read.
        assertNotNull(AdPluginState.getAdModel());
        assertNotNull(AdPluginState.appOpenManager);
        assertNotNull(AdPluginState.connectivityObserver);
    }

    @Test
    public void firstRunThemeValuesAreWrittenOnce() {
        ApplicationClass app = (ApplicationClass) RuntimeEnvironment.getApplication();
        SharedPreferences theme = app.getSharedPreferences("[[example_app-theme-helper]]", 0);
        // These are the values written on first start: version 1, the resource colors and the
        // light theme.
        assertEquals(1, theme.getInt("is_configured_version", -1));
        assertEquals(ContextCompat.getColor(app, R.color.colorPrimary), theme.getInt("primary_color", 0));
        assertEquals(ContextCompat.getColor(app, R.color.colorAccent), theme.getInt("accent_color", 0));
        assertTrue(theme.getBoolean("is_configured", false));
        assertEquals("light", PreferenceManager.getDefaultSharedPreferences(app).getString("general_theme", ""));

        theme.edit().putInt("primary_color", 7).commit();
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("general_theme", "dark").commit();
        // Running onCreate again must keep the changed color and theme, which shows the first-run
        // values are written only while not yet configured.
        app.onCreate();
        assertEquals(7, theme.getInt("primary_color", 0));
        assertEquals("dark", PreferenceManager.getDefaultSharedPreferences(app).getString("general_theme", ""));
    }
}
