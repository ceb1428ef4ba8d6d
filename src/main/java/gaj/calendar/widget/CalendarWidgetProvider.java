/*
 * Drives a month-grid home-screen widget: the shown month and today's date live in static fields
 * mirrored to preferences, and each widget's RemoteViews is rebuilt with a localized title, a
 * weekday header row and a grid adapter served by CalendarWidgetService. Header and cell clicks
 * are wired as broadcasts back to this provider, where onReceive routes them to month shifting or
 * activity launches. Update broadcasts are debounced by 400 ms. Every rebuild also re-arms a
 * delayed WidgetRefreshRunnable, and a date-change receiver lives from onEnabled to onDisabled.
 */
package gaj.calendar.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.widget.RemoteViews;

import androidx.core.CalendarWidgetFactory;
import androidx.core.DateChangedReceiver;
import androidx.core.LocaleHelper;
import androidx.core.WidgetRefreshRunnable;
import androidx.core.WidgetUpdateRunnable;

import gaj.calendar.R;
import gaj.calendar.activity.MainActivity;
import gaj.calendar.activity.NewEventActivity;
import gaj.calendar.activity.Splash;
import gaj.calendar.utils.PreferencesUtility;
import gaj.calendar.utils.Utils;

import java.time.LocalDate;

public class CalendarWidgetProvider extends AppWidgetProvider {

    /**
     * widgetDate holds the month on display (any day inside it) and currentDate the last day seen
     * as today; being static, they are shared by all provider instances in the process but start
     * as null after a process restart, which is why callers go through initDates.
     */
    public static LocalDate widgetDate, currentDate;

    /**
     * Both handlers run on the main thread; this one holds the pending delayed refresh,
     * updateHandler the pending debounced update.
     */
    public final Handler refreshHandler = new Handler(Looper.getMainLooper());
    public final Handler updateHandler = new Handler(Looper.getMainLooper());
    /**
     * Kept so the next rebuild can cancel the refresh it replaces.
     */
    public WidgetRefreshRunnable refreshTask;
    public static DateChangedReceiver dateChangeReceiver;
    public WidgetUpdateRunnable updateTask;


    // Calculate flags programmatically
    public static int getPendingIntentFlags() {
        // From API 31 a PendingIntent must state its mutability; mutable is needed because the
        // grid template gets per-cell fill-in extras merged into it, and FLAG_UPDATE_CURRENT
        // replaces the extras of an existing matching PendingIntent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE;
        } else {
            return PendingIntent.FLAG_UPDATE_CURRENT;
        }
    }

    /**
     * Lazily restores each date from preferences and writes it straight back, so after this call
     * both fields are non-null and both preferences hold a value.
     */
    public static void initDates(Context context) {
        if (widgetDate == null) {
            String widgetDateSaved = PreferencesUtility.getWidgetDate(context);
            // An empty saved string means nothing stored yet, so today is used; e.g. a first run
            // on 2 March shows March.
            widgetDate = widgetDateSaved.isEmpty() ? LocalDate.now() : Utils.getLocalDate(widgetDateSaved);
            PreferencesUtility.setWidgetDate(context, widgetDate.toString());
        }
        if (currentDate == null) {
            String currentDateSaved = PreferencesUtility.getWidgetCurrentDate(context);
            currentDate = currentDateSaved.isEmpty() ? LocalDate.now() : Utils.getLocalDate(currentDateSaved);
            PreferencesUtility.setWidgetCurrentDate(context, currentDate.toString());
        }
    }

    /**
     * Builds a back stack with Splash at the bottom; NEW_TASK is required because a broadcast
     * receiver has no activity task of its own. With specificEvent false the stack is Splash,
     * MainActivity, nextActivity; with true it is Splash, nextActivity, used when nextActivity is
     * itself MainActivity.
     */
    public static void launchActivities(Context context, Intent nextActivity, boolean specificEvent) {
        Intent homeIntent = new Intent(context, Splash.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (!specificEvent) {
            context.startActivities(new Intent[]{homeIntent, new Intent(context, MainActivity.class), nextActivity});
        } else {
            context.startActivities(new Intent[]{homeIntent, nextActivity});
        }
    }

    public static void sendUpdateBroadcast(Context context, boolean isForceUpdate) {
        // The explicit intent reaches only this provider; onReceive debounces it and hands the
        // "forced" flag on inside the intent.
        context.sendBroadcast(new Intent(context, CalendarWidgetProvider.class).setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE).putExtra("forced", isForceUpdate));
    }

    public final void shiftMonth(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds, int addOrSub) {
        if (widgetDate == null) initDates(context);
        // addOrSub is -1 or 1 from the prev/next buttons; plusMonths clamps the day, so 31 January
        // plus one month becomes the last day of February, still the correct month.
        widgetDate = widgetDate.plusMonths(addOrSub);
        PreferencesUtility.setWidgetDate(context, widgetDate.toString());
        for (int appWidgetId : appWidgetIds) {
            // The grid is told its data changed before the views are rebuilt, so its adapter
            // reloads for the new month.
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.gridView);
            updateWidget(context, appWidgetManager, appWidgetId, false);
        }
    }

    public final void refreshForToday(Context context, boolean isCurrentDateChanged) {
        LocalDate localDate = LocalDate.now();
        // Does nothing unless the calendar day has actually changed since the last call.
        if (currentDate == null || !currentDate.equals(localDate)) {
            currentDate = localDate;
            PreferencesUtility.setWidgetCurrentDate(context, localDate.toString());

            // If the widget shows a different month than today, e.g. June while today became 1
            // April, it jumps back to today's month and drops the cached grid items; a change
            // within the same month keeps the user's current page.
            if (widgetDate == null || widgetDate.getYear() != localDate.getYear() || widgetDate.getMonthValue() != localDate.getMonthValue()) {
                widgetDate = localDate;
                PreferencesUtility.setWidgetDate(context, localDate.toString());
                CalendarWidgetFactory.cachedItems = null;
            }

            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context, CalendarWidgetProvider.class));
            for (int appWidgetId : appWidgetIds) {
                appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.gridView);
                updateWidget(context, appWidgetManager, appWidgetId, isCurrentDateChanged);
            }
        }
    }

    // Will update widget completely
    public final void updateWidget(Context baseContext, AppWidgetManager appWidgetManager, int appWidgetId, boolean isCurrentDateChanged) {

        // Locale
        final Context currContext = LocaleHelper.setLocale(baseContext, LocaleHelper.getLanguage(baseContext));

        RemoteViews rv = new RemoteViews(currContext.getPackageName(), R.layout.app_widget);

        // Must run before widgetDate is read below, since it may be null after a process restart.
        initDates(currContext);

        // Unique data URI so each widget gets its own adapter
        Intent serviceIntent = new Intent(currContext, CalendarWidgetService.class)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
                .putExtra("year", widgetDate.getYear())
                .putExtra("month", widgetDate.getMonthValue());
        // Intents that differ only in extras compare equal, so encoding the whole intent as its
        // data URI gives each widget and month a distinct adapter instead of a reused one.
        serviceIntent.setData(Uri.parse(serviceIntent.toUri(Intent.URI_INTENT_SCHEME)));
        rv.setRemoteAdapter(R.id.gridView, serviceIntent);

        // Click handlers for the header buttons and day cells
        {
            // All five share request code 0; their differing actions keep them as separate
            // PendingIntents.
            rv.setOnClickPendingIntent(R.id.iv_prev, PendingIntent.getBroadcast(currContext, 0, new Intent(currContext, CalendarWidgetProvider.class).setAction("prev"), getPendingIntentFlags()));
            rv.setOnClickPendingIntent(R.id.iv_next, PendingIntent.getBroadcast(currContext, 0, new Intent(currContext, CalendarWidgetProvider.class).setAction("next"), getPendingIntentFlags()));
            rv.setOnClickPendingIntent(R.id.iv_add, PendingIntent.getBroadcast(currContext, 0, new Intent(currContext, CalendarWidgetProvider.class).setAction("new_event"), getPendingIntentFlags()));
            rv.setOnClickPendingIntent(R.id.txt_current_month, PendingIntent.getBroadcast(currContext, 0, new Intent(currContext, CalendarWidgetProvider.class).setAction("select_month"), getPendingIntentFlags()));
            // Cell clicks merge their fill-in extras into this template; onReceive reads
            // widget_pos from the merged intent.
            rv.setPendingIntentTemplate(R.id.gridView, PendingIntent.getBroadcast(currContext, 0, new Intent(currContext, CalendarWidgetProvider.class).setAction("select_day"), getPendingIntentFlags()));
        }

        {
            String monthName = switch (widgetDate.getMonthValue()) {
                case 1 -> currContext.getString(R.string.January);
                case 2 -> currContext.getString(R.string.February);
                case 3 -> currContext.getString(R.string.March);
                case 4 -> currContext.getString(R.string.April);
                case 5 -> currContext.getString(R.string.May);
                case 6 -> currContext.getString(R.string.June);
                case 7 -> currContext.getString(R.string.July);
                case 8 -> currContext.getString(R.string.August);
                case 9 -> currContext.getString(R.string.September);
                case 10 -> currContext.getString(R.string.October);
                case 11 -> currContext.getString(R.string.November);
                case 12 -> currContext.getString(R.string.December);
                // Unreachable, as getMonthValue is always 1 to 12.
                default -> "";
            };
            rv.setTextViewText(R.id.txt_current_month, monthName + " " + widgetDate.getYear());
        }

        {
            int weekDay = PreferencesUtility.getWeekOfDay(currContext);
            String[] weekDays = new String[7];
            // Preference 0 starts the week on Sunday, 1 on Monday, and any other value on
            // Saturday.
            if (weekDay == 0) {
                weekDays[0] = currContext.getString(R.string.sun);
                weekDays[1] = currContext.getString(R.string.mon);
                weekDays[2] = currContext.getString(R.string.tue);
                weekDays[3] = currContext.getString(R.string.wed);
                weekDays[4] = currContext.getString(R.string.thu);
                weekDays[5] = currContext.getString(R.string.fri);
                weekDays[6] = currContext.getString(R.string.sat);
            } else if (weekDay == 1) {
                weekDays[0] = currContext.getString(R.string.mon);
                weekDays[1] = currContext.getString(R.string.tue);
                weekDays[2] = currContext.getString(R.string.wed);
                weekDays[3] = currContext.getString(R.string.thu);
                weekDays[4] = currContext.getString(R.string.fri);
                weekDays[5] = currContext.getString(R.string.sat);
                weekDays[6] = currContext.getString(R.string.sun);
            } else {
                weekDays[0] = currContext.getString(R.string.sat);
                weekDays[1] = currContext.getString(R.string.sun);
                weekDays[2] = currContext.getString(R.string.mon);
                weekDays[3] = currContext.getString(R.string.tue);
                weekDays[4] = currContext.getString(R.string.wed);
                weekDays[5] = currContext.getString(R.string.thu);
                weekDays[6] = currContext.getString(R.string.fri);
            }

            // text_1 through text_7 are the header columns left to right, matching the grid's
            // first weekday.
            rv.setTextViewText(R.id.text_1, weekDays[0]);
            rv.setTextViewText(R.id.text_2, weekDays[1]);
            rv.setTextViewText(R.id.text_3, weekDays[2]);
            rv.setTextViewText(R.id.text_4, weekDays[3]);
            rv.setTextViewText(R.id.text_5, weekDays[4]);
            rv.setTextViewText(R.id.text_6, weekDays[5]);
            rv.setTextViewText(R.id.text_7, weekDays[6]);
        }

        appWidgetManager.updateAppWidget(appWidgetId, rv);

        // Replace any pending delayed refresh with a new one
        if (refreshTask != null) refreshHandler.removeCallbacks(refreshTask);
        // Cancelling first leaves at most one refresh pending; the new one runs 10 s after this
        // rebuild.
        refreshHandler.postDelayed(refreshTask = new WidgetRefreshRunnable(this, currContext, isCurrentDateChanged, 2), 10000);
    }

    @Override
    public final void onDisabled(Context context) {
        // Unregistered on the application context, the same one used to register it in onEnabled.
        if (dateChangeReceiver != null) context.getApplicationContext().unregisterReceiver(dateChangeReceiver);
        if (refreshHandler != null) refreshHandler.removeCallbacksAndMessages(null);
        if (updateHandler != null) updateHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public final void onEnabled(Context context) {
        super.onEnabled(context);
        // The receiver is created once per process and reused by later enable calls.
        if (dateChangeReceiver == null) dateChangeReceiver = new DateChangedReceiver(2);

        // From API 33 the registration states that the receiver is not exported to other apps.
        if (Build.VERSION.SDK_INT >= 33) {
            context.getApplicationContext().registerReceiver(dateChangeReceiver, new IntentFilter(Intent.ACTION_DATE_CHANGED), Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.getApplicationContext().registerReceiver(dateChangeReceiver, new IntentFilter(Intent.ACTION_DATE_CHANGED));
        }
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // The base class still dispatches standard widget actions, such as calling onUpdate for an
        // update broadcast.
        super.onReceive(context, intent);

        // Actions without a name are ignored before any widget lookup.
        if (intent == null || intent.getAction() == null) return;

        // Init necessary things
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        // Ids of every placed instance of this widget, so each action applies to all of them.
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context, CalendarWidgetProvider.class));

        switch (intent.getAction()) {
            case AppWidgetManager.ACTION_APPWIDGET_UPDATE -> {
                if (updateTask != null) updateHandler.removeCallbacks(updateTask);
                // Cancelling the pending task before posting means a burst of update broadcasts
                // within 400 ms runs only the last one.
                updateHandler.postDelayed(updateTask = new WidgetUpdateRunnable(this, appWidgetIds, context, appWidgetManager, intent), 400);
            }
            case "prev" -> shiftMonth(context, appWidgetManager, appWidgetIds, -1);
            case "next" -> shiftMonth(context, appWidgetManager, appWidgetIds, 1);
            case "new_event" -> launchActivities(context, new Intent(context, NewEventActivity.class), false);
            case "select_month" -> {
                // After a process restart the date is restored before the month opens.
                if (widgetDate == null) initDates(context);
                // LocalDate is Serializable, so the shown month travels to MainActivity as a
                // Serializable extra.
                launchActivities(context, new Intent(context, MainActivity.class).putExtra("widget_date", widgetDate).putExtra("monthly", true), true);
            }
            case "select_day" -> {
                // The clicked cell index defaults to 0 if the fill-in lacks widget_pos; the static
                // flags are then read by the factory when the grids reload.
                CalendarWidgetFactory.selectedPosition = intent.getIntExtra("widget_pos", 0);
                CalendarWidgetFactory.daySelected = true;
                for (int i : appWidgetIds) {
                    appWidgetManager.notifyAppWidgetViewDataChanged(i, R.id.gridView);
                }
                // All extras of the clicked cell, including widget_pos, are forwarded to
                // MainActivity.
                launchActivities(context, new Intent(context, MainActivity.class).putExtras(intent.getExtras()), true);
            }
        }
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // A system update is not a date change, so isCurrentDateChanged is false here.
        for (int appWidgetId : appWidgetIds) {
            updateWidget(context, appWidgetManager, appWidgetId, false);
        }
    }

}
