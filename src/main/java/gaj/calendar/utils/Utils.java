/*
 * Collects calendar events from the device calendar provider, the local event database and a
 * preference cache of holidays, and can fetch national holidays for the selected countries to
 * merge into them. getAPIData starts a load, registers the caller in the shared static
 * dataListenerList and raises isDataLoading, so later callers only get onDataLoading until the
 * running load finishes. A load ends through one of the two onComplete overloads: the list form
 * hands the merged events straight to the listeners, while the form with fetched items runs
 * processFetchedEvents on a new thread and posts the result to the main thread. Both clear the
 * listener list after delivering, so each listener must register again for the next load. The
 * remaining methods edit single events, parse dates, give month names, build the country holiday
 * table, make calendar markers and format times.
 */
package gaj.calendar.utils;

import android.content.ContentUris;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.CalendarContract;
import android.text.TextUtils;
import android.text.format.DateFormat;

import androidx.core.Constant;
import androidx.core.EventReminderScheduler;
import androidx.core.LocaleHelper;
import androidx.core.PermissionStrings;
import androidx.core.StringDecryptor;

import gaj.calendar.ApplicationClass;
import gaj.calendar.R;
import gaj.calendar.calendarview.Calendar;
import gaj.calendar.database.EventDao;
import gaj.calendar.model.Event;
import gaj.calendar.model.NationalHoliday;
import gaj.calendar.model.eventResponse.EventListResponse;
import gaj.calendar.model.eventResponse.Item;
import gaj.calendar.retrofit.ApiService;
import gaj.calendar.retrofit.RestApi;
import gaj.calendar.widget.CalendarWidgetProvider;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.sql.SQLException;
import java.time.LocalDate;
import java.time.Year;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import plugin.adsdk.extras.NetworkConnectivityObserver;

/**
 * Stateless helpers plus one shared load state; the three static fields below are read and written
 * by getAPIData, both onComplete overloads and processFetchedEvents, and are not owned by any
 * instance.
 */
public class Utils {
    /**
     * Decoded once when the class is initialised, from the numeric key and the shared string
     * table; changing the number changes which string results.
     */
    public static final String PREF_IS_RATED = StringDecryptor.decode(-8076245893759L, PermissionStrings.entries);
    /**
     * Listeners waiting for the load in progress. getAPIData adds to it without duplicates, and
     * every delivery path clears it after notifying, so no listener hears about two loads from one
     * registration.
     */
    final static ArrayList<OnDataLoadListener> dataListenerList = new ArrayList<>();
    public static final String SHARED_PREF = StringDecryptor.decode(-8110605632127L, PermissionStrings.entries);
    /**
     * Raised by getAPIData when a load starts and lowered by whichever onComplete runs first;
     * while it is up, new getAPIData calls do no work beyond registering and signalling
     * onDataLoading.
     */
    static boolean isDataLoading = false;
    /**
     * True while processFetchedEvents runs on its background thread; it is cleared once that
     * result has been delivered on the main thread.
     */
    static boolean isDataFiltering = false;

    /**
     * Ends a load without holiday processing, delivering the merged local and cached events as
     * they are. The isDataLoading guard means a second call after the flag has dropped returns
     * without touching the listeners, so they are not notified twice for one load.
     */
    private static synchronized void onComplete(List<Event> eventList) {
        if (isDataLoading) {
            isDataLoading = false;
            if (dataListenerList.size() > 0) {
                for (OnDataLoadListener onDataLoadListener : dataListenerList) {
                    if (onDataLoadListener != null) {
                        onDataLoadListener.onDataLoad(eventList);
                    }
                }
            }
            // Cleared after the loop rather than inside it, because removing from an ArrayList
            // during a for-each loop throws ConcurrentModificationException; the next load then
            // starts with only newly registered listeners.
            dataListenerList.clear();
        }
    }

    /**
     * Runs when every holiday request has finished. Each load's result is processed, also while an
     * earlier one is still being filtered. The merge and dedupe run on a new thread, and listeners
     * are notified on the main thread.
     */
    public static synchronized void onComplete(Context context, List<Item> eventList, List<Event> eventList2) {
        // Same guard as the other overload: only the first completion of a load starts the
        // processing thread.
        if (isDataLoading) {
            isDataLoading = false;
            isDataFiltering = true;
            // The thread receives the subscriber's accumulated holiday items and the local event
            // list; the method returns at once, and isDataFiltering stays up until
            // processFetchedEvents has posted its delivery.
            new Thread(() -> processFetchedEvents(eventList, context, eventList2)).start();
        }
    }

    /**
     * Matches on event id alone, so two events with different names, dates or times but the same
     * id count as the same event.
     */
    public static boolean isSameEvent(Event e1, Event e2) {
        return (e2.getEventId() == e1.getEventId());
    }

    /**
     * The map is keyed by calendar id, so a second entry with an already used id replaces the
     * first.
     */
    private static void addToList(HashMap<String, NationalHoliday> nationalHolidayList, String calendarId, String country, int imageRes, String countryCode, Boolean isRemoved) {
        nationalHolidayList.put(calendarId, new NationalHoliday(calendarId, country, imageRes, countryCode, isRemoved));
    }

    /**
     * Applies one change to an event: flag 1 adds it, 2 updates it, 3 deletes it, and any other
     * value changes nothing but still sorts and broadcasts. It returns false for a null event, an
     * inactive context or an SQLException from the database, and true otherwise.
     */
    public static boolean addUpdateDeleteEvent(Context context, Event event, int flag) {
        if (event == null || !AppUtils.isContextActive(context)) {
            return false;
        }
        try {
            EventDao daoE = ApplicationClass.databaseHelper.getEvents();
            // The preference list is read so the matching cached entry can be added, replaced or
            // removed in step with the database change; a null result is treated as an empty list.
            List<Event> tempArrayList = PreferencesUtility.getEventList(context);
            if (tempArrayList == null) {
                tempArrayList = new ArrayList<>();
            }
            // A missing date is given a default decoded string before the event is stored, so
            // later date parsing and sorting always meet a value.
            if (event.getDate() == null)
                event.setDate(StringDecryptor.decode(-7977461645951L, PermissionStrings.entries));
            if (flag == 1) {
                // The id returned by the calendar provider becomes the event's id before the
                // database insert, so the provider row and the database row share the id that
                // delete later uses for both. The cast keeps only the low 32 bits of the long id.
                int id = (int) EventUtility.addCalendarEvent(context, context.getContentResolver(), event);
                event.setEventId(id);
                daoE.create(event);
                tempArrayList.add(event);
            } else if (flag == 2) {
                EventUtility.updateCalendarEvent(context, context.getContentResolver(), event);
                // The cached list is touched only when the result reports a created row.
                if (daoE.createOrUpdate(event).isCreated()) {
                    // An explicit iterator lets the matching entry be removed during the scan;
                    // adding the new entry and breaking at once ensures next() is never called
                    // again on the modified list, so no ConcurrentModificationException is thrown.
                    // Only the first entry with the same id is replaced.
                    Iterator<Event> iterator = tempArrayList.iterator();
                    while (iterator.hasNext()) {
                        Event e = iterator.next();
                        if (e.getEventId() == event.getEventId()) {
                            iterator.remove();
                            e.copyData(event);
                            tempArrayList.add(event);
                            break;
                        }
                    }
                }
            } else if (flag == 3) {
                // The alarm cancel and provider delete have their own catch, so a failure there
                // still lets the database row and the cached entry be removed below.
                try {
                    EventReminderScheduler.cancelAlarmForEvent(context, event);
                    Uri deleteUri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, event.getEventId());
                    context.getContentResolver().delete(deleteUri, null, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                daoE.deleteById(event.getEventId());
                // removeIf drops every cached entry whose id matches, not just the first.
                tempArrayList.removeIf(e -> isSameEvent(event, e));
            }
            // Sorted ascending by getTimeInLong, so for example an event at 09:00 comes before one
            // at 14:00 on the same day.
            Collections.sort(tempArrayList, Comparator.comparing(Event::getTimeInLong));
            // Runs after every branch that did not throw, including unknown flags, so the widget
            // refreshes whenever true is returned.
            CalendarWidgetProvider.sendUpdateBroadcast(context, true);
            return true;
        } catch (SQLException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Runs on the thread started by onComplete. It turns the fetched holiday items into events,
     * saves them as the holiday cache, merges in the local events, folds repeated names within a
     * month into one entry with a country list, sorts by time, refreshes the widget and posts the
     * list to the listeners on the main thread.
     */
    public static void processFetchedEvents(List<Item> eventList, Context context, List<Event> eventList2) {
        List<Event> cacheList = new ArrayList<>();
        List<Event> cacheList2 = new ArrayList<>();
        // With no fetched items the cache below is still written, as an empty list, replacing any
        // holidays saved by an earlier load.
        if (eventList.size() > 0) {
            for (Item item : eventList) {
                String date = item.getStart().getDate();
                // An item without an all-day date, or with this marker value, is skipped.
                if (date == null || date.equalsIgnoreCase(StringDecryptor.decode(-8071950926463L, PermissionStrings.entries))) {
                    continue;
                }

                // The summary names the country whose calendar the item came from.
                cacheList.add(new Event(item.getSummary(), date, 20, true, false, item.getCountry()));
            }
        }
        // Saved before the local events are appended, so the preference cache holds only holiday
        // events; getAPIData later reads it back and appends it as the cached holiday list.
        PreferencesUtility.setEventList(context, cacheList);
        cacheList.addAll(eventList2);
        if (cacheList.size() > 0) {
            // Sorting by date first makes the earliest event of a given name in a month the one
            // that is kept, with later same-month events of that name folded into it.
            cacheList.sort(Comparator.comparing((Event b) -> getLocalDate(b.getDate())));

            for (Event event : cacheList) {
                String eventName = event.getEventname();
                String country = event.getSummary();
                LocalDate time = getLocalDate(event.getDate());

                // Events with an empty or null name are dropped and never reach the delivered
                // list.
                if (!TextUtils.isEmpty(eventName)) {
                    if (cacheList2.size() == 0) {
                        cacheList2.add(event);
                    } else {
                        boolean isContain = false;
                        // Each new event is compared against everything kept so far, so the work
                        // grows with the square of the list size.
                        for (int i = 0; i < cacheList2.size(); i++) {
                            Event currentEvent = cacheList2.get(i);
                            LocalDate currentTime = getLocalDate(currentEvent.getDate());
                            if (currentEvent.getEventname() != null && currentEvent.getEventname().equalsIgnoreCase(eventName)) {
                                // Example: a holiday named A on 2024-01-01 from one country and A
                                // on 2024-01-15 from another share year and month, so the second
                                // country's summary goes into the first event's country list and
                                // the second event is dropped; A on 2025-01-01 is kept as its own
                                // entry. The kept event's own summary is not added to its list by
                                // this loop.
                                if (currentTime != null && currentTime.getYear() == time.getYear() && currentTime.getMonthValue() == time.getMonthValue()) {
                                    isContain = true;
                                    // A same-month duplicate with an empty summary is still
                                    // dropped, but adds nothing to the country list.
                                    if (!TextUtils.isEmpty(country)) {
                                        List<String> cList = currentEvent.getCountryHolidayList();
                                        if (cList == null) {
                                            cList = new ArrayList<>();
                                        }
                                        cList.add(country);
                                        currentEvent.setCountryHolidayList(cList);
                                    }
                                    break;
                                }
                            }
                        }
                        if (!isContain) {
                            cacheList2.add(event);
                        }
                    }

                }
            }
        }
        // A second sort by getTimeInLong puts the delivered list in time order, which can differ
        // from the date order used for deduping when events share a day.
        Collections.sort(cacheList2, Comparator.comparing(Event::getTimeInLong));
        try {
            // Caught so a failing widget broadcast cannot stop the listeners from being served
            // below.
            CalendarWidgetProvider.sendUpdateBroadcast(context, true);  //for sending updated data to widget
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Delivered on the main thread, where getAPIData adds the listeners.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (dataListenerList.size() > 0) {
                for (OnDataLoadListener onDataLoadListener : dataListenerList) {
                    if (onDataLoadListener != null) {
                        onDataLoadListener.onDataLoad(cacheList2);
                    }
                }
            }
            dataListenerList.clear();
            // This is cleared only after listeners are served.
            isDataFiltering = false;
        });
    }

    /**
     * Groups events by day into the caller's map, which is changed in place, and returns one
     * calendar marker per event keyed by the marker's toString(). Events with a null or blank date
     * are skipped, and a null or empty list yields an empty result.
     */
    public static Map<String, Calendar> changeListToHashMap(Context context, HashMap<LocalDate, List<Event>> hashMap, List<Event> eventList2) {
        HashMap<String, Calendar> map = new HashMap<>();
        if (eventList2 != null && eventList2.size() > 0) {
            for (Event event : eventList2) {
                if (event != null && event.getDate() != null && !event.getDate().trim().isEmpty()) {
                    LocalDate time = getLocalDate(event.getDate());
                    // Rebuilding the key from year, month and day gives a plain LocalDate that
                    // equals the keys already stored in the caller's map for that day.
                    LocalDate simpleDate = LocalDate.of(time.getYear(), time.getMonthValue(), time.getDayOfMonth());
                    List<Event> eventListLocal = hashMap.get(simpleDate);
                    if (eventListLocal != null) {
                        boolean isEvent = false;
                        for (int i1 = 0; i1 < eventListLocal.size(); i1++) {
                            Event e = eventListLocal.get(i1);
                            // The loop does not stop at the first match, so every entry on that
                            // day whose name matches ignoring case gets the summary. Example: a
                            // day holding A and a, given another A with summary X, adds X to both
                            // lists.
                            if (event.getEventname() != null && event.getEventname().equalsIgnoreCase(e.getEventname())) {
                                if (event.getSummary() != null && !event.getSummary().trim().isEmpty()) {
                                    List<String> summaryList = eventListLocal.get(i1).getCountryHolidayList();
                                    if (summaryList == null) {
                                        summaryList = new ArrayList<>();
                                    }
                                    summaryList.add(event.getSummary());
                                    eventListLocal.get(i1).setCountryHolidayList(summaryList);

                                    // The list is the same object already mapped to this day, so
                                    // the put leaves the mapping as it was.
                                    hashMap.put(simpleDate, eventListLocal);
                                }
                                isEvent = true;
                            }
                        }
                        // A name not already on that day is added to the day's list; one that
                        // matched is never added a second time.
                        if (!isEvent) {
                            if (eventListLocal.size() > 0) {
                                // Inserted just before the current last element, so the last entry
                                // stays last: a day holding A and B, given C, becomes A, C, B.
                                eventListLocal.add(eventListLocal.size() - 1, event);
                            } else {
                                eventListLocal.add(event);
                            }
                            hashMap.put(simpleDate, eventListLocal);
                        }
                    } else {
                        List<Event> calendarEvent = new ArrayList<>();
                        calendarEvent.add(event);
                        hashMap.put(simpleDate, calendarEvent);
                    }
                    // Built from the same year, 1-based month and day as the key; markers whose
                    // toString() results match replace each other in the returned map.
                    Calendar c = getSchemeCalendar(time.getYear(), time.getMonthValue(), time.getDayOfMonth());
                    map.put(c.toString(), c);
                }
            }
        }
        return map;
    }

    /**
     * Starts a load unless one is already running. It merges provider and database events by id,
     * appends the cached holidays, and either finishes at once or requests holidays for each
     * selected country from the previous year to the next. showSpecial false with a non-empty
     * cache skips the network.
     */
    public static void getAPIData(Context context, OnDataLoadListener dataLoadListener, boolean showSpecial) {
        if (AppUtils.isContextActive(context)) {
            // A null listener is not stored, but the load still runs; a listener already waiting
            // is not stored twice, so it is notified once.
            if (dataLoadListener != null && !dataListenerList.contains(dataLoadListener)) {
                dataListenerList.add(dataLoadListener);
            }
            // A caller joining a running load is told through onDataLoading and, having been added
            // above, receives onDataLoad when that load delivers.
            if (isDataLoading) {
                if (dataLoadListener != null) {
                    dataLoadListener.onDataLoading();
                }
                return;
            }
            isDataLoading = true;

            // Keyed by event id; provider events are read first, and containsKey keeps the first
            // event seen, so a provider event wins over a database row with the same id.
            HashMap<Integer, Event> hashMap = new HashMap<>();
            List<Event> eventList = EventUtility.readCalendarEventSearch(context);
            for (Event event : eventList) {
                if (!hashMap.containsKey(event.getEventId())) {
                    hashMap.put(event.getEventId(), event);
                }
            }

            try {
                EventDao eventDao = ApplicationClass.databaseHelper.getEvents();
                eventList = eventDao.getAllEventList();
                for (Event event : eventList) {
                    if (!hashMap.containsKey(event.getEventId())) {
                        hashMap.put(event.getEventId(), event);
                    }
                }
            } catch (SQLException e) {
                // A database failure escapes getAPIData as an unchecked exception instead of
                // producing a delivery.
                throw new RuntimeException(e);
            }
            // The values come in HashMap order, not sorted; ordering is left to the later steps or
            // to the listeners.
            List<Event> eventList2 = new ArrayList<>(hashMap.values());
            List<Event> eventList3 = PreferencesUtility.getEventList(context);
            if (!eventList3.isEmpty()) {
                // Cached holidays are appended without checking them against the local events.
                eventList2.addAll(eventList3);
            }
            // With special days off and a non-empty cache, the cached holidays are enough and no
            // request is made.
            if (!showSpecial && !eventList3.isEmpty()) {
                onComplete(eventList2);
                return;
            }
            List<String> selectCountryCodeList = PreferencesUtility.getSelectCountryList(context);

            HashMap<String, NationalHoliday> nationalHolidayList = getNationalHolidayList();
            ArrayList<NationalHoliday> selectCountryList = new ArrayList<>();
            for (String s : selectCountryCodeList) {
                // The lookup uses the map key, which is the calendar id passed to addToList, so
                // the stored selection must hold those ids; ids not in the table are skipped.
                NationalHoliday country = nationalHolidayList.get(s);
                if (country != null) {
                    selectCountryList.add(country);
                }
            }
            // Offline, the load ends with local events plus whatever holidays were cached.
            if (!new NetworkConnectivityObserver(context).isConnected()) {
                onComplete(eventList2);
                return;
            } else if (selectCountryList.isEmpty() && !eventList3.isEmpty()) {
                onComplete(eventList2);
                return;
            }
            ApiService apiService = RestApi.getClient(context).create(ApiService.class);
            List<Observable<EventListResponse>> observableList = new ArrayList<>();
            List<Item> eventLists = new ArrayList<>();
            // The range spans the previous year through the next year around today's year, for
            // example 2023 and 2025 when the current year is 2024, put into the decoded format
            // strings.
            Year year = Year.now();
            String minDate = String.format(Locale.getDefault(), StringDecryptor.decode(-61836919423L, PermissionStrings.entries), year.getValue() - 1);
            String maxDate = String.format(Locale.getDefault(), StringDecryptor.decode(-143441298047L, PermissionStrings.entries), year.getValue() + 1);
            String symbol = StringDecryptor.decode(-225045676671L, PermissionStrings.entries);
            for (NationalHoliday s : selectCountryList) {

                // One request per selected country; doOnNext tags each item with that country's
                // name before the streams merge, which is the only place an item learns its
                // origin.
                observableList.add(apiService.getEventList(s.getCalenderCode(), LocaleHelper.getLanguage(context), symbol, minDate, maxDate)
                        .doOnNext(response -> response.getItems().forEach(item -> item.setCountry(s.getCountryName()))));
            }

            // merge subscribes to all requests at once and emits responses in arrival order; the
            // network work runs on the io scheduler and each callback runs on the main thread, so
            // eventLists is only touched there.
            Observable.merge(observableList).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<EventListResponse>() {

                // The Disposable is not kept, so the requests cannot be cancelled from here.
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(EventListResponse eventListResponse) {
                    // Items from all countries pile up in one list; getItems is used here and in
                    // the doOnNext without a null check.
                    eventLists.addAll(eventListResponse.getItems());
                }

                @Override
                public void onError(Throwable e) {
                    // After any single request fails, merge ends with this error and never calls
                    // onComplete, so the load ends here with the events and cached holidays.
                    e.printStackTrace();
                    // The list overload is used, so holiday items already collected from requests
                    // that succeeded are discarded and the cache is left as it was.
                    Utils.onComplete(eventList2);
                }

                @Override
                public void onComplete() {
                    // Runs once after every country's request has succeeded, passing all collected
                    // items on to the background merge.
                    Utils.onComplete(context, eventLists, eventList2);
                }
            });

        }
    }

    /**
     * Never returns null: an SQLException or a null result from the database gives an empty list,
     * with the stack trace printed.
     */
    public static List<Event> getAllEventListDao(Context context) {
        List<Event> eventList = null;
        try {
            eventList = ApplicationClass.databaseHelper.getEvents().getAllEventList();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        if (eventList == null) {
            eventList = new ArrayList<>();
        }
        return eventList;
    }

    public static Locale getCurrentLocale(Context context) {
        // Takes the first locale of the configuration's locale list; Configuration.getLocales
        // needs API level 24 or higher.
        return context.getResources().getConfiguration().getLocales().get(0);
    }

    /**
     * Months are 1-based, 1 for January through 12 for December; any other value, including 0 and
     * 13, returns the decoded fallback string instead of throwing.
     */
    public static String getFullMonth(Context context, int month) {
        if (month == 1) {
            return context.getString(R.string.January);
        } else if (month == 2) {
            return context.getString(R.string.February);
        } else if (month == 3) {
            return context.getString(R.string.March);
        } else if (month == 4) {
            return context.getString(R.string.April);
        } else if (month == 5) {
            return context.getString(R.string.May);
        } else if (month == 6) {
            return context.getString(R.string.June);
        } else if (month == 7) {
            return context.getString(R.string.July);
        } else if (month == 8) {
            return context.getString(R.string.August);
        } else if (month == 9) {
            return context.getString(R.string.September);
        } else if (month == 10) {
            return context.getString(R.string.October);
        } else if (month == 11) {
            return context.getString(R.string.November);
        } else if (month == 12) {
            return context.getString(R.string.December);
        } else {
            return StringDecryptor.decode(-7981756613247L, PermissionStrings.entries);
        }
    }

    /**
     * Returns null for null or blank text and for text the shared formatter cannot parse, as
     * DateTimeParseException is a RuntimeException. The trim is used only for the blank check, so
     * the untrimmed text is what gets parsed.
     */
    public static LocalDate getLocalDate(String s) {
        if (s != null && !s.trim().isEmpty()) {
            try {
                return LocalDate.parse(s,Constant.DATE_FORMATTER);
            } catch (RuntimeException ex) {
                ex.printStackTrace();
                return null;
            }

        } else {
            return null;
        }
    }

    /**
     * Same mapping as getFullMonth, read through getResources(); it yields the same strings for 1
     * to 12 and its own decoded fallback outside that range.
     */
    public static String getMonth(Context context, int month) {
        if (month == 1) {
            return context.getResources().getString(R.string.January);
        } else if (month == 2) {
            return context.getResources().getString(R.string.February);
        } else if (month == 3) {
            return context.getResources().getString(R.string.March);
        } else if (month == 4) {
            return context.getResources().getString(R.string.April);
        } else if (month == 5) {
            return context.getResources().getString(R.string.May);
        } else if (month == 6) {
            return context.getResources().getString(R.string.June);
        } else if (month == 7) {
            return context.getResources().getString(R.string.July);
        } else if (month == 8) {
            return context.getResources().getString(R.string.August);
        } else if (month == 9) {
            return context.getResources().getString(R.string.September);
        } else if (month == 10) {
            return context.getResources().getString(R.string.October);
        } else if (month == 11) {
            return context.getResources().getString(R.string.November);
        } else if (month == 12) {
            return context.getResources().getString(R.string.December);
        } else {
            return StringDecryptor.decode(-1707377279L, PermissionStrings.entries);
        }
    }

    /**
     * Builds a new map on every call from 105 addToList entries, each made of a calendar id key, a
     * country name, a flag drawable, a country code and false for isRemoved; entries with the same
     * decoded id would overwrite each other, so the map holds at most 105 countries.
     */
    public static HashMap<String, NationalHoliday> getNationalHolidayList() {
        HashMap<String, NationalHoliday> hashMap = new HashMap<>();
        addToList(hashMap, StringDecryptor.decode(-396844368511L, PermissionStrings.entries), StringDecryptor.decode(-456973910655L, PermissionStrings.entries), R.drawable.ic_flag_united_states, StringDecryptor.decode(-469858812543L, PermissionStrings.entries), false);
        addToList(hashMap, StringDecryptor.decode(-487038681727L, PermissionStrings.entries), StringDecryptor.decode(-551463191167L, PermissionStrings.entries), R.drawable.ic_flag_united_kingdom, StringDecryptor.decode(-564348093055L, PermissionStrings.entries), false);
        addToList(hashMap, StringDecryptor.decode(-577232994943L, PermissionStrings.entries), StringDecryptor.decode(-628772602495L, PermissionStrings.entries), R.drawable.ic_flag_afghanistan, StringDecryptor.decode(-641657504383L, PermissionStrings.entries), false);
        addToList(hashMap, StringDecryptor.decode(-654542406271L, PermissionStrings.entries), StringDecryptor.decode(-688902144639L, PermissionStrings.entries), R.drawable.ic_flag_algeria, StringDecryptor.decode(-701787046527L, PermissionStrings.entries), false);
        addToList(hashMap, StringDecryptor.decode(-714671948415L, PermissionStrings.entries), StringDecryptor.decode(-744736719487L, PermissionStrings.entries), R.drawable.ic_flag_angola, StringDecryptor.decode(-757621621375L, PermissionStrings.entries), false);
        addToList(hashMap, StringDecryptor.decode(-770506523263L, PermissionStrings.entries), StringDecryptor.decode(-804866261631L, PermissionStrings.entries), R.drawable.ic_flag_bahrain, StringDecryptor.decode(-817751163519L, PermissionStrings.entries), false);
        addToList(hashMap, StringDecryptor.decode(-830636065407L, PermissionStrings.entries), StringDecryptor.decode(-877880705663L, PermissionStrings.entries), R.drawable.ic_flag_bangladesh, StringDecryptor.decode(-890765607551L, PermissionStrings.entries), false);
        addToList(hashMap, StringDecryptor.decode(-903650509439L, PermissionStrings.entries), StringDecryptor.decode(-942305215103L, PermissionStrings.entries), R.drawable.ic_flag_cambodia, StringDecryptor.decode(-955190116991L, PermissionStrings.entries), false);
        addToList(hashMap, StringDecryptor.decode(-968075018879L, PermissionStrings.entries), StringDecryptor.decode(-1006729724543L, PermissionStrings.entries), R.drawable.ic_flag_cameroon, StringDecryptor.decode(-1019614626431L, PermissionStrings.entries), false);
        addToList(hashMap, StringDecryptor.decode(-1032499528319L, PermissionStrings.entries), StringDecryptor.decode(-1109808939647L, PermissionStrings.entries), R.drawable.ic_flag_congo_brazzaville, StringDecryptor.decode(-1122693841535L, PermissionStrings.entries), false);
        addToList(hashMap, StringDecryptor.decode(-1135578743423L, PermissionStrings.entries), StringDecryptor.decode(-1221478089343L, PermissionStrings.entries), R.drawable.ic_flag_trinidad_and_tobago, StringDecryptor.decode(-1234362991231L, PermissionStrings.entries), false);
        addToList(hashMap, StringDecryptor.decode(-1247247893119L, PermissionStrings.entries), StringDecryptor.decode(-1277312664191L, PermissionStrings.entries), R.drawable.ic_flag_zambia, StringDecryptor.decode(-1290197566079L, PermissionStrings.entries), false);
        addToList(hashMap, StringDecryptor.decode(-1303082467967L, PermissionStrings.entries), StringDecryptor.decode(-1393276781183L, PermissionStrings.entries), R.drawable.ic_flag_united_arab_emirates, StringDecryptor.decode(-1406161683071L, PermissionStrings.entries), false);
        addToList(hashMap, StringDecryptor.decode(-1419046584959L, PermissionStrings.entries), StringDecryptor.decode(-1479176127103L, PermissionStrings.entries), R.drawable.ic_flag_cote_d_ivoire, StringDecryptor.decode(-1492061028991L, PermissionStrings.entries), false);
        addToList(hashMap, StringDecryptor.decode(-1504945930879L, PermissionStrings.entries), StringDecryptor.decode(-1547895603839L, PermissionStrings.entries), R.drawable.ic_flag_sri_lanka, StringDecryptor.decode(-1560780505727L, PermissionStrings.entries), false);
        addToList(hashMap, StringDecryptor.decode(-1573665407615L, PermissionStrings.entries), StringDecryptor.decode(-1599435211391L, PermissionStrings.entries), R.drawable.ic_flag_libya, StringDecryptor.decode(-1612320113279L, PermissionStrings.entries), false);
        addToList(hashMap, StringDecryptor.decode(-1625205015167L, PermissionStrings.entries), StringDecryptor.decode(-1650974818943L, PermissionStrings.entries), R.drawable.ic_flag_malta, StringDecryptor.decode(-1663859720831L, PermissionStrings.entries), false);
        addToList(hashMap, StringDecryptor.decode(-1676744622719L, PermissionStrings.entries), StringDecryptor.decode(-1719694295679L, PermissionStrings.entries), R.drawable.ic_flag_nicaragua, StringDecryptor.decode(-1732579197567L, PermissionStrings.entries), false);
        addToList(hashMap, StringDecryptor.decode(-1745464099455L, PermissionStrings.entries), StringDecryptor.decode(-1779823837823L, PermissionStrings.entries), R.drawable.ic_flag_reunion, StringDecryptor.decode(-1792708739711L, PermissionStrings.entries), false);
        addToList(hashMap, StringDecryptor.decode(-1805593641599L, PermissionStrings.entries), StringDecryptor.decode(-1904377889407L, PermissionStrings.entries), R.drawable.ic_flag_turks_cai_os_islands, StringDecryptor.decode(-1917262791295L, PermissionStrings.entries), false);
        addToList(hashMap, StringDecryptor.decode(-1930147693183L, PermissionStrings.entries), StringDecryptor.decode(-1960212464255L, PermissionStrings.entries), R.drawable.ic_flag_taiwan, StringDecryptor.decode(-1973097366143L, PermissionStrings.entries), false);
        addToList(hashMap, StringDecryptor.decode(-2003162137215L, PermissionStrings.entries), StringDecryptor.decode(-2033226908287L, PermissionStrings.entries), R.drawable.ic_flag_uganda, StringDecryptor.decode(-2046111810175L, PermissionStrings.entries), false);
        addToList(hashMap, StringDecryptor.decode(-2058996712063L, PermissionStrings.entries), StringDecryptor.decode(-2106241352319L, PermissionStrings.entries), R.drawable.ic_flag_uzbekistan, StringDecryptor.decode(-2119126254207L, PermissionStrings.entries), false);
        addToList(hashMap, StringDecryptor.decode(-2132011156095L, PermissionStrings.entries), StringDecryptor.decode(-2209320567423L, PermissionStrings.entries), R.drawable.ic_flag_equatorial_guinea, StringDecryptor.decode(-2222205469311L, PermissionStrings.entries), false);
        addToList(hashMap, StringDecryptor.decode(-2235090371199L, PermissionStrings.entries), StringDecryptor.decode(-2273745076863L, PermissionStrings.entries), R.drawable.ic_flag_ethiopia, StringDecryptor.decode(-2286629978751L, PermissionStrings.entries), false);
        addToList(hashMap, StringDecryptor.decode(-2299514880639L, PermissionStrings.entries), StringDecryptor.decode(-2320989717119L, PermissionStrings.entries), R.drawable.ic_flag_fiji, StringDecryptor.decode(-2333874619007L, PermissionStrings.entries), false);
        addToList(hashMap, StringDecryptor.decode(-2346759520895L, PermissionStrings.entries), StringDecryptor.decode(-2372529324671L, PermissionStrings.entries), R.drawable.ic_flag_ghana, StringDecryptor.decode(-2385414226559L, PermissionStrings.entries), false);
        addToList(hashMap, StringDecryptor.decode(-2398299128447L, PermissionStrings.entries), StringDecryptor.decode(-2428363899519L, PermissionStrings.entries), R.drawable.ic_flag_guinea, StringDecryptor.decode(-2441248801407L, PermissionStrings.entries), false);
        addToList(hashMap, StringDecryptor.decode(-2454133703295L, PermissionStrings.entries), StringDecryptor.decode(-2475608539775L, PermissionStrings.entries), R.drawable.ic_flag_iraq, StringDecryptor.decode(-2488493441663L, PermissionStrings.entries), false);
        addToList(hashMap, StringDecryptor.decode(-2501378343551L, PermissionStrings.entries), StringDecryptor.decode(-2527148147327L, PermissionStrings.entries), R.drawable.ic_flag_kenya, StringDecryptor.decode(-2540033049215L, PermissionStrings.entries), false);
        addToList(hashMap, StringDecryptor.decode(-2552917951103L, PermissionStrings.entries), StringDecryptor.decode(-2604457558655L, PermissionStrings.entries), R.drawable.ic_flag_north_korea, StringDecryptor.decode(-2617342460543L, PermissionStrings.entries), false);
        addToList(hashMap, StringDecryptor.decode(-2630227362431L, PermissionStrings.entries), StringDecryptor.decode(-2660292133503L, PermissionStrings.entries), R.drawable.ic_flag_kuwait, StringDecryptor.decode(-2673177035391L, PermissionStrings.entries), false);
        addToList(hashMap, StringDecryptor.decode(-2686061937279L, PermissionStrings.entries), StringDecryptor.decode(-2707536773759L, PermissionStrings.entries), R.drawable.ic_flag_laos, StringDecryptor.decode(-2720421675647L, PermissionStrings.entries), false);
        addToList(hashMap, StringDecryptor.decode(-2733306577535L, PermissionStrings.entries), StringDecryptor.decode(-2767666315903L, PermissionStrings.entries), R.drawable.ic_flag_lebanon, StringDecryptor.decode(-2780551217791L, PermissionStrings.entries), false);
        addToList(hashMap, StringDecryptor.decode(-2793436119679L, PermissionStrings.entries), StringDecryptor.decode(-2819205923455L, PermissionStrings.entries), R.drawable.ic_flag_macao, StringDecryptor.decode(-2832090825343L, PermissionStrings.entries), false);
        addToList(hashMap, StringDecryptor.decode(-2844975727231L, PermissionStrings.entries), StringDecryptor.decode(-2883630432895L, PermissionStrings.entries), R.drawable.ic_flag_malaysia, StringDecryptor.decode(-2896515334783L, PermissionStrings.entries), false);
        addToList(hashMap, StringDecryptor.decode(-2935170040447L, PermissionStrings.entries), StringDecryptor.decode(-2956644876927L, PermissionStrings.entries), R.drawable.ic_flag_mali, StringDecryptor.decode(-2969529778815L, PermissionStrings.entries), false);
        addToList(hashMap, StringDecryptor.decode(-2982414680703L, PermissionStrings.entries), StringDecryptor.decode(-3025364353663L, PermissionStrings.entries), R.drawable.ic_flag_mauritius, StringDecryptor.decode(-3038249255551L, PermissionStrings.entries), false);
        addToList(hashMap, StringDecryptor.decode(-3051134157439L, PermissionStrings.entries), StringDecryptor.decode(-3085493895807L, PermissionStrings.entries), R.drawable.ic_flag_myanmar, StringDecryptor.decode(-3098378797695L, PermissionStrings.entries), false);
        addToList(hashMap, StringDecryptor.decode(-3111263699583L, PermissionStrings.entries), StringDecryptor.decode(-3137033503359L, PermissionStrings.entries), R.drawable.ic_flag_nepal, StringDecryptor.decode(-3149918405247L, PermissionStrings.entries), false);
        addToList(hashMap, StringDecryptor.decode(-3162803307135L, PermissionStrings.entries), StringDecryptor.decode(-3197163045503L, PermissionStrings.entries), R.drawable.ic_flag_nigeria, StringDecryptor.decode(-3210047947391L, PermissionStrings.entries), false);
        addToList(hashMap, StringDecryptor.decode(-3222932849279L, PermissionStrings.entries), StringDecryptor.decode(-3244407685759L, PermissionStrings.entries), R.drawable.ic_flag_oman, StringDecryptor.decode(-3257292587647L, PermissionStrings.entries), false);
        addToList(hashMap, StringDecryptor.decode(-3270177489535L, PermissionStrings.entries), StringDecryptor.decode(-3308832195199L, PermissionStrings.entries), R.drawable.ic_flag_pakistan, StringDecryptor.decode(-3321717097087L, PermissionStrings.entries), false);
        addToList(hashMap, StringDecryptor.decode(-3334601998975L, PermissionStrings.entries), StringDecryptor.decode(-3386141606527L, PermissionStrings.entries), R.drawable.ic_flag_philippines, StringDecryptor.decode(-3399026508415L, PermissionStrings.entries), false);
        addToList(hashMap, StringDecryptor.decode(-3450566115967L, PermissionStrings.entries), StringDecryptor.decode(-3476335919743L, PermissionStrings.entries), R.drawable.ic_flag_qatar, StringDecryptor.decode(-3489220821631L, PermissionStrings.entries), false);
        addToList(hashMap, StringDecryptor.decode(-3502105723519L, PermissionStrings.entries), StringDecryptor.decode(-3532170494591L, PermissionStrings.entries), R.drawable.ic_flag_rwanda, StringDecryptor.decode(-3545055396479L, PermissionStrings.entries), false);
        addToList(hashMap, StringDecryptor.decode(-3557940298367L, PermissionStrings.entries), StringDecryptor.decode(-3592300036735L, PermissionStrings.entries), R.drawable.ic_flag_senegal, StringDecryptor.decode(-3605184938623L, PermissionStrings.entries), false);
        addToList(hashMap, StringDecryptor.decode(-3618069840511L, PermissionStrings.entries), StringDecryptor.decode(-3661019513471L, PermissionStrings.entries), R.drawable.ic_flag_singapore, StringDecryptor.decode(-3673904415359L, PermissionStrings.entries), false);
        addToList(hashMap, StringDecryptor.decode(-3716854088319L, PermissionStrings.entries), StringDecryptor.decode(-3755508793983L, PermissionStrings.entries), R.drawable.ic_flag_tanzania, StringDecryptor.decode(-3768393695871L, PermissionStrings.entries), false);
        addToList(hashMap, StringDecryptor.decode(-3781278597759L, PermissionStrings.entries), StringDecryptor.decode(-3819933303423L, PermissionStrings.entries), R.drawable.ic_flag_thailand, StringDecryptor.decode(-3832818205311L, PermissionStrings.entries), false);
        addToList(hashMap, StringDecryptor.decode(-3845703107199L, PermissionStrings.entries), StringDecryptor.decode(-3892947747455L, PermissionStrings.entries), R.drawable.ic_flag_kazakhstan, StringDecryptor.decode(-3905832649343L, PermissionStrings.entries), false);
        addToList(hashMap, StringDecryptor.decode(-3918717551231L, PermissionStrings.entries), StringDecryptor.decode(-3953077289599L, PermissionStrings.entries), R.drawable.ic_flag_albania, StringDecryptor.decode(-3965962191487L, PermissionStrings.entries), false);
        addToList(hashMap, StringDecryptor.decode(-3978847093375L, PermissionStrings.entries), StringDecryptor.decode(-4021796766335L, PermissionStrings.entries), R.drawable.ic_flag_argentina, StringDecryptor.decode(-4034681668223L, PermissionStrings.entries), false);
        addToList(hashMap, StringDecryptor.decode(-4047566570111L, PermissionStrings.entries), StringDecryptor.decode(-4137760883327L, PermissionStrings.entries), R.drawable.ic_flag_bosnia_herzegovina, StringDecryptor.decode(-4150645785215L, PermissionStrings.entries), false);
        addToList(hashMap, StringDecryptor.decode(-4163530687103L, PermissionStrings.entries), StringDecryptor.decode(-4197890425471L, PermissionStrings.entries), R.drawable.ic_flag_belgium, StringDecryptor.decode(-4210775327359L, PermissionStrings.entries), false);
        addToList(hashMap, StringDecryptor.decode(-4223660229247L, PermissionStrings.entries), StringDecryptor.decode(-4258019967615L, PermissionStrings.entries), R.drawable.ic_flag_belarus, StringDecryptor.decode(-4270904869503L, PermissionStrings.entries), false);
        addToList(hashMap, StringDecryptor.decode(-4283789771391L, PermissionStrings.entries), StringDecryptor.decode(-4335329378943L, PermissionStrings.entries), R.drawable.ic_flag_switzerland, StringDecryptor.decode(-4348214280831L, PermissionStrings.entries), false);
        addToList(hashMap, StringDecryptor.decode(-4361099182719L, PermissionStrings.entries), StringDecryptor.decode(-4386868986495L, PermissionStrings.entries), R.drawable.ic_flag_chile, StringDecryptor.decode(-4399753888383L, PermissionStrings.entries), false);
        addToList(hashMap, StringDecryptor.decode(-4412638790271L, PermissionStrings.entries), StringDecryptor.decode(-4451293495935L, PermissionStrings.entries), R.drawable.ic_flag_colombia, StringDecryptor.decode(-4464178397823L, PermissionStrings.entries), false);
        addToList(hashMap, StringDecryptor.decode(-4477063299711L, PermissionStrings.entries), StringDecryptor.decode(-4524307939967L, PermissionStrings.entries), R.drawable.ic_flag_costa_rica, StringDecryptor.decode(-4537192841855L, PermissionStrings.entries), false);
        addToList(hashMap, StringDecryptor.decode(-4550077743743L, PermissionStrings.entries), StringDecryptor.decode(-4584437482111L, PermissionStrings.entries), R.drawable.ic_flag_ecuador, StringDecryptor.decode(-4597322383999L, PermissionStrings.entries), false);
        addToList(hashMap, StringDecryptor.decode(-4610207285887L, PermissionStrings.entries), StringDecryptor.decode(-4644567024255L, PermissionStrings.entries), R.drawable.ic_flag_estonia, StringDecryptor.decode(-4657451926143L, PermissionStrings.entries), false);
        addToList(hashMap, StringDecryptor.decode(-4670336828031L, PermissionStrings.entries), StringDecryptor.decode(-4696106631807L, PermissionStrings.entries), R.drawable.ic_flag_egypt, StringDecryptor.decode(-4708991533695L, PermissionStrings.entries), false);
        addToList(hashMap, StringDecryptor.decode(-4721876435583L, PermissionStrings.entries), StringDecryptor.decode(-4782005977727L, PermissionStrings.entries), R.drawable.ic_flag_liechtenstein, StringDecryptor.decode(-4794890879615L, PermissionStrings.entries), false);
        addToList(hashMap, StringDecryptor.decode(-4807775781503L, PermissionStrings.entries), StringDecryptor.decode(-4855020421759L, PermissionStrings.entries), R.drawable.ic_flag_luxembourg, StringDecryptor.decode(-4867905323647L, PermissionStrings.entries), false);
        addToList(hashMap, StringDecryptor.decode(-4880790225535L, PermissionStrings.entries), StringDecryptor.decode(-4915149963903L, PermissionStrings.entries), R.drawable.ic_flag_moldova, StringDecryptor.decode(-4928034865791L, PermissionStrings.entries), false);
        addToList(hashMap, StringDecryptor.decode(-4940919767679L, PermissionStrings.entries), StringDecryptor.decode(-4988164407935L, PermissionStrings.entries), R.drawable.ic_flag_montenegro, StringDecryptor.decode(-5001049309823L, PermissionStrings.entries), false);
        addToList(hashMap, StringDecryptor.decode(-5013934211711L, PermissionStrings.entries), StringDecryptor.decode(-5056883884671L, PermissionStrings.entries), R.drawable.ic_flag_macedonia, StringDecryptor.decode(-5069768786559L, PermissionStrings.entries), false);
        addToList(hashMap, StringDecryptor.decode(-5082653688447L, PermissionStrings.entries), StringDecryptor.decode(-5112718459519L, PermissionStrings.entries), R.drawable.ic_flag_panama, StringDecryptor.decode(-5125603361407L, PermissionStrings.entries), false);
        addToList(hashMap, StringDecryptor.decode(-5138488263295L, PermissionStrings.entries), StringDecryptor.decode(-5159963099775L, PermissionStrings.entries), R.drawable.ic_flag_peru, StringDecryptor.decode(-5172848001663L, PermissionStrings.entries), false);
        addToList(hashMap, StringDecryptor.decode(-5185732903551L, PermissionStrings.entries), StringDecryptor.decode(-5224387609215L, PermissionStrings.entries), R.drawable.ic_flag_paraguay, StringDecryptor.decode(-5237272511103L, PermissionStrings.entries), false);
        addToList(hashMap, StringDecryptor.decode(-5250157412991L, PermissionStrings.entries), StringDecryptor.decode(-5280222184063L, PermissionStrings.entries), R.drawable.ic_flag_serbia, StringDecryptor.decode(-5293107085951L, PermissionStrings.entries), false);
        addToList(hashMap, StringDecryptor.decode(-5305991987839L, PermissionStrings.entries), StringDecryptor.decode(-5340351726207L, PermissionStrings.entries), R.drawable.ic_flag_uruguay, StringDecryptor.decode(-5353236628095L, PermissionStrings.entries), false);
        addToList(hashMap, StringDecryptor.decode(-5366121529983L, PermissionStrings.entries), StringDecryptor.decode(-5409071202943L, PermissionStrings.entries), R.drawable.ic_flag_venezuela, StringDecryptor.decode(-5421956104831L, PermissionStrings.entries), false);
        addToList(hashMap, StringDecryptor.decode(-5434841006719L, PermissionStrings.entries), StringDecryptor.decode(-5464905777791L, PermissionStrings.entries), R.drawable.ic_flag_russia, PermissionStrings.resolve(-5477790679679L), false);
        addToList(hashMap, PermissionStrings.resolve(-5512150418047L), PermissionStrings.resolve(-5537920221823L), R.drawable.ic_flag_spain, PermissionStrings.resolve(-5550805123711L), false);
        addToList(hashMap, PermissionStrings.resolve(-5576574927487L), PermissionStrings.resolve(-5602344731263L), R.drawable.ic_flag_japan, PermissionStrings.resolve(-5615229633151L), false);
        addToList(hashMap, PermissionStrings.resolve(-5653884338815L), PermissionStrings.resolve(-5705423946367L), R.drawable.ic_flag_south_korea, PermissionStrings.resolve(-5718308848255L), false);
        addToList(hashMap, PermissionStrings.resolve(-5769848455807L), PermissionStrings.resolve(-5804208194175L), R.drawable.ic_flag_austria, PermissionStrings.resolve(-5817093096063L), false);
        addToList(hashMap, PermissionStrings.resolve(-5855747801727L), PermissionStrings.resolve(-5885812572799L), R.drawable.ic_flag_brazil, PermissionStrings.resolve(-5898697474687L), false);
        addToList(hashMap, PermissionStrings.resolve(-5941647147647L), PermissionStrings.resolve(-5967416951423L), R.drawable.ic_flag_india, PermissionStrings.resolve(-5980301853311L), false);
        addToList(hashMap, PermissionStrings.resolve(-6010366624383L), PermissionStrings.resolve(-6044726362751L), R.drawable.ic_flag_croatia, PermissionStrings.resolve(-6057611264639L), false);
        addToList(hashMap, PermissionStrings.resolve(-6096265970303L), PermissionStrings.resolve(-6139215643263L), R.drawable.ic_flag_lithuania, PermissionStrings.resolve(-6152100545151L), false);
        addToList(hashMap, PermissionStrings.resolve(-6199345185407L), PermissionStrings.resolve(-6229409956479L), R.drawable.ic_flag_latvia, PermissionStrings.resolve(-6242294858367L), false);
        addToList(hashMap, PermissionStrings.resolve(-6276654596735L), PermissionStrings.resolve(-6306719367807L), R.drawable.ic_flag_mexico, PermissionStrings.resolve(-6319604269695L), false);
        addToList(hashMap, PermissionStrings.resolve(-6353964008063L), PermissionStrings.resolve(-6396913681023L), R.drawable.ic_flag_australia, PermissionStrings.resolve(-6409798582911L), false);
        addToList(hashMap, PermissionStrings.resolve(-6457043223167L), PermissionStrings.resolve(-6491402961535L), R.drawable.ic_flag_germany, PermissionStrings.resolve(-6504287863423L), false);
        addToList(hashMap, PermissionStrings.resolve(-6534352634495L), PermissionStrings.resolve(-6564417405567L), R.drawable.ic_flag_france, PermissionStrings.resolve(-6577302307455L), false);
        addToList(hashMap, PermissionStrings.resolve(-6607367078527L), PermissionStrings.resolve(-6641726816895L), R.drawable.ic_flag_hungary, PermissionStrings.resolve(-6654611718783L), false);
        addToList(hashMap, PermissionStrings.resolve(-6697561391743L), PermissionStrings.resolve(-6727626162815L), R.drawable.ic_flag_greece, PermissionStrings.resolve(-6740511064703L), false);
        addToList(hashMap, PermissionStrings.resolve(-6766280868479L), PermissionStrings.resolve(-6800640606847L), R.drawable.ic_flag_ireland, PermissionStrings.resolve(-6813525508735L), false);
        addToList(hashMap, PermissionStrings.resolve(-6839295312511L), PermissionStrings.resolve(-6865065116287L), R.drawable.ic_flag_italy, PermissionStrings.resolve(-6877950018175L), false);
        addToList(hashMap, PermissionStrings.resolve(-6912309756543L), PermissionStrings.resolve(-6963849364095L), R.drawable.ic_flag_netherlands, PermissionStrings.resolve(-6976734265983L), false);
        addToList(hashMap, PermissionStrings.resolve(-7002504069759L), PermissionStrings.resolve(-7032568840831L), R.drawable.ic_flag_norway, PermissionStrings.resolve(-7045453742719L), false);
        addToList(hashMap, PermissionStrings.resolve(-7088403415679L), PermissionStrings.resolve(-7118468186751L), R.drawable.ic_flag_poland, PermissionStrings.resolve(-7131353088639L), false);
        addToList(hashMap, PermissionStrings.resolve(-7161417859711L), PermissionStrings.resolve(-7200072565375L), R.drawable.ic_flag_portugal, PermissionStrings.resolve(-7212957467263L), false);
        addToList(hashMap, PermissionStrings.resolve(-7260202107519L), PermissionStrings.resolve(-7294561845887L), R.drawable.ic_flag_romania, PermissionStrings.resolve(-7307446747775L), false);
        addToList(hashMap, PermissionStrings.resolve(-7346101453439L), PermissionStrings.resolve(-7384756159103L), R.drawable.ic_flag_slovenia, PermissionStrings.resolve(-7397641060991L), false);
        addToList(hashMap, PermissionStrings.resolve(-7440590733951L), PermissionStrings.resolve(-7479245439615L), R.drawable.ic_flag_slovakia, PermissionStrings.resolve(-7492130341503L), false);
        addToList(hashMap, PermissionStrings.resolve(-7522195112575L), PermissionStrings.resolve(-7560849818239L), R.drawable.ic_flag_bulgaria, PermissionStrings.resolve(-7573734720127L), false);
        addToList(hashMap, PermissionStrings.resolve(-7616684393087L), PermissionStrings.resolve(-7646749164159L), R.drawable.ic_flag_canada, PermissionStrings.resolve(-7659634066047L), false);
        addToList(hashMap, PermissionStrings.resolve(-7698288771711L), PermissionStrings.resolve(-7732648510079L), R.drawable.ic_flag_czechia, PermissionStrings.resolve(-7745533411967L), false);
        addToList(hashMap, PermissionStrings.resolve(-7771303215743L), PermissionStrings.resolve(-7805662954111L), R.drawable.ic_flag_denmark, PermissionStrings.resolve(-7818547855999L), false);
        addToList(hashMap, PermissionStrings.resolve(-7848612627071L), PermissionStrings.resolve(-7904447201919L), R.drawable.ic_flag_south_africa, PermissionStrings.resolve(-7917332103807L), false);
        addToList(hashMap, PermissionStrings.resolve(-7930217005695L), PermissionStrings.resolve(-7951691842175L), R.drawable.ic_flag_iran, PermissionStrings.resolve(-7964576744063L), false);

        // The caller gets its own map, so changing it does not affect later calls.
        return hashMap;
    }

    /**
     * Month is 1-based here, as changeListToHashMap passes LocalDate.getMonthValue(); no range
     * check is made on any field.
     */
    public static Calendar getSchemeCalendar(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        return calendar;
    }

    public static String getTimeString(long temp) {
        // The epoch-millisecond time is formatted with a decoded pattern through Android's
        // DateFormat in the device's time zone, then two decoded replacements are applied to the
        // text in order.
        String formattedHourlyTime = DateFormat.format(StringDecryptor.decode(-7986051580543L, PermissionStrings.entries), new Date(temp)).toString().replace(StringDecryptor.decode(-8020411318911L, PermissionStrings.entries), StringDecryptor.decode(-8033296220799L, PermissionStrings.entries)).replace(StringDecryptor.decode(-8046181122687L, PermissionStrings.entries), StringDecryptor.decode(-8059066024575L, PermissionStrings.entries));
        return formattedHourlyTime;
    }

    /**
     * Reports a connection whenever any active network info exists; getAPIData uses
     * NetworkConnectivityObserver instead of this method for its offline check.
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(StringDecryptor.decode(-6002344575L, PermissionStrings.entries));
        return cm.getActiveNetworkInfo() != null;
    }

    /**
     * Callback for event loads: onDataLoading fires when a caller joins a load that is already
     * running, and onDataLoad fires once per registration with the final list, after which the
     * listener is removed.
     */
    public interface OnDataLoadListener {
        void onDataLoad(List<Event> eventList);

        void onDataLoading();
    }
}
