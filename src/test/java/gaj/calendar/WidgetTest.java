/*
 * Checks the home-screen calendar widget under Robolectric. The provider draws the header into a
 * widget created through the shadow AppWidgetManager, the widget service's factory supplies the
 * day grid, and broadcasts sent to the provider move the month, open the app or select a day.
 * CalendarWidgetProvider and CalendarWidgetFactory keep their state in static fields, so each test
 * clears them before placing a fresh widget, and some tests set those fields directly to stage a
 * case.
 */
package gaj.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RemoteViewsService;
import android.widget.TextView;

import androidx.core.CalendarWidgetFactory;

import gaj.calendar.activity.MainActivity;
import gaj.calendar.activity.NewEventActivity;
import gaj.calendar.activity.Splash;
import gaj.calendar.utils.Utils;
import gaj.calendar.widget.CalendarWidgetProvider;
import gaj.calendar.widget.CalendarWidgetService;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class WidgetTest extends AppTest {
    /**
     * This is captured once per test, since JUnit makes a new instance for each test method.
     */
    private final LocalDate today = LocalDate.now();
    private AppWidgetManager manager;
    private int widget;

    /** Places the widget on the home screen, as the launcher does: its provider draws it. */
    @Before
    public void place() {
        // Static fields last as long as their classes stay loaded, so without this reset a month,
        // a cached grid or a selected day from one test could carry into the next.
        CalendarWidgetProvider.widgetDate = null;
        CalendarWidgetProvider.currentDate = null;
        CalendarWidgetFactory.cachedItems = null;
        CalendarWidgetFactory.daySelected = false;
        manager = AppWidgetManager.getInstance(app);
        // createWidget builds the provider and runs its update, so the header is already drawn
        // from the app_widget layout when a test starts.
        widget = shadowOf(manager).createWidget(CalendarWidgetProvider.class, R.layout.app_widget);
    }

    private String title() {
        // Reads the month title from the view last drawn for this widget, so it reflects every
        // update the provider has pushed.
        return ((TextView) shadowOf(manager).getViewFor(widget).findViewById(R.id.txt_current_month)).getText().toString();
    }

    private static String title(android.content.Context context, LocalDate month) {
        // The expected title is the full month name from Utils, a space and the year; months are
        // numbered 1 to 12, as LocalDate gives them.
        return Utils.getFullMonth(context, month.getMonthValue()) + " " + month.getYear();
    }

    /** The grid the home screen gets from the widget's service for the month. */
    private RemoteViewsService.RemoteViewsFactory grid(LocalDate month) {
        // The month is chosen through the year and month extras. onCreate and then
        // onDataSetChanged run in the order a host calls them, so the count and the cells reflect
        // the database at that moment.
        CalendarWidgetService service = Robolectric.setupService(CalendarWidgetService.class);
        RemoteViewsService.RemoteViewsFactory factory = service.onGetViewFactory(new Intent()
                .putExtra("year", month.getYear()).putExtra("month", month.getMonthValue()));
        factory.onCreate();
        factory.onDataSetChanged();
        return factory;
    }

    private View cell(RemoteViewsService.RemoteViewsFactory grid, int position) {
        // The RemoteViews are inflated into real views under a FrameLayout parent, so ids such as
        // tvDay can be looked up.
        return grid.getViewAt(position).apply(app, new FrameLayout(app));
    }

    private List<Intent> launched() {
        List<Intent> intents = new ArrayList<>();
        // getNextStartedActivity removes and returns the latest start first, and adding each at
        // the front restores launch order: popping NewEventActivity, MainActivity, Splash gives
        // [Splash, MainActivity, NewEventActivity]. Draining the queue also means later calls see
        // only new starts.
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            intents.add(0, next);
        }
        return intents;
    }

    @Test
    public void showsTheMonthWithWeekdaysAndMarksDaysWithItems() {
        LocalDate first = today.withDayOfMonth(1);
        // Day ten gets an event, so one cell has a dot and its neighbour does not.
        saveEvent("Dentist", first.plusDays(9));
        assertEquals(title(app, today), title());
        TextView firstWeekday = shadowOf(manager).getViewFor(widget).findViewById(R.id.text_1);
        // The first weekday header is Monday, so the grid's weeks start on Monday.
        assertEquals(app.getString(R.string.mon), firstWeekday.getText().toString());

        RemoteViewsService.RemoteViewsFactory grid = grid(today);
        // 42 cells make six rows of seven days, which fits any month together with its leading and
        // trailing days.
        assertEquals(42, grid.getCount());
        // Cells before the 1st are filled from Monday: getValue() is 1 for Monday, so a month
        // starting on a Wednesday (3) has offset 2 and its 10th sits at cell 11.
        int offset = first.getDayOfWeek().getValue() - 1;
        View tenth = cell(grid, offset + 9);
        assertEquals("10", ((TextView) tenth.findViewById(R.id.tvDay)).getText().toString());
        assertEquals(View.VISIBLE, tenth.findViewById(R.id.ivDot).getVisibility());
        View eleventh = cell(grid, offset + 10);
        // A day without items keeps its dot INVISIBLE, not GONE, so the dot still takes up its
        // space in the cell.
        assertEquals(View.INVISIBLE, eleventh.findViewById(R.id.ivDot).getVisibility());
        assertEquals("1", ((TextView) cell(grid, offset).findViewById(R.id.tvDay)).getText().toString());
    }

    @Test
    public void prevAndNextShiftTheMonth() {
        CalendarWidgetProvider provider = new CalendarWidgetProvider();
        // The provider takes month moves as broadcast action strings; one next and then two prevs
        // leave the header one month before today's.
        provider.onReceive(app, new Intent("next"));
        assertEquals(title(app, today.plusMonths(1)), title());
        provider.onReceive(app, new Intent("prev"));
        provider.onReceive(app, new Intent("prev"));
        assertEquals(title(app, today.minusMonths(1)), title());
    }

    @Test
    public void addOpensTheNewEventFormOverTheApp() {
        // new_event starts three activities, in the order Splash, MainActivity, NewEventActivity,
        // so the form opens above the app's month screen.
        new CalendarWidgetProvider().onReceive(app, new Intent("new_event"));
        List<Intent> launched = launched();
        assertEquals(3, launched.size());
        assertEquals(Splash.class.getName(), launched.get(0).getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), launched.get(1).getComponent().getClassName());
        assertEquals(NewEventActivity.class.getName(), launched.get(2).getComponent().getClassName());
    }

    @Test
    public void tappingADayOrTheTitleOpensTheMonthOnIt() {
        LocalDate day = today.plusMonths(2).withDayOfMonth(5);
        // select_day stores the tapped cell position in the factory's static selection and
        // launches two activities, the second being MainActivity with the day.
        new CalendarWidgetProvider().onReceive(app, new Intent("select_day").putExtra("widget_pos", 8).putExtra("widget_date", day));
        assertTrue(CalendarWidgetFactory.daySelected);
        assertEquals(8, CalendarWidgetFactory.selectedPosition);
        List<Intent> launched = launched();
        assertEquals(2, launched.size());
        Intent opens = launched.get(1);
        assertEquals(MainActivity.class.getName(), opens.getComponent().getClassName());
        // MainActivity built from that intent shows the tapped day's month, two months ahead of
        // today's.
        MainActivity month = Robolectric.buildActivity(MainActivity.class, opens).setup().get();
        settle();
        assertEquals(title(app, day), month.binding.monthTitle.getText().toString());

        CalendarWidgetProvider.widgetDate = null; // the process was restarted; the preferences keep the month
        new CalendarWidgetProvider().onReceive(app, new Intent("select_month"));
        // With widgetDate null, select_month sends today as widget_date together with the monthly
        // flag, not the day that was selected earlier.
        Intent monthly = launched().get(1);
        assertEquals(today, monthly.getSerializableExtra("widget_date"));
        assertTrue(monthly.getBooleanExtra("monthly", false));
    }

    @Test
    public void savedEventsAndANewDayRedrawTheWidget() {
        // A non-null empty cache is planted so that its clearing to null after the save can be
        // seen.
        CalendarWidgetFactory.cachedItems = new ArrayList<>();
        saveEvent("Dentist", today);
        settle();
        assertNull(CalendarWidgetFactory.cachedItems);
        // Today's cell index is the Monday offset plus the day of the month minus one.
        assertEquals(View.VISIBLE, cell(grid(today), today.withDayOfMonth(1).getDayOfWeek().getValue() - 1
                + today.getDayOfMonth() - 1).findViewById(R.id.ivDot).getVisibility());

        CalendarWidgetProvider provider = new CalendarWidgetProvider();
        // The provider is enabled and moved one month ahead, and currentDate is then set to
        // yesterday, so the date-change broadcast has both a month and a date to correct.
        provider.onEnabled(app);
        provider.onReceive(app, new Intent("next"));
        CalendarWidgetProvider.currentDate = today.minusDays(1);
        app.sendBroadcast(new Intent(Intent.ACTION_DATE_CHANGED));
        // The broadcast is delivered on the main looper, which has to be idled before anything is
        // checked.
        ShadowLooper.idleMainLooper();
        // The date change sets currentDate to today and redraws the header on today's month,
        // undoing the earlier next.
        assertEquals(today, CalendarWidgetProvider.currentDate);
        assertEquals(title(app, today), title());
        assertNotNull(CalendarWidgetProvider.widgetDate);
    }
}
