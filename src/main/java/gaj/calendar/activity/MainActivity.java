/*
 * Drives the main calendar screen. onCreate binds the layout, fills the navigation drawer, picks
 * the month to show and wires the calendar view to two lists: one for a single day's events and
 * one for all events. Both lists draw on shared state: eventsByDate and allEvents hold the loaded
 * events, while eventDate and selectedPosition, set by onEventClick, tell the later edit and
 * delete paths (onEditEvent, onDeleteEvent, onActivityResult, removeEvent) which day and row to
 * change. Each of those paths chooses its list by whether binding.eventListView is visible.
 * onAdStateChanged shows a banner and preloads a native ad into static AdsHelper fields, the exit
 * and rate sheets reuse that ad, and onDestroy clears it along with the receiver, the observer and
 * the update listener.
 */
package gaj.calendar.activity;

import android.app.AlarmManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.CalendarContract;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.ActivityActions;
import androidx.core.ActivityMainBinding;
import androidx.core.AdPluginState;
import androidx.core.AdsHelper;
import androidx.core.BackPressedHandler;
import androidx.core.BaseActivity;
import androidx.core.CalendarDateItem;
import androidx.core.CalendarObserver;
import androidx.core.ClickHandler;
import androidx.core.ConfirmClickListener;
import androidx.core.Constant;
import androidx.core.DataChangeReceiver;
import androidx.core.DayEventAdapter;
import androidx.core.DayEventMatcher;
import androidx.core.DefaultCallbacks;
import androidx.core.DeleteTaskClickListener;
import androidx.core.DismissAndContinueClickListener;
import androidx.core.EventClickListener;
import androidx.core.EventDayMatcher;
import androidx.core.EventIdMatcher;
import androidx.core.ExactAlarmSettingsListener;
import androidx.core.InstallStateListener;
import androidx.core.LayoutAdContainerBinding;
import androidx.core.MainActivitySteps;
import androidx.core.MainAdCallbacks;
import androidx.core.MainDataLoadListener;
import androidx.core.MainDrawerClickListener;
import androidx.core.MainHeaderClickListener;
import androidx.core.MainNavigationClickListener;
import androidx.core.MonthCountryLanguageAdapter;
import androidx.core.MonthEventMatcher;
import androidx.core.NativePreloadAdListener;
import androidx.core.NavHeaderBinding;
import androidx.core.PermissionStrings;
import androidx.core.ScreenListeners;
import androidx.core.StringDecryptor;
import androidx.core.StringTable;
import androidx.core.ThemeToggleClickListener;
import androidx.core.UpdateInfoListener;
import androidx.core.jp3;
import androidx.core.view.ViewCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;

import gaj.calendar.ApplicationClass;
import gaj.calendar.R;
import gaj.calendar.calendarview.CalendarAppUtils;
import gaj.calendar.calendarview.CalendarView;
import gaj.calendar.calendarview.CalendarViewDelegate;
import gaj.calendar.model.AllEvent;
import gaj.calendar.model.Event;
import gaj.calendar.utils.AppUtils;
import gaj.calendar.utils.BottomSheetFragment;
import gaj.calendar.utils.EventDetailsBottomSheet;
import gaj.calendar.utils.EventDetailsCallback;
import gaj.calendar.utils.EventUtility;
import gaj.calendar.utils.PermissionHandler;
import gaj.calendar.utils.PreferencesUtility;
import gaj.calendar.utils.Utils;

import io.reactivex.rxjava3.core.Observable;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.stream.Collectors;

import plugin.adsdk.extras.NetworkConnectivityObserver;
import plugin.adsdk.service.AppOpenManager;

/**
 * Acts as the click listener handed to both list adapters, as the listener for BottomSheetFragment
 * actions and as the callback for EventDetailsBottomSheet, so every event interaction on this
 * screen comes back to one of the methods below.
 */
public class MainActivity extends BaseActivity
        implements EventClickListener, BottomSheetFragment.BottomListener, EventDetailsCallback {
  /**
   * Static, so one value is shared by every instance and can be reached without an activity
   * reference; onCreate resets it to null each time the screen is built.
   */
  public static LocalDate selectedDate;
  /**
   * Events grouped by day. The delete paths drop a day's key once its list is empty and also
   * remove that day's mark from calendarView, so a marked day and a key in this map go away
   * together on those paths.
   */
  public final HashMap<LocalDate, List<Event>> eventsByDate = new HashMap<>();
  /**
   * Cleared by loadEvents before it refills and by every full-refresh path (request 10, deletes
   * from the all-events list), so it is rebuilt rather than merged.
   */
  public final ArrayList<AllEvent> allEvents = new ArrayList<>();
  /**
   * Backs eventListView and shows one day; selectDate swaps its events list and date directly
   * instead of creating a new adapter.
   */
  public DayEventAdapter dayEventAdapter;
  /**
   * Backs allEventListView, the list that is shown when eventListView is not visible.
   */
  public MonthCountryLanguageAdapter allEventAdapter;
  /**
   * Delay in milliseconds passed to postDelayed in refreshCalendarView; each refresh path sets it
   * back to 10 before rebuilding.
   */
  public int refreshDelay = 10;
  /**
   * selectedPosition is -1 until onEventClick records a row; request 11 only updates the day list
   * in place when it is not -1. weekStart holds the stored preference 0, 1 or 2, which onCreate
   * turns into CalendarViewDelegate.mWeekStart values 1, 2 and 7.
   */
  public int selectedPosition = -1, lastPosition = -1, weekStart = 0;
  /**
   * The day whose events are shown; selectDate sets it, and a second call with the same object
   * clears it and falls back to the full list.
   */
  public LocalDate selectedDay;
  /**
   * Set by onEventClick to the day of the last tapped event; every edit and delete path uses it as
   * the key into eventsByDate, so they act on that day and not on selectedDay.
   */
  public LocalDate eventDate;
  public ActivityMainBinding binding;
  /**
   * When taken from a widget date these hold LocalDate.getMonthValue() and getYear(), so the month
   * runs 1 to 12; updateMonthTitle and refreshCalendarView both read them.
   */
  public int selectedMonth, selectedYear;
  /**
   * Only created when the activity starts without saved state, which is why onDestroy checks it
   * for null before unregistering.
   */
  public AppUpdateManager appUpdateManager = null;
  public final InstallStateListener installStateListener = new InstallStateListener(this);
  public int lastState;
  /**
   * Built once, on the first resume that finds exact alarms not allowed, and reused after that;
   * later resumes show it again or dismiss it.
   */
  public AlertDialog alarmPermissionDialog = null;
  /**
   * The one dialog that dismissCurrentDialog is able to close.
   */
  public Dialog currentDialog;
  /**
   * Registered in a field initializer, that is while the activity is being constructed; AndroidX
   * requires result launchers to be registered before the activity reaches STARTED.
   */
  public final ActivityResultLauncher permissionLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new DefaultCallbacks(20));

  /**
   * Runs on top of the base class's handling of enabled. The banner and native preload steps apply
   * only when enabled is true.
   */
  @Override
  public final void onAdStateChanged(boolean enabled) {
    super.onAdStateChanged(enabled);
    if (enabled) {
      final ViewGroup adContainer = findViewById(R.id.banner_ad_container);
      String[] table = StringTable.entries;
      // Keys and defaults come from StringDecryptor.decode over StringTable.entries. getString
      // returns the decoded default when the key is absent, and the check below swaps in a second
      // decoded value when the result is null.
      String idValue = getAdModel().preferences.getString(StringDecryptor.decode(-13317308969918L, table), StringDecryptor.decode(-13381733479358L, table));
      if (idValue == null) idValue = StringDecryptor.decode(-13386028446654L, table);
      adContainer.toString();
      // The banner shows only when the stored flag is true, the unit id is non-empty and isConnected()
      // returns true. Every other combination hides the container, so no empty space is left
      // behind.
      if (!getAdModel().preferences.getBoolean(StringDecryptor.decode(-13467632825278L, table), false)) {
        adContainer.setVisibility(View.GONE);
      } else {
        if (!TextUtils.isEmpty(idValue) && isConnected()) {
          adContainer.setVisibility(View.VISIBLE);
          AdsHelper.loadStandardBanner(this, adContainer, idValue);
        } else {
          adContainer.setVisibility(View.GONE);
        }
      }
      // The stored long acts as an ad mode. A value of 0, which is also the default when the key
      // is missing, skips the native preload entirely.
      if (getAdModel().preferences.getLong(StringDecryptor.decode(-14300856480702L, table), 0L) != 0L) {
        // Besides the mode, the preload needs isFlagEnabledB() to be true and getTertiaryString()
        // to be non-empty, since that string becomes the ad unit handed to AdLoader.Builder.
        if (!getAdModel().isFlagEnabledB()) {
        } else if (getAdModel().getTertiaryString().length() == 0) {
        } else {
          // Only ad modes 1 and 2 preload a native ad here
          if (getAdModel().preferences.getLong(StringDecryptor.decode(-14300856480702L, table), 0L) != 2L
                  && getAdModel().preferences.getLong(StringDecryptor.decode(-14300856480702L, table), 0L) != 1L) {
            return;
          }
          // AdsHelper.nativeLoading is a process-wide flag. It stays set while a native ad load is running, so a
          // second call to onAdStateChanged does not start a parallel load.
          AtomicBoolean isLoading = AdsHelper.nativeLoading;
          if (isLoading.get()) {
          } else if (AdsHelper.nativeAd != null) {
          } else {
            String adUrl = AdsHelper.getAdModel().getTertiaryString();
            if (TextUtils.isEmpty(adUrl)) {
            } else if (!(new NetworkConnectivityObserver(this)).isConnected()) {
            } else {
              // The flag is set before the request is built, so any call arriving while this load
              // is under way sees it and returns without loading.
              isLoading.set(true);
              // The video options start ads muted, with neither custom controls nor
              // click-to-expand.
              VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
              videoOptionsBuilder.setCustomControlsRequested(false);
              videoOptionsBuilder.setClickToExpandRequested(false);
              videoOptionsBuilder.setStartMuted(true);
              VideoOptions videoOptions = videoOptionsBuilder.build();
              NativeAdOptions.Builder nativeOptionsBuilder = new NativeAdOptions.Builder();
              nativeOptionsBuilder.setVideoOptions(videoOptions);
              NativeAdOptions nativeOptions = nativeOptionsBuilder.build();
              AdLoader.Builder loaderBuilder = new AdLoader.Builder(this, adUrl);
              // The loaded native ad goes to MainAdCallbacks (mode 9) together with the unit id,
              // and load events go to NativePreloadAdListener.
              loaderBuilder.forNativeAd(new MainAdCallbacks(this, 9, adUrl));
              loaderBuilder.withAdListener(new NativePreloadAdListener());
              loaderBuilder.withNativeAdOptions(nativeOptions);
              AdLoader loader = loaderBuilder.build();
              AdRequest.Builder requestBuilder = new AdRequest.Builder();
              loader.loadAd(requestBuilder.build());
            }
          }
        }
      } else {
      }
    } else {
      // With enabled false the banner container is always hidden, whatever the preferences say.
      findViewById(R.id.banner_ad_container).setVisibility(View.GONE);
    }
  }

  /**
   * Opens a bottom sheet for leaving the app. When withAd is true the preloaded native ad goes
   * into its container through showPreloadedNativeAd(container, false); otherwise the container is
   * hidden. callback is reached only through tvTapExit (DismissAndContinueClickListener mode 1).
   * Cancelling the sheet by back or by tapping outside just closes it, and nothing in this method
   * passes that on to callback.
   */
  @Override
  public final void showExitDialog(boolean withAd, @NonNull ActivityActions callback) {
    final BottomSheetDialog dialog = new BottomSheetDialog(this);
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.setCancelable(true);
    final View view = LayoutInflater.from(this).inflate(R.layout.dialog_exit, null);
    dialog.setContentView(view);
    // MATCH_PARENT in both directions. The transparent window background leaves only
    // the inflated layout visible.
    dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
    // Without an ad the container is set to GONE rather than left empty, so it takes no space in
    // the sheet.
    if (withAd) {
      ViewGroup container = view.findViewById(R.id.native_ad_container);
      showPreloadedNativeAd(container, false);
    } else {
      view.findViewById(R.id.native_ad_container).setVisibility(View.GONE);
    }
    view.findViewById(R.id.tvTapExit).setOnClickListener(new DismissAndContinueClickListener(dialog, callback, 1));
    dialog.show();
  }

  /**
   * Built the same way as the exit sheet but with the rate layout, and with true as the second
   * argument to showPreloadedNativeAd. btnLater dismisses and continues through callback (mode 0),
   * and btnRate goes to ClickHandler mode 4 with the dialog.
   */
  @Override
  public final void showRateDialog(boolean withAd, @NonNull ActivityActions callback) {
    final BottomSheetDialog dialog = new BottomSheetDialog(this);
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.setCancelable(true);
    final View view = LayoutInflater.from(this).inflate(R.layout.dialog_rate_us, null);
    dialog.setContentView(view);
    dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

    if (withAd) {
      ViewGroup container = view.findViewById(R.id.native_ad_container);
      showPreloadedNativeAd(container, true);
    } else {
      view.findViewById(R.id.native_ad_container).setVisibility(View.GONE);
    }
    view.findViewById(R.id.btnLater).setOnClickListener(new DismissAndContinueClickListener(dialog, callback, 0));
    view.findViewById(R.id.btnRate).setOnClickListener(new ClickHandler(this, 4, dialog));
    dialog.show();
  }

  /**
   * Records which row and day were tapped, then opens one of two sheets. Events of type 11 open
   * BottomSheetFragment, whose actions come back through onBottomClick. Any other type opens
   * EventDetailsBottomSheet, whose edits and deletes come back through onEditEvent and
   * onDeleteEvent.
   */
  @Override
  public final void onEventClick(Event event, LocalDate selectedDate, int position) {
    // Both fields have to be set before a sheet opens, because the callbacks read them later to
    // find the day list and the row to update.
    selectedPosition = position;
    eventDate = selectedDate;
    if (event.getType() == 11) {
      BottomSheetFragment bottomSheet = BottomSheetFragment.newInstance(event);
      bottomSheet.setListener(this);
      bottomSheet.show(getSupportFragmentManager(), bottomSheet.getTag());
    } else {
      EventDetailsBottomSheet eventDetailsBottomSheet = EventDetailsBottomSheet.newInstance(event, selectedDate, event.getEventname());
      eventDetailsBottomSheet.setEventDetailsCallback(this);
      eventDetailsBottomSheet.show(getSupportFragmentManager(), eventDetailsBottomSheet.getTag());
    }
  }

  /**
   * Deletes from the calendar provider first, then updates whichever list is on screen. The day
   * list is used when binding.eventListView is visible, otherwise the all-events list.
   */
  public static void removeEvent(MainActivity activity, Event event) {
    // The provider delete runs first and whether or not the event is found in the in-memory lists
    // below.
    EventUtility.deleteCalendarEvent(activity.getContentResolver(), event.getEventId());

    if (activity.binding.eventListView.getVisibility() == View.VISIBLE) {
      List<Event> eventsToMod = activity.eventsByDate.get(activity.eventDate);
      if (eventsToMod != null && eventsToMod.size() > 0) {
        // The matching entries are collected first and then removed with removeAll, so the list is
        // not changed while the stream is still walking it.
        List<Event> fil = eventsToMod.stream().filter(new MonthEventMatcher(activity, event, 1)).collect(Collectors.toList());
        if (!fil.isEmpty()) {
          eventsToMod.removeAll(fil);
          // Once the day has no events left, both its key and its calendar mark are removed, so
          // the grid no longer flags that day.
          if (eventsToMod.size() == 0) {
            activity.eventsByDate.remove(activity.eventDate);
            activity.binding.calendarView.removeSchemeDate(Utils.getSchemeCalendar(activity.eventDate.getYear(),
                    activity.eventDate.getMonthValue(), activity.eventDate.getDayOfMonth()));
          } else {
            // The list was changed in place, so this stores the same reference again under the
            // same key.
            activity.eventsByDate.put(activity.eventDate, eventsToMod);
          }
        }
      }
      if (activity.dayEventAdapter != null) {
        activity.dayEventAdapter.notifyDataSetChanged();
        // An empty day list swaps the screen to emptyView and hides both lists.
        if (activity.dayEventAdapter.getItemCount() == 0) {
          activity.binding.eventListView.setVisibility(View.GONE);
          activity.binding.allEventListView.setVisibility(View.GONE);
          activity.binding.emptyView.setVisibility(View.VISIBLE);
        }
      }
    } else {
      if (activity.allEvents.size() > 0) {
        // The boolean result is discarded, so the update happens inside the matcher's test;
        // anyMatch stops at the first element for which it returns true, so at most one match is
        // acted on.
        activity.allEvents.stream().anyMatch(new MonthEventMatcher(activity, event, 2));
      }
      List<Event> eventsToMod = activity.eventsByDate.get(activity.eventDate);
      if (eventsToMod != null && eventsToMod.size() > 0) {
        // Same first-match pattern on the day list, this time with DayEventMatcher in mode 2,
        // which is also given the list itself.
        eventsToMod.stream().anyMatch(new DayEventMatcher(activity, event, eventsToMod, 2));
      }
      if (activity.allEventAdapter != null) {
        activity.allEventAdapter.notifyDataSetChanged();
        if (activity.allEventAdapter.getItemCount() == 0) {
          activity.binding.eventListView.setVisibility(View.GONE);
          activity.binding.allEventListView.setVisibility(View.GONE);
          activity.binding.emptyView.setVisibility(View.VISIBLE);
        }
      }
    }
  }

  /**
   * Returns true only when a dialog was actually showing and got dismissed. The field is cleared
   * in both cases, so a dialog that is no longer showing is not kept.
   */
  public final boolean dismissCurrentDialog() {
    if (currentDialog != null && currentDialog.isShowing()) {
      currentDialog.dismiss();
      currentDialog = null;
      return true;
    }
    currentDialog = null;
    return false;
  }

  /**
   * Resets the calendar view to selectedMonth and selectedYear. Both listeners are detached first,
   * so the title update, setMinMaxYear and clearSingleSelect below run with no select or
   * month-change listener attached. The rest of the work (MainActivitySteps mode 1) is posted to
   * run refreshDelay milliseconds later.
   */
  public final void refreshCalendarView() {
    binding.calendarView.setOnCalendarSelectListener(null);
    binding.calendarView.setOnMonthChangeListener(null);
    updateMonthTitle();
    // Bounded by Constant.MIN_YEAR and Constant.MAX_YEAR, with the selected year and month passed
    // as the position to show.
    binding.calendarView.setMinMaxYear(Constant.MIN_YEAR, Constant.MAX_YEAR, selectedYear, selectedMonth, 1);
    binding.calendarView.clearSingleSelect();

    // binding.weekText1 through binding.weekText6 are all given the calendar's item height and centred, so their
    // row lines up with one row of calendar cells.
    int adapterHeight = binding.calendarView.getItemHeight();
    binding.weekText1.getLayoutParams().height = adapterHeight;
    binding.weekText1.setGravity(Gravity.CENTER);
    binding.weekText1.requestLayout();
    binding.weekText2.getLayoutParams().height = adapterHeight;
    binding.weekText2.setGravity(Gravity.CENTER);
    binding.weekText2.requestLayout();
    binding.weekText3.getLayoutParams().height = adapterHeight;
    binding.weekText3.setGravity(Gravity.CENTER);
    binding.weekText3.requestLayout();
    binding.weekText4.getLayoutParams().height = adapterHeight;
    binding.weekText4.setGravity(Gravity.CENTER);
    binding.weekText4.requestLayout();
    binding.weekText5.getLayoutParams().height = adapterHeight;
    binding.weekText5.setGravity(Gravity.CENTER);
    binding.weekText5.requestLayout();
    binding.weekText6.getLayoutParams().height = adapterHeight;
    binding.weekText6.setGravity(Gravity.CENTER);
    binding.weekText6.requestLayout();

    // Handler(Looper.myLooper()) needs a Looper on the calling thread, so this method must run on
    // one such as the UI thread; the posted step then runs on that same thread.
    new Handler(Looper.myLooper()).postDelayed(
            new MainActivitySteps(this, 1), refreshDelay);
  }

  /**
   * A null date reloads the full list. A date that is the same object as selectedDay toggles the
   * selection off and also reloads. Any other date becomes selectedDay and only its events are
   * shown. Example: when onActivityResult calls selectDate(selectedDay) with a non-null
   * selectedDay, the first branch matches, selectedDay becomes null and loadEvents runs.
   */
  public final void selectDate(LocalDate date) {
    if (date != null) {
      if (selectedDay == date) {
        selectedDay = null;
        loadEvents();
      } else {
        selectedDay = date;
        try {
          List<Event> events = eventsByDate.get(date);
          dayEventAdapter.events = events;
          dayEventAdapter.date = date;
          dayEventAdapter.notifyDataSetChanged();
          // A missing key shows emptyView. An empty but non-null list still shows eventListView,
          // with no rows in it.
          if (events == null) {
            binding.eventListView.setVisibility(View.GONE);
            binding.allEventListView.setVisibility(View.GONE);
            binding.emptyView.setVisibility(View.VISIBLE);
          } else {
            binding.emptyView.setVisibility(View.GONE);
            binding.allEventListView.setVisibility(View.GONE);
            binding.eventListView.setVisibility(View.VISIBLE);
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    } else {
      loadEvents();
    }
  }

  /**
   * Rebuilds the all-events data from scratch and, only while the activity is still active, posts
   * the step that shows it (MainActivitySteps mode 0) to the UI thread.
   */
  public final void loadEvents() {
    allEvents.clear();
    // Observable.range(1, 31) with no scheduler emits 1 through 31 on the calling thread during
    // subscribe, so every value has reached ScreenListeners before dispose() runs, and dispose
    // then has nothing left to cancel.
    Observable.range(1, 31)
            .subscribe(new ScreenListeners(0, this))
            .dispose();

    if (AppUtils.isContextActive(this)) {
      runOnUiThread(new MainActivitySteps(this, 0));
    }
  }

  /**
   * Shows the full month name for selectedMonth, a space, then selectedYear; it only formats, so
   * callers must set both fields before calling.
   */
  public final void updateMonthTitle() {
    String mothName = Utils.getFullMonth(this, selectedMonth);
    binding.monthTitle.setText(mothName + " " + selectedYear);
  }

  /**
   * Does nothing unless the result is RESULT_OK. Request 10 rebuilds everything. Request 11
   * updates one returned event in place. Request 120 handles an edit or, when the boolean extra
   * delete is true, a removal. The list that gets updated depends on whether eventListView is
   * visible.
   */
  @Override
  public final void onActivityResult(int request, int result, @Nullable Intent data) {
    super.onActivityResult(request, result, data);
    if (result != RESULT_OK) return;
    switch (request) {
      case 10:
        // A full rebuild: marks and allEvents are cleared, the calendar is reset, and
        // selectDate(selectedDay) ends with selectedDay null and loadEvents running whether
        // selectedDay was set or not (see selectDate).
        refreshDelay = 10;
        binding.calendarView.clearSchemeDate();
        allEvents.clear();
        refreshCalendarView();
        selectDate(selectedDay);
        break;
      case 11:
        // Nothing changes unless the result carries the event_details extra.
        if (data.hasExtra("event_details")) {
          Event eWidget = (Event) data.getSerializableExtra("event_details");
          // The day list is updated in place only when it is on screen and a row was recorded by
          // onEventClick; otherwise the all-events branch runs.
          if (binding.eventListView.getVisibility() == View.VISIBLE && selectedPosition != -1) {
            if (eventDate != null) {
              List<Event> eventsToMod2 = eventsByDate.get(eventDate);
              if (eWidget != null && eventsToMod2 != null && eventsToMod2.size() > 0) {
                eventsToMod2.stream().anyMatch(new DayEventMatcher(this, eWidget, eventsToMod2, 0));
                if (dayEventAdapter != null) {
                  dayEventAdapter.updateItem(selectedPosition, eWidget);
                }
              }
            }
          } else {
            // The all-events data and the day map are both updated, but only allEventAdapter is
            // refreshed, because that is the list on screen.
            allEvents.stream().anyMatch(new MonthEventMatcher(this, eWidget, 0));
            List<Event> eventsToMod = eventsByDate.get(eventDate);
            if (eWidget != null && eventsToMod != null && eventsToMod.size() > 0) {
              eventsToMod.stream().anyMatch(new DayEventMatcher(this, eWidget, eventsToMod, 1));
              if (allEventAdapter != null) {
                allEventAdapter.notifyDataSetChanged();
              }
            }
          }
        }
        break;
      case 120:
        // A null data Intent skips the whole case. The event and the delete flag both come from
        // its extras.
        if (data != null) {
          refreshDelay = 10;
          Event event = (Event) data.getSerializableExtra("event_details");
          boolean delete = data.getBooleanExtra("delete", false);
          if (event != null && eventDate != null) {
            if (binding.eventListView.getVisibility() == View.VISIBLE) {
              // Deletion from the visible day list: DayEventMatcher mode 5 acts on the first
              // match, and an empty adapter then swaps to emptyView.
              if (delete) {
                List<Event> eventsToMod2 = eventsByDate.get(eventDate);
                if (eventsToMod2 != null && eventsToMod2.size() > 0) {
                  eventsToMod2.stream().anyMatch(new DayEventMatcher(this, event, eventsToMod2, 5));
                }
                if (dayEventAdapter != null) {
                  dayEventAdapter.notifyDataSetChanged();
                  if (dayEventAdapter.getItemCount() == 0) {
                    binding.eventListView.setVisibility(View.GONE);
                    binding.allEventListView.setVisibility(View.GONE);
                    binding.emptyView.setVisibility(View.VISIBLE);
                  }
                }
              } else {
                List<Event> eventsToMod2 = eventsByDate.get(eventDate);
                if (eventsToMod2 != null && eventsToMod2.size() > 0) {
                  // Editing in the day list uses DayEventMatcher mode 6, then replaces the row at
                  // selectedPosition with the returned event.
                  eventsToMod2.stream().anyMatch(new DayEventMatcher(this, event, eventsToMod2, 6));
                  if (dayEventAdapter != null) {
                    dayEventAdapter.updateItem(selectedPosition, event);
                  }
                }
              }
            } else {
              if (delete) {
                if (allEvents.size() > 0) {
                  // Only the first AllEvent group matched by EventDayMatcher is used. If none
                  // matches, or its list is empty, the method returns here and skips the day-map
                  // update and adapter refresh below.
                  List<AllEvent> eventListToUpate = allEvents.stream().filter(new EventDayMatcher(0, this)).collect(Collectors.toList());
                  if (eventListToUpate.size() <= 0) {
                    return;
                  }
                  List<Event> events = eventListToUpate.get(0).getEventList();
                  if (events == null || events.size() <= 0) {
                    return;
                  }
                  // Collect first and then removeAll, so the group's list is not changed during
                  // the stream.
                  List<Event> filtered = events.stream().filter(new EventIdMatcher(0, event)).collect(Collectors.toList());
                  events.removeAll(filtered);
                  allEvents.remove(eventListToUpate.get(0).getEventList());
                  // The mark for eventDate is removed here whether or not the day still has other
                  // events.
                  binding.calendarView.removeSchemeDate(Utils.getSchemeCalendar(eventDate.getYear(), eventDate.getMonthValue(), eventDate.getDayOfMonth()));
                  eventListToUpate.get(0).setEventList(events);
                }
                List<Event> eventListToUpate2 = eventsByDate.get(eventDate);
                if (eventListToUpate2 != null) {
                  if (eventListToUpate2.size() > 0) {
                    List<Event> filtered2 = eventListToUpate2.stream().filter(new EventIdMatcher(1, event)).collect(Collectors.toList());
                    eventListToUpate2.remove(filtered2);
                    // When the day had events, its key is dropped and the whole calendar is
                    // rebuilt as in request 10, which also clears allEvents and ends with
                    // selectedDay null.
                    eventsByDate.remove(eventDate);
                    refreshDelay = 10;
                    binding.calendarView.clearSchemeDate();
                    allEvents.clear();
                    refreshCalendarView();
                    selectDate(selectedDay);
                  }
                }
                if (allEventAdapter != null) {
                  allEventAdapter.notifyDataSetChanged();
                  // After the refresh, an empty all-events adapter shows emptyView in place of
                  // both lists.
                  if (allEventAdapter.getItemCount() == 0) {
                    binding.eventListView.setVisibility(View.GONE);
                    binding.allEventListView.setVisibility(View.GONE);
                    binding.emptyView.setVisibility(View.VISIBLE);
                  }
                }
              } else {
                if (allEvents.size() > 0) {
                  // An edit shown in the all-events list updates the first matching AllEvent entry
                  // (mode 4) and the day map entry (mode 7), then refreshes only allEventAdapter.
                  allEvents.stream().anyMatch(new MonthEventMatcher(this, event, 4));
                }
                List<Event> eventListToUpate2 = eventsByDate.get(eventDate);
                if (eventListToUpate2 != null) {
                  if (eventListToUpate2.size() > 0) {
                    eventListToUpate2.stream().anyMatch(new DayEventMatcher(this, event, eventListToUpate2, 7));
                  }
                  if (allEventAdapter != null) {
                    allEventAdapter.notifyDataSetChanged();
                  }
                }
              }
            }
          }
        }
        break;
    }
  }

  /**
   * Actions are compared ignoring case. Pin and Done are handled the same way, both calling
   * Utils.addUpdateDeleteEvent in mode 2. Edit starts EditTasksActivity only through
   * requestMissingPermissions, which receives the Intent inside MainAdCallbacks mode 8. Delete
   * asks for confirmation first. Any other action string does nothing.
   */
  @Override
  public final void onBottomClick(String action, Event event) {
    if (action.equalsIgnoreCase("Pin")) {
      Utils.addUpdateDeleteEvent(this, event, 2);
    } else if (action.equalsIgnoreCase("Done")) {
      Utils.addUpdateDeleteEvent(this, event, 2);
    } else if (action.equalsIgnoreCase("Edit")) {
      Intent editIntent = new Intent(this, EditTasksActivity.class);
      // The event travels as the event_details extra, the same key onActivityResult reads from
      // returned results.
      editIntent.putExtra("event_details", event);
      requestMissingPermissions(new MainAdCallbacks(this, 8, editIntent));
    } else {
      if (action.equalsIgnoreCase("Delete")) {
        Dialog deleteDialog = new Dialog(this);
        // A transparent window background leaves only the dialog_delete layout visible.
        deleteDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        deleteDialog.setContentView(R.layout.dialog_delete);
        // Not cancelable, so back and outside taps are ignored; only Cancel (ClickHandler mode 3)
        // or Delete (DeleteTaskClickListener mode 2) closes it.
        deleteDialog.setCancelable(false);
        TextView delete = deleteDialog.findViewById(R.id.actionDelete);
        TextView description = deleteDialog.findViewById(R.id.deleteDescription);
        description.setText(getString(R.string.delete_confirmation_task));
        deleteDialog.findViewById(R.id.actionCancel).setOnClickListener(new ClickHandler(this, 3, deleteDialog));
        delete.setOnClickListener(new DeleteTaskClickListener(this, event, deleteDialog, 2));
        deleteDialog.show();
        // The size is applied after show(), when the dialog's window exists, giving full width and
        // a height that wraps the content.
        deleteDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      }
    }
  }

  /**
   * Binds every view from activity_main, or throws with the name of the first view that is
   * missing. It then asks for permissions, registers the calendar observer and the broadcast
   * receiver, fills the drawer, picks the month to show, sets up both lists and refreshes the
   * calendar. Update checking happens only on a fresh start, not when the activity is recreated.
   */
  @Override
  public final void onCreate(Bundle savedInstanceState) {
    boolean openedFromSplash = AppOpenManager.adShowInProgress;

    ComponentName componentName = getComponentName();
    // ComponentName.toString() gives the ComponentInfo{package/class} form, and AppOpenManager
    // keeps it as the name of the target activity.
    String activityClassName = componentName.toString();

    // These statics and showSystemBars are assigned before super.onCreate, so they already hold their values
    // while the base class runs its creation steps.
    if (activityClassName.length() > 0) {
      AppOpenManager.targetActivityName = activityClassName;
    }
    // Must be read before super.onCreate, because the base class may already use showSystemBars
    // there.
    showSystemBars = AdPluginState.adModel.preferences.getBoolean(StringDecryptor.decode(-13540647269310L, StringTable.entries), false);

    super.onCreate(savedInstanceState);
    // savedInstanceState is null only on a fresh start, so recreation after a configuration change
    // does not register a second install listener or repeat the update query.
    if (savedInstanceState == null) {
      // The factory makes one manager per process, from the application context.
      AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(this);
      this.appUpdateManager = appUpdateManager;
      AppUpdateManager vdVar = this.appUpdateManager;
      // The install listener is registered before the info request, so it is in place before any
      // update flow begins; onDestroy unregisters it.
      vdVar.registerListener(this.installStateListener);
      AppUpdateManager appUpdateManager2 = this.appUpdateManager;
      if (appUpdateManager2 != null) {
        Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager2.getAppUpdateInfo();
        UpdateInfoListener listener = new UpdateInfoListener(this);
        // TaskExecutors.MAIN_THREAD delivers the result on the UI thread, so UpdateInfoListener
        // can work with views and launchers directly.
        appUpdateInfoTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, listener);
      }
    }
    // Bind the layout; the id of the first missing view is reported below
    View header = getLayoutInflater().inflate(R.layout.activity_main, null, false);
    // missingId is moved forward before each lookup, so when one fails it still holds that view's
    // id. Example: if clMonth is found but emptyView is not, missingId is R.id.emptyView when
    // control reaches the throw.
    int missingId = R.id.addEvent;
    FloatingActionButton addEvent = (FloatingActionButton) ViewBindings.findChildViewById(header, R.id.addEvent);
    if (addEvent != null) {
      missingId = R.id.allEventListView;
      RecyclerView allEventListView = (RecyclerView) ViewBindings.findChildViewById(header, R.id.allEventListView);
      if (allEventListView != null) {
        missingId = R.id.banner_ad_container;
        View banner_ad_container = ViewBindings.findChildViewById(header, R.id.banner_ad_container);
        if (banner_ad_container != null) {
          // The bind result is not kept; the call only requires the container's own child views to
          // be present.
          LayoutAdContainerBinding.bind(banner_ad_container);
          missingId = R.id.calendarViewNew;
          CalendarView calendarViewNew = (CalendarView) ViewBindings.findChildViewById(header, R.id.calendarViewNew);
          if (calendarViewNew != null) {
            missingId = R.id.clMonth;
            ConstraintLayout clMonth = (ConstraintLayout) ViewBindings.findChildViewById(header, R.id.clMonth);
            if (clMonth != null) {
              // The inflated root is the drawer itself, which is why drawerLayout is passed twice
              // to the binding, once as the root and once as the drawer.
              DrawerLayout drawerLayout = (DrawerLayout) header;
              missingId = R.id.emptyView;
              RelativeLayout emptyView = (RelativeLayout) ViewBindings.findChildViewById(header, R.id.emptyView);
              if (emptyView != null) {
                missingId = R.id.eventListView;
                RecyclerView eventListView = (RecyclerView) ViewBindings.findChildViewById(header, R.id.eventListView);
                if (eventListView != null) {
                  missingId = R.id.ivHamburger;
                  ImageView ivHamburger = (ImageView) ViewBindings.findChildViewById(header, R.id.ivHamburger);
                  if (ivHamburger != null) {
                    missingId = R.id.ivNoAds;
                    ImageView ivNoAds = (ImageView) ViewBindings.findChildViewById(header, R.id.ivNoAds);
                    if (ivNoAds != null) {
                      missingId = R.id.iv_search;
                      ImageView ivSearch = (ImageView) ViewBindings.findChildViewById(header, R.id.iv_search);
                      if (ivSearch != null) {
                        missingId = R.id.lout_cal;
                        LinearLayout loutCal = (LinearLayout) ViewBindings.findChildViewById(header, R.id.lout_cal);
                        if (loutCal != null) {
                          missingId = R.id.lout_year_week;
                          LinearLayout loutYearWeek = (LinearLayout) ViewBindings.findChildViewById(header, R.id.lout_year_week);
                          if (loutYearWeek != null) {
                            missingId = R.id.monthLayMain;
                            LinearLayout monthLay = (LinearLayout) ViewBindings.findChildViewById(header, R.id.monthLayMain);
                            if (monthLay != null) {
                              missingId = R.id.month_title;
                              TextView monthTitle = (TextView) ViewBindings.findChildViewById(header, R.id.month_title);
                              if (monthTitle != null) {
                                missingId = R.id.month_title_main;
                                LinearLayout monthTitleMain = (LinearLayout) ViewBindings.findChildViewById(header, R.id.month_title_main);
                                if (monthTitleMain != null) {
                                  missingId = R.id.nav_view;
                                  NavigationView navigationView = (NavigationView) ViewBindings.findChildViewById(header, R.id.nav_view);
                                  if (navigationView != null) {
                                    missingId = R.id.todayDateMain;
                                    LinearLayout todayDateMain = (LinearLayout) ViewBindings.findChildViewById(header, R.id.todayDateMain);
                                    if (todayDateMain != null) {
                                      missingId = R.id.tvEmpty;
                                      TextView tvEmpty = (TextView) ViewBindings.findChildViewById(header, R.id.tvEmpty);
                                      if (tvEmpty != null) {
                                        missingId = R.id.tvTitle;
                                        TextView tvTitle = (TextView) ViewBindings.findChildViewById(header, R.id.tvTitle);
                                        if (tvTitle != null) {
                                          missingId = R.id.txtTodayDate;
                                          TextView txtTodayDate = (TextView) ViewBindings.findChildViewById(header, R.id.txtTodayDate);
                                          if (txtTodayDate != null) {
                                            missingId = R.id.viewDivider;
                                            View viewDivider = ViewBindings.findChildViewById(header, R.id.viewDivider);
                                            if (viewDivider != null) {
                                              missingId = R.id.weekText_1;
                                              TextView weekText1 = (TextView) ViewBindings.findChildViewById(header, R.id.weekText_1);
                                              if (weekText1 != null) {
                                                missingId = R.id.weekText_2;
                                                TextView weekText2 = (TextView) ViewBindings.findChildViewById(header, R.id.weekText_2);
                                                if (weekText2 != null) {
                                                  missingId = R.id.weekText_3;
                                                  TextView weekText3 = (TextView) ViewBindings.findChildViewById(header, R.id.weekText_3);
                                                  if (weekText3 != null) {
                                                    missingId = R.id.weekText_4;
                                                    TextView weekText4 = (TextView) ViewBindings.findChildViewById(header, R.id.weekText_4);
                                                    if (weekText4 != null) {
                                                      missingId = R.id.weekText_5;
                                                      TextView weekText5 = (TextView) ViewBindings.findChildViewById(header, R.id.weekText_5);
                                                      if (weekText5 != null) {
                                                        missingId = R.id.weekText_6;
                                                        TextView weekText6 = (TextView) ViewBindings.findChildViewById(header, R.id.weekText_6);
                                                        if (weekText6 != null) {
                                                          this.binding = new ActivityMainBinding(drawerLayout, addEvent, allEventListView, calendarViewNew, drawerLayout, emptyView, eventListView,
                                                                  ivHamburger, ivNoAds, ivSearch, monthTitle, monthTitleMain, navigationView, todayDateMain,
                                                                  txtTodayDate, viewDivider, weekText1, weekText2, weekText3, weekText4, weekText5, weekText6);
                                                          setContentView(drawerLayout);
                                                          // From API 33 the request also covers the
                                                          // notification permission; the result is handled by
                                                          // DefaultCallbacks mode 21.
                                                          if (!hasPermissions(Build.VERSION.SDK_INT >= 33 ? BaseActivity.CALENDAR_AND_NOTIFICATION_PERMISSIONS : BaseActivity.CALENDAR_PERMISSIONS)) {
                                                            requestMissingPermissions(new DefaultCallbacks(21));
                                                          }
                                                          // The observer is registered only when READ_CALENDAR
                                                          // is already granted at creation. If permission is
                                                          // granted later, nothing here registers it, and
                                                          // onDestroy checks for null for that reason.
                                                          // notifyForDescendants is true, so changes to URIs
                                                          // below Events are reported as well.
                                                          if (PermissionHandler.getInstance().hasPermission(this, "android.permission.READ_CALENDAR")) {
                                                            Handler handler = new Handler();
                                                            calendarObserver = new CalendarObserver(this, handler);
                                                            getContentResolver().registerContentObserver(CalendarContract.Events.CONTENT_URI, true, calendarObserver);
                                                          }
                                                          IntentFilter filter = new IntentFilter();
                                                          filter.addAction("com.example.ACTION_DATA_DELETED");
                                                          filter.addAction("com.example.ACTION_DATA_UPDATED");
                                                          // On API 33 and later registerReceiver takes a flags
                                                          // argument; 4 is Context.RECEIVER_NOT_EXPORTED, so
                                                          // only broadcasts from inside the app reach
                                                          // dataReceiver.
                                                          if (Build.VERSION.SDK_INT >= 33) {
                                                            registerReceiver(this.dataReceiver, filter, 4);
                                                          } else {
                                                            registerReceiver(this.dataReceiver, filter);
                                                          }
                                                          // This local named binding hides the field of the
                                                          // same name, so the code that follows uses
                                                          // this.binding for the activity layout.
                                                          NavHeaderBinding binding = NavHeaderBinding.bind(this.binding.navView.getHeaderView(0));
                                                          binding.tvBrand.setText(" " + Build.BRAND);
                                                          binding.tvDevice.setText(" " + Build.MODEL + " (" + Build.DEVICE + ")");
                                                          binding.tvAppVersion.setText(" 1.0.29");
                                                          binding.tvAndroidVersion.setText(" Android " + Build.VERSION.RELEASE);
                                                          binding.tvAbi.setText(" " + Build.CPU_ABI);
                                                          String fremwork = Build.FINGERPRINT;
                                                          // Build.FINGERPRINT has the form
                                                          // brand/product/device:release/id/incremental:type/tags.
                                                          // Example:
                                                          // brand/product/device:13/ABC.123/456:user/release-keys
                                                          // loses its suffix and then splits, leaving ABC.123
                                                          // and 456, shown as ABC.123.456. For any other type
                                                          // or tags the suffix stays, and the last two parts
                                                          // would be 456:userdebug and test-keys.
                                                          String frem = fremwork.replace(":user/release-keys", "");
                                                          String[] split = frem.split("/");
                                                          binding.tvBuildId.setText(" " + split[split.length - 2] + "." + split[split.length - 1]);
                                                          SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
                                                          // The label and icon offer the opposite of the
                                                          // stored theme, which defaults to light. A stored
                                                          // value other than dark or light leaves the layout's
                                                          // own text and icon.
                                                          String theme = sharedPrefs.getString("general_theme", "light");
                                                          if (theme.equals("dark")) {
                                                            binding.tvMode.setText(getResources().getString(R.string.light_mode));
                                                            binding.ivMode.setImageResource(R.drawable.light);
                                                          } else if (theme.equals("light")) {
                                                            binding.tvMode.setText(getResources().getString(R.string.dark_mode));
                                                            binding.ivMode.setImageResource(R.drawable.dark);
                                                          }
                                                          View navView = this.binding.navView.getHeaderView(0);
                                                          View nYear = navView.findViewById(R.id.nav_year);
                                                          View nMonth = navView.findViewById(R.id.nav_month);
                                                          View nSelectCountry = navView.findViewById(R.id.nav_select_country);
                                                          View nFirst = navView.findViewById(R.id.nav_first);
                                                          View nRate = navView.findViewById(R.id.nav_rate);
                                                          View nPolicy = navView.findViewById(R.id.nav_privacyPolicy);
                                                          View nLanguage = navView.findViewById(R.id.nav_select_language);
                                                          View nMode = navView.findViewById(R.id.nav_mode);
                                                          View nAfterCall = navView.findViewById(R.id.nav_afterCall);
                                                          SwitchCompat scAfterCall = navView.findViewById(R.id.scAfterCall);
                                                          TextView tvMode = navView.findViewById(R.id.tvMode);
                                                          ImageView ivMode = navView.findViewById(R.id.ivMode);
                                                          // One listener instance serves rate, privacy policy,
                                                          // language, year and country, so it has to tell
                                                          // those items apart by the view that was clicked.
                                                          final MainNavigationClickListener navItemClick = new MainNavigationClickListener(this, 1);
                                                          nMode.setOnClickListener(new ThemeToggleClickListener(this, tvMode, ivMode, 0));
                                                          nAfterCall.setOnClickListener(new ConfirmClickListener(this, 2, scAfterCall));
                                                          nMonth.setOnClickListener(new MainDrawerClickListener(this, 2));
                                                          nRate.setOnClickListener(navItemClick);
                                                          nPolicy.setOnClickListener(navItemClick);
                                                          nLanguage.setOnClickListener(navItemClick);
                                                          nYear.setOnClickListener(navItemClick);
                                                          nSelectCountry.setOnClickListener(navItemClick);
                                                          nFirst.setOnClickListener(new MainDrawerClickListener(this, 3));
                                                          CalendarDateItem calendar = new CalendarDateItem();
                                                          TextView drawerTxtDateName = navView.findViewById(R.id.txt_date_name);
                                                          // The drawer shows today's day of month, weekday
                                                          // name and month with year, all formatted in the
                                                          // device's default locale.
                                                          drawerTxtDateName.setText(new SimpleDateFormat("dd", Locale.getDefault()).format(calendar.getDate()));
                                                          TextView drawerTxtDayName = navView.findViewById(R.id.txt_day_name);
                                                          drawerTxtDayName.setText(new SimpleDateFormat("EEEE", Locale.getDefault()).format(calendar.getDate()));
                                                          TextView drawerTxtMonthName = navView.findViewById(R.id.txt_month_name);
                                                          drawerTxtMonthName.setText(new SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(calendar.getDate()));
                                                          this.binding.ivHamburger.setOnClickListener(new MainDrawerClickListener(this, 0));
                                                          // The no-ads button is hidden when jp3.z() returns
                                                          // true and shown otherwise.
                                                          this.binding.ivNoAds.setVisibility(jp3.z() ? View.GONE : View.VISIBLE);
                                                          this.binding.ivNoAds.setOnClickListener(new MainHeaderClickListener(this, 1));
                                                          this.weekStart = PreferencesUtility.getWeekOfDay(this);
                                                          // Preference 0 maps to 1, 1 to 2 and 2 to 7; any
                                                          // other stored value leaves
                                                          // CalendarViewDelegate.mWeekStart as it was. The
                                                          // field is static, so it applies to every calendar
                                                          // view in the process.
                                                          if (this.weekStart == 0) {
                                                            CalendarViewDelegate.mWeekStart = 1;
                                                          } else if (this.weekStart == 1) {
                                                            CalendarViewDelegate.mWeekStart = 2;
                                                          } else if (this.weekStart == 2) {
                                                            CalendarViewDelegate.mWeekStart = 7;
                                                          }
                                                          selectedDate = null;
                                                          Intent intent = getIntent();
                                                          // An explicit month/year pair wins, but only when
                                                          // both extras are present. Otherwise a widget date
                                                          // supplies both values. Without either, the current
                                                          // month from CalendarDateItem is used.
                                                          if (intent != null && intent.hasExtra("select_month") && intent.
                                                                  hasExtra("select_year")) {
                                                            selectedMonth = intent.getIntExtra("select_month", calendar.getMonth());
                                                            selectedYear = intent.getIntExtra("select_year", calendar.getYear());
                                                          } else if (intent != null && intent.hasExtra("widget_date")) {
                                                            // The widget date supplies both month and year; the
                                                            // day inside it is not used here.
                                                            LocalDate pickPath = (LocalDate) intent.getSerializableExtra("widget_date");
                                                            selectedMonth = pickPath.getMonthValue();
                                                            selectedYear = pickPath.getYear();
                                                          } else {
                                                            selectedMonth = calendar.getMonth();
                                                            selectedYear = calendar.getYear();
                                                          }
                                                          updateMonthTitle();
                                                          FloatingActionButton addTask = this.binding.addEvent;
                                                          // The FAB background tint and its ripple both use
                                                          // the same calendar color.
                                                          ColorStateList colorStateList = ColorStateList.valueOf(CalendarAppUtils.handleCalendarColor(this, false));
                                                          ViewCompat.setBackgroundTintList(addTask, colorStateList);
                                                          this.binding.addEvent.setRippleColor(CalendarAppUtils.handleCalendarColor(this, false));
                                                          // Both adapters are attached before
                                                          // refreshCalendarView() posts its delayed step, so
                                                          // the lists have adapters by the time that step
                                                          // runs.
                                                          this.dayEventAdapter = new DayEventAdapter(this, this, false);
                                                          this.binding.eventListView.setLayoutManager(new LinearLayoutManager(this));
                                                          this.binding.eventListView.setAdapter(this.dayEventAdapter);
                                                          this.allEventAdapter = new MonthCountryLanguageAdapter(this, this);
                                                          this.binding.allEventListView.setLayoutManager(new LinearLayoutManager(this));
                                                          this.binding.allEventListView.setAdapter(this.allEventAdapter);
                                                          refreshCalendarView();
                                                          this.binding.monthTitleMain.setOnClickListener(new MainHeaderClickListener(this, 2));
                                                          final MainNavigationClickListener listener = new MainNavigationClickListener(this, 0);
                                                          this.binding.ivSearch.setOnClickListener(listener);
                                                          this.binding.addEvent.setOnClickListener(listener);
                                                          // The today shortcut shows the current day number
                                                          // and jumps back to it through ClickHandler mode 5.
                                                          this.binding.txtTodayDate.setText(Integer.toString(calendar.getDay()));
                                                          this.binding.todayDateMain.setOnClickListener(new ClickHandler(this, 5, calendar));
                                                          OnBackPressedDispatcher dispatcher = getOnBackPressedDispatcher();
                                                          // An enabled callback takes back presses away from
                                                          // the default finish; the home button in
                                                          // onOptionsItemSelected goes through the same
                                                          // dispatcher and reaches this handler too.
                                                          BackPressedHandler backCallback = new BackPressedHandler(2, this, true);
                                                          dispatcher.addCallback(backCallback);
                                                          // The early return is what keeps a fully bound
                                                          // layout from reaching the throw below.
                                                          return;
                                                        }
                                                      }
                                                    }
                                                  }
                                                }
                                              }
                                            }
                                          }
                                        }
                                      }
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    Resources resources = header.getResources();
    // getResourceName returns the package:type/entry form, so the message names the missing view,
    // for example ending in id/emptyView.
    String name = resources.getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }

  @Override
  public final boolean onCreateOptionsMenu(Menu menu) {
    // Inflates the refresh menu. mutate() gives the refresh icon its own drawable state, so any
    // later change to it does not reach other users of the same drawable.
    getMenuInflater().inflate(R.menu.menu_refresh, menu);
    MenuItem actionRefresh = menu.findItem(R.id.action_refresh_data);
    Drawable refreshDrawable = actionRefresh.getIcon();
    if (refreshDrawable != null) {
      refreshDrawable.mutate();
    }
    return true;
  }

  @Override
  public final boolean onOptionsItemSelected(@NonNull MenuItem item) {
    // Home goes through the back dispatcher, so it behaves the same as the back button. Refresh
    // rebuilds the calendar without clearing allEvents, unlike request 10. Any other item goes to
    // the base class.
    int id = item.getItemId();
    if (id == android.R.id.home) {
      getOnBackPressedDispatcher().onBackPressed();
    } else if (id == R.id.action_refresh_data) {
      refreshDelay = 10;
      binding.calendarView.clearSchemeDate();
      refreshCalendarView();
    } else {
      return super.onOptionsItemSelected(item);
    }
    return true;
  }

  /**
   * Though declared below the methods, these fields are still set when the activity is
   * constructed, in textual order, so dataReceiver already exists when onCreate registers it.
   */
  public final DataChangeReceiver dataReceiver = new DataChangeReceiver(13, this);
  public CalendarObserver calendarObserver;
  /**
   * Also registered at construction, as registration must be; onDestroy sets the field to null.
   */
  public ActivityResultLauncher resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new UpdateInfoListener(this));

  @Override
  public final void onResume() {
    super.onResume();
    // The switch is looked up in the drawer header on every resume, so its state follows
    // permissions granted or revoked while the app was away.
    SwitchCompat scAfterCall = this.binding.navView.getHeaderView(0).findViewById(R.id.scAfterCall);
    // The after-call switch is on only when isPermissionGranted() holds, overlay drawing is allowed
    // and PermissionStrings.needsExtraPermission(this) is false. In that case a stored choice is
    // honoured, and with no stored choice it defaults to on.
    if (isPermissionGranted() && Settings.canDrawOverlays(this) && !PermissionStrings.needsExtraPermission(this)) {
      if (PreferencesUtility.hasShowCallEndScreen(this)) {
        scAfterCall.setChecked(PreferencesUtility.getShowCallEndScreen(this));
      } else {
        scAfterCall.setChecked(true);
      }
    } else {
      // The switch is turned off, and a stored value of true is removed while a stored false is
      // kept. Once permissions are back, a removed value means the default of on applies again,
      // and a kept false keeps the switch off.
      scAfterCall.setChecked(false);
      Boolean showCallScreen = PreferencesUtility.getShowCallEndScreen(this);
      if (PreferencesUtility.hasShowCallEndScreen(this)) {
        if (showCallScreen) {
          PreferencesUtility.removeShowCallEndScreen(this);
        }
      }
    }
    AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
    // Exact alarms need permission only from API 31. The check runs on every resume, so coming
    // back from the settings screen shows or dismisses the dialog again.
    if (Build.VERSION.SDK_INT >= 31 && !alarmManager.canScheduleExactAlarms()) {
      if (alarmPermissionDialog == null) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setTitle(R.string.alarm_permission);
        dialogBuilder.setMessage(R.string.alarm_permission_desc);
        String positiveText = getString(R.string.ok);
        ExactAlarmSettingsListener listener = new ExactAlarmSettingsListener(this, alarmManager);
        dialogBuilder.setPositiveButton(positiveText, listener);
        alarmPermissionDialog = dialogBuilder.create();
      }
      // The isShowing check keeps repeated resumes from calling show() on a dialog that is already
      // up.
      if (!alarmPermissionDialog.isShowing()) {
        alarmPermissionDialog.show();
      }
    } else {
      if (alarmPermissionDialog != null) {
        if (alarmPermissionDialog.isShowing()) {
          alarmPermissionDialog.dismiss();
        }
      }
    }
    // themeReady works as a one-shot flag: it is cleared before getAPIData runs, so later resumes
    // do not reload until something sets it again.
    if (ApplicationClass.themeReady) {
      ApplicationClass.themeReady = false;
      Utils.getAPIData(this, new MainDataLoadListener(this), false);
    }
  }

  /**
   * Empty override; pointer capture changes are ignored on this screen.
   */
  @Override
  public final void onPointerCaptureChanged(boolean hasCapture) {
  }

  /**
   * Called by the details sheet after an event is deleted. In the day list, only the first entry
   * with a matching id is removed, because of the break, and an emptied day loses its key and its
   * mark. In the all-events list the steps are the same as the delete branch of request 120.
   */
  @Override
  public final void onDeleteEvent(Event event) {
    if (binding.eventListView.getVisibility() == View.VISIBLE) {
      List<Event> eventsToMod = eventsByDate.get(eventDate);
      if (eventsToMod != null && eventsToMod.size() > 0) {
        // An explicit Iterator is used so the entry can be removed during the loop without a
        // ConcurrentModificationException.
        for (Iterator<Event> iterator = eventsToMod.iterator(); iterator.hasNext(); ) {
          Event e = iterator.next();
          if (event.getEventId() == e.getEventId()) {
            iterator.remove();
            break;
          }
        }
        if (eventsToMod.isEmpty()) {
          eventsByDate.remove(eventDate);
          binding.calendarView.removeSchemeDate(Utils.getSchemeCalendar(eventDate.getYear(), eventDate.getMonthValue(), eventDate.getDayOfMonth()));
        } else {
          eventsByDate.put(eventDate, eventsToMod);
        }
      }

      if (dayEventAdapter != null) {
        dayEventAdapter.notifyDataSetChanged();
        if (dayEventAdapter.getItemCount() == 0) {
          binding.eventListView.setVisibility(View.GONE);
          binding.allEventListView.setVisibility(View.GONE);
          binding.emptyView.setVisibility(View.VISIBLE);
        }
      }
    } else {
      if (allEvents.size() > 0) {
        // If no group matches, or the group's list is empty, the method returns here and skips the
        // day-map update and the adapter refresh below.
        List<AllEvent> eventListToUpate = allEvents.stream().filter(new EventDayMatcher(1, this)).collect(Collectors.toList());
        if (eventListToUpate == null || eventListToUpate.size() <= 0) {
          return;
        }
        List<Event> events = eventListToUpate.get(0).getEventList();
        if (events == null || events.size() <= 0) {
          return;
        }
        List<Event> filtered = events.stream().filter(new EventIdMatcher(2, event)).collect(Collectors.toList());
        events.removeAll(filtered);
        allEvents.remove(eventListToUpate.get(0).getEventList());
        binding.calendarView.removeSchemeDate(Utils.getSchemeCalendar(eventDate.getYear(), eventDate.getMonthValue(), eventDate.getDayOfMonth()));
        eventListToUpate.get(0).setEventList(events);
      }
      List<Event> eventListToUpate2 = eventsByDate.get(eventDate);
      // This branch runs only when the day still had events; it rebuilds the calendar completely,
      // and selectDate(selectedDay) ends with selectedDay null and loadEvents running.
      if (event != null && eventListToUpate2 != null && eventListToUpate2.size() > 0) {
        List<Event> filtered2 = eventListToUpate2.stream().filter(new EventIdMatcher(3, event)).collect(Collectors.toList());
        eventListToUpate2.remove(filtered2);
        eventsByDate.remove(eventDate);
        refreshDelay = 10;
        binding.calendarView.clearSchemeDate();
        allEvents.clear();
        refreshCalendarView();
        selectDate(selectedDay);
      }
      if (allEventAdapter != null) {
        allEventAdapter.notifyDataSetChanged();
        if (allEventAdapter.getItemCount() == 0) {
          binding.eventListView.setVisibility(View.GONE);
          binding.allEventListView.setVisibility(View.GONE);
          binding.emptyView.setVisibility(View.VISIBLE);
        }
      }
    }
  }

  /**
   * Called by the details sheet after an edit. Nothing happens without both an event and
   * eventDate. The day list updates the first match (mode 3) and the row at selectedPosition. The
   * all-events list updates the first matching AllEvent (mode 3) and the day map (mode 4), then
   * refreshes allEventAdapter, but only when eventDate has a key in eventsByDate.
   */
  @Override
  public final void onEditEvent(Event event) {
    refreshDelay = 10;
    if (event != null && eventDate != null) {
      if (binding.eventListView.getVisibility() == View.VISIBLE) {
        List<Event> eventsToMod = eventsByDate.get(eventDate);
        if (eventsToMod != null && eventsToMod.size() > 0) {
          eventsToMod.stream().anyMatch(new DayEventMatcher(this, event, eventsToMod, 3));
          if (dayEventAdapter != null) {
            dayEventAdapter.updateItem(selectedPosition, event);
          }
        }
      } else {
        if (allEvents.size() > 0) {
          allEvents.stream().anyMatch(new MonthEventMatcher(this, event, 3));
        }
        List<Event> eventListToUpate2 = eventsByDate.get(eventDate);
        if (eventListToUpate2 != null) {
          if (eventListToUpate2.size() > 0) {
            eventListToUpate2.stream().anyMatch(new DayEventMatcher(this, event, eventListToUpate2, 4));
          }
          if (allEventAdapter != null) {
            allEventAdapter.notifyDataSetChanged();
          }
        }
      }
    }
  }

  /**
   * Releases what onCreate registered. The receiver is unregistered unconditionally because
   * onCreate always registers it once binding succeeds, while the update listener and the calendar
   * observer may never have been set up and are checked for null.
   */
  @Override
  public final void onDestroy() {
    super.onDestroy();
    // Any dialog still tracked in currentDialog is closed here, before the activity goes away.
    dismissCurrentDialog();
    this.resultLauncher = null;
    if (this.appUpdateManager != null) {
      this.appUpdateManager.unregisterListener(this.installStateListener);
    }
    unregisterReceiver(this.dataReceiver);
    if (this.calendarObserver != null) {
      getContentResolver().unregisterContentObserver(this.calendarObserver);
    }
    // Release the cached native ad state
    AdsHelper.pendingNative = null;
    // onAdStateChanged skips preloading while AdsHelper.nativeAd is non-null. Clearing the static here lets the next screen
    // start a fresh load instead of finding this activity's cached state.
    if (AdsHelper.nativeAd != null) {
      AdsHelper.nativeAd = null;
    }
  }

}
