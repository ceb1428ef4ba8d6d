/*
 * Tests for the search screen and the two year screens. search builds SearchActivity, settles, and
 * returns it so that the events saved beforehand are listed. Both year screens are checked the
 * same way: they open on today's year page, a tap on a month opens the month screen for a result
 * with that month, and a today button or back returns to the current period. Week start is checked
 * through PreferencesUtility after the first-day dialog is used.
 */
package gaj.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.provider.CalendarContract;
import android.view.View;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import gaj.calendar.activity.EventDetailsActivity;
import gaj.calendar.activity.MainActivity;
import gaj.calendar.activity.MainActivityCD;
import gaj.calendar.activity.SearchActivity;
import gaj.calendar.activity.YearlyActivity;
import gaj.calendar.utils.PreferencesUtility;
import gaj.calendar.utils.Utils;

import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SearchAndYearTest extends AppTest {
    private final LocalDate today = LocalDate.now();

    private SearchActivity search() {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        settle();
        return activity;
    }

    @Test
    public void searchStartsAtTodayAndFiltersByName() {
        // Three events: three days ago, tomorrow and the day after. The past one sorts first, so
        // the first item from today on is at position 1, which todayIndex must give.
        saveEvent("Old dentist", today.minusDays(3));
        saveEvent("Dentist", today.plusDays(1));
        saveEvent("Gym", today.plusDays(2));
        SearchActivity activity = search();
        assertEquals(3, activity.adapter.getItemCount());
        assertEquals(View.VISIBLE, ((View) activity.binding.g).getVisibility());
        assertEquals(1, activity.todayIndex);

        ((EditText) activity.binding.i).setText("DENT");
        settle();
        // Matching ignores case, so "DENT" finds both Old dentist and Dentist.
        assertEquals(2, activity.adapter.getItemCount());
        ((EditText) activity.binding.i).setText("swim");
        settle();
        assertEquals(View.VISIBLE, ((View) activity.binding.j).getVisibility());
        ((View) activity.binding.d).performClick();
        settle();
        assertEquals("", ((EditText) activity.binding.i).getText().toString());
        assertEquals(3, activity.adapter.getItemCount());

        RecyclerView list = (RecyclerView) activity.binding.g;
        // Position 2 is the last of the three items, and it opens EventDetailsActivity for a
        // result.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent opens = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(EventDetailsActivity.class.getName(), opens.getComponent().getClassName());
    }

    @Test
    public void searchReloadsWhenTheDataChanges() {
        // The screen is built before anything is saved, so the Dentist item can only appear
        // through the broadcast reload.
        ActivityController<SearchActivity> screen = Robolectric.buildActivity(SearchActivity.class).setup();
        SearchActivity activity = screen.get();
        saveEvent("Dentist", today);
        app.sendBroadcast(new Intent("com.example.ACTION_DATA_UPDATED"));
        settle();
        assertEquals(1, activity.adapter.getItemCount());

        saveEvent("Gym", today);
        // Gym is saved and then everything in the phone calendar is deleted. After the next update
        // broadcast the app's table must be empty.
        deleteAllInThePhoneCalendar();
        app.sendBroadcast(new Intent("com.example.ACTION_DATA_UPDATED"));
        settle();
        assertTrue(Utils.getAllEventListDao(app).isEmpty());

        // Destroying the screen must remove both its content observer and its receiver for the
        // update action.
        screen.destroy();
        assertTrue(shadowOf(app.getContentResolver()).getContentObservers(CalendarContract.Events.CONTENT_URI).isEmpty());
        assertTrue(shadowOf(app).getReceiversForIntent(new Intent("com.example.ACTION_DATA_UPDATED")).isEmpty());
    }

    @Test
    public void yearPagesShowTodaysYearAndAMonthTapOpensThatMonth() {
        YearlyActivity activity = Robolectric.buildActivity(YearlyActivity.class).setup().get();
        settle();
        // The page for today's year, which the list must show first.
        int page = activity.yearAdapter.years.indexOf(today.getYear());
        assertEquals(page, ((LinearLayoutManager) activity.binding.yearListView.getLayoutManager()).findFirstVisibleItemPosition());

        LinearLayout yearPage = (LinearLayout) activity.binding.yearListView.findViewHolderForAdapterPosition(page).itemView;
        ((GridLayout) yearPage.getChildAt(1)).getChildAt(2).performClick();
        Intent opens = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MainActivity.class.getName(), opens.getComponent().getClassName());
        MainActivity month = Robolectric.buildActivity(MainActivity.class, opens).setup().get();
        assertEquals(3, month.selectedMonth);
        assertEquals(today.getYear(), month.selectedYear);

        // The list is moved one year ahead so that the today button has something to bring back.
        activity.binding.yearListView.scrollToPosition(page + 1);
        settle();
        activity.binding.todayDateMain.performClick();
        settle();
        assertEquals(page, ((LinearLayoutManager) activity.binding.yearListView.getLayoutManager()).findFirstVisibleItemPosition());
        assertTrue(activity.yearAdapter.getItemCount() > page);
    }

    @Test
    public void secondYearScreenOpensATappedMonthStoresTheFirstDayAndGoesBackToTheMonth() {
        MainActivityCD activity = Robolectric.buildActivity(MainActivityCD.class).setup().get();
        settle();
        int page = activity.adapter.years.indexOf(today.getYear());
        assertEquals(page, ((LinearLayoutManager) activity.binding.yearListView.getLayoutManager()).findFirstVisibleItemPosition());
        LinearLayout yearPage = (LinearLayout) activity.binding.yearListView.findViewHolderForAdapterPosition(page).itemView;
        ((GridLayout) yearPage.getChildAt(1)).getChildAt(4).performClick();
        Intent opens = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(5, opens.getIntExtra("select_month", 0));
        assertEquals(today.getYear(), opens.getIntExtra("select_year", 0));

        activity.findViewById(R.id.nav_first).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Choosing Monday stores week day 1.
        dialog.findViewById(R.id.ivMonday).performClick();
        dialog.findViewById(R.id.actionOk).performClick();
        assertEquals(1, PreferencesUtility.getWeekOfDay(activity));

        // Back starts MainActivity for the current month instead of only finishing.
        activity.onBackPressed();
        Intent back = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        assertEquals(today.getMonthValue(), back.getIntExtra("select_month", 0));
    }
}
