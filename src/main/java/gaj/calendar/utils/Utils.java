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

import androidx.core.c90;
import androidx.core.km5;
import androidx.core.EventReminderScheduler;
import androidx.core.xq1;
import androidx.core.y33;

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

public class Utils {
    public static final String PREF_IS_RATED = xq1.v(-8076245893759L, km5.c);
    /**
     * Listeners waiting for the current load. Entries are added without duplicates in getAPIData
     * and removed all at once after delivery.
     */
    final static ArrayList<OnDataLoadListener> dataListenerList = new ArrayList<>();
    public static final String SHARED_PREF = xq1.v(-8110605632127L, km5.c);
    /**
     * True from the start of getAPIData until a completion path clears it; while set, new callers
     * only get onDataLoading and wait in dataListenerList.
     */
    static boolean isDataLoading = false;
    /**
     * True while processFetchedEvents runs on its background thread; it is cleared once that
     * result has been delivered on the main thread.
     */
    static boolean isDataFiltering = false;

    /**
     * Finishes a load that skipped the network. It does nothing unless a load is in progress, so a
     * repeated call cannot notify twice. The list is cleared so each registration is served
     * exactly once.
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
            dataListenerList.clear();
        }
    }

    /**
     * Runs when every holiday request has finished. Each load's result is processed, also while an
     * earlier one is still being filtered. The merge and dedupe run on a new thread, and listeners
     * are notified on the main thread.
     */
    public static synchronized void onComplete(Context context, List<Item> eventList, List<Event> eventList2) {
        if (isDataLoading) {
            isDataLoading = false;
            isDataFiltering = true;
            new Thread(() -> processFetchedEvents(eventList, context, eventList2)).start();
        }
    }

    /**
     * Identity is the event id alone; all other fields are ignored.
     */
    public static boolean isSameEvent(Event e1, Event e2) {
        return (e2.getEventId() == e1.getEventId());
    }

    private static void addToList(HashMap<String, NationalHoliday> nationalHolidayList, String calendarId, String country, int imageRes, String countryCode, Boolean isRemoved) {
        nationalHolidayList.put(calendarId, new NationalHoliday(calendarId, country, imageRes, countryCode, isRemoved));
    }

    /**
     * flag 1 adds, 2 updates, 3 deletes; any other value only sorts and broadcasts, then returns
     * true. It returns false for a null event, an inactive context, or a database error.
     */
    public static boolean addUpdateDeleteEvent(Context context, Event event, int flag) {
        if (event == null || !AppUtils.isContextActive(context)) {
            return false;
        }
        try {
            EventDao daoE = ApplicationClass.databaseHelper.getEvents();
            List<Event> tempArrayList = PreferencesUtility.getEventList(context);
            if (tempArrayList == null) {
                tempArrayList = new ArrayList<>();
            }
            // A null date gets a fixed default before the event reaches any store.
            if (event.getDate() == null)
                event.setDate(xq1.v(-7977461645951L, km5.c));
            if (flag == 1) {
                // The provider row id is a long; the cast keeps the low 32 bits, and that int
                // becomes the id used for the database, list lookups and later deletes.
                int id = (int) EventUtility.addCalendarEvent(context, context.getContentResolver(), event);
                event.setEventId(id);
                // The provider insert comes first so the stored row and cached entry carry its id.
                daoE.create(event);
                tempArrayList.add(event);
            } else if (flag == 2) {
                EventUtility.updateCalendarEvent(context, context.getContentResolver(), event);
                // The cached list is touched only when the result reports a created row.
                if (daoE.createOrUpdate(event).isCreated()) {
                    Iterator<Event> iterator = tempArrayList.iterator();
                    while (iterator.hasNext()) {
                        Event e = iterator.next();
                        if (e.getEventId() == event.getEventId()) {
                            // Remove and re-add, then break at once: another next() after changing
                            // the list outside the iterator would throw
                            // ConcurrentModificationException.
                            iterator.remove();
                            // Data is copied into the removed object, while the list receives the
                            // passed event itself.
                            e.copyData(event);
                            tempArrayList.add(event);
                            break;
                        }
                    }
                }
            } else if (flag == 3) {
                // Provider-side failures are printed and swallowed so the local row and cached
                // entry are still removed.
                try {
                    EventReminderScheduler.cancelAlarmForEvent(context, event);
                    Uri deleteUri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, event.getEventId());
                    context.getContentResolver().delete(deleteUri, null, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                daoE.deleteById(event.getEventId());
                // Removes every entry with this id, including duplicates.
                tempArrayList.removeIf(e -> isSameEvent(event, e));
            }
            Collections.sort(tempArrayList, Comparator.comparing(Event::getTimeInLong));
            CalendarWidgetProvider.sendUpdateBroadcast(context, true);
            return true;
        } catch (SQLException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Turns fetched holiday items into events, stores them, merges in local events, and collapses
     * same-name events within a month into one, collecting their summaries as countries.
     */
    public static void processFetchedEvents(List<Item> eventList, Context context, List<Event> eventList2) {
        List<Event> cacheList = new ArrayList<>();
        List<Event> cacheList2 = new ArrayList<>();
        if (eventList.size() > 0) {
            for (Item item : eventList) {
                String date = item.getStart().getDate();
                // An item without an all-day date, or with this marker value, is skipped.
                if (date == null || date.equalsIgnoreCase(xq1.v(-8071950926463L, km5.c))) {
                    continue;
                }

                // The summary names the country whose calendar the item came from.
                cacheList.add(new Event(item.getSummary(), date, 20, true, false, item.getCountry()));
            }
        }
        // Only the fetched holidays are stored, before local events are merged in. An empty fetch
        // stores an empty list.
        PreferencesUtility.setEventList(context, cacheList);
        cacheList.addAll(eventList2);
        if (cacheList.size() > 0) {
            // getLocalDate returns null for blank or unparsable dates, and Comparator.comparing
            // throws on a null key, so every event here needs a parsable date.
            cacheList.sort(Comparator.comparing((Event b) -> getLocalDate(b.getDate())));

            for (Event event : cacheList) {
                String eventName = event.getEventname();
                String country = event.getSummary();
                LocalDate time = getLocalDate(event.getDate());

                if (!TextUtils.isEmpty(eventName)) {
                    if (cacheList2.size() == 0) {
                        cacheList2.add(event);
                    } else {
                        boolean isContain = false;
                        for (int i = 0; i < cacheList2.size(); i++) {
                            Event currentEvent = cacheList2.get(i);
                            LocalDate currentTime = getLocalDate(currentEvent.getDate());
                            // Events merge when their names match ignoring case and fall in the
                            // same year and month, regardless of day. For example, one name on day
                            // 1 and on day 12 of a month collapses to one entry, but the same name
                            // a month later stays separate.
                            if (currentEvent.getEventname() != null && currentEvent.getEventname().equalsIgnoreCase(eventName)) {
                                if (currentTime != null && currentTime.getYear() == time.getYear() && currentTime.getMonthValue() == time.getMonthValue()) {
                                    isContain = true;
                                    // The first event kept for a name wins. Later matches only add
                                    // their summary to its country list; the kept event's own
                                    // summary is not added.
                                    if (!TextUtils.isEmpty(country)) {
                                        List<String> cList = currentEvent.getCountryHolidayList();
                                        if (cList == null) {
                                            cList = new ArrayList<>();
                                        }
                                        cList.add(country);
                                        // The list is set back explicitly because a freshly
                                        // created list is not attached to the event otherwise.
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
        // The final order comes from getTimeInLong, not from the date string used for the earlier
        // sort.
        Collections.sort(cacheList2, Comparator.comparing(Event::getTimeInLong));
        try {
            // A widget failure must not stop delivery to the listeners below.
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
     * Fills hashMap in place with one event list per day and returns one Calendar mark per day
     * that has events. Events with a null or blank date are skipped. A non-blank date that cannot
     * be parsed gives null, and the next line then throws.
     */
    public static Map<String, Calendar> changeListToHashMap(Context context, HashMap<LocalDate, List<Event>> hashMap, List<Event> eventList2) {
        HashMap<String, Calendar> map = new HashMap<>();
        if (eventList2 != null && eventList2.size() > 0) {
            for (Event event : eventList2) {
                if (event != null && event.getDate() != null && !event.getDate().trim().isEmpty()) {
                    LocalDate time = getLocalDate(event.getDate());
                    LocalDate simpleDate = LocalDate.of(time.getYear(), time.getMonthValue(), time.getDayOfMonth());
                    List<Event> eventListLocal = hashMap.get(simpleDate);
                    if (eventListLocal != null) {
                        boolean isEvent = false;
                        for (int i1 = 0; i1 < eventListLocal.size(); i1++) {
                            Event e = eventListLocal.get(i1);
                            // A same-name event on that day is never added as a new entry. The
                            // loop does not break, so every matching entry is examined.
                            if (event.getEventname() != null && event.getEventname().equalsIgnoreCase(e.getEventname())) {
                                if (event.getSummary() != null && !event.getSummary().trim().isEmpty()) {
                                    List<String> summaryList = eventListLocal.get(i1).getCountryHolidayList();
                                    if (summaryList == null) {
                                        summaryList = new ArrayList<>();
                                    }
                                    summaryList.add(event.getSummary());
                                    eventListLocal.get(i1).setCountryHolidayList(summaryList);

                                    hashMap.put(simpleDate, eventListLocal);
                                }
                                isEvent = true;
                            }
                        }
                        if (!isEvent) {
                            if (eventListLocal.size() > 0) {
                                // A new event goes before the current last element, so the last
                                // element stays at the end. Adding C to [A, B] gives [A, C, B].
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
                    Calendar c = getSchemeCalendar(time.getYear(), time.getMonthValue(), time.getDayOfMonth());
                    map.put(c.toString(), c);
                }
            }
        }
        return map;
    }

    /**
     * Entry point for loading. It registers the listener, or just signals onDataLoading if a load
     * is already running. Otherwise it merges device-calendar events, stored events and cached
     * holidays, then either completes at once or fetches holidays for the selected countries.
     */
    public static void getAPIData(Context context, OnDataLoadListener dataLoadListener, boolean showSpecial) {
        if (AppUtils.isContextActive(context)) {
            if (dataLoadListener != null && !dataListenerList.contains(dataLoadListener)) {
                dataListenerList.add(dataLoadListener);
            }
            if (isDataLoading) {
                if (dataLoadListener != null) {
                    dataLoadListener.onDataLoading();
                }
                return;
            }
            isDataLoading = true;

            HashMap<Integer, Event> hashMap = new HashMap<>();
            List<Event> eventList = EventUtility.readCalendarEventSearch(context);
            for (Event event : eventList) {
                // Device-calendar entries come first, so they win over stored entries that have
                // the same id.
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
                // isDataLoading is already true when this is thrown.
                throw new RuntimeException(e);
            }
            List<Event> eventList2 = new ArrayList<>(hashMap.values());
            List<Event> eventList3 = PreferencesUtility.getEventList(context);
            if (!eventList3.isEmpty()) {
                // Cached holidays are appended without any id check against the events above.
                eventList2.addAll(eventList3);
            }
            // The network is skipped only when special days are not wanted and a cache exists.
            // With an empty cache, the fetch happens regardless of showSpecial.
            if (!showSpecial && !eventList3.isEmpty()) {
                onComplete(eventList2);
                return;
            }
            List<String> selectCountryCodeList = PreferencesUtility.getSelectCountryList(context);

            HashMap<String, NationalHoliday> nationalHolidayList = getNationalHolidayList();
            ArrayList<NationalHoliday> selectCountryList = new ArrayList<>();
            for (String s : selectCountryCodeList) {
                // Selected codes are matched against the first argument of addToList; codes not in
                // the table are ignored.
                NationalHoliday country = nationalHolidayList.get(s);
                if (country != null) {
                    selectCountryList.add(country);
                }
            }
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
            Year year = Year.now();
            // The request window spans the previous year through the next one. For example, a
            // current year of 2025 formats 2024 here and 2026 below.
            String minDate = String.format(Locale.getDefault(), xq1.v(-61836919423L, km5.c), year.getValue() - 1);
            String maxDate = String.format(Locale.getDefault(), xq1.v(-143441298047L, km5.c), year.getValue() + 1);
            String symbol = xq1.v(-225045676671L, km5.c);
            for (NationalHoliday s : selectCountryList) {

                // One request per selected country; merge delivers responses in arrival order, not
                // list order.
                observableList.add(apiService.getEventList(s.getCalenderCode(), y33.n(context), symbol, minDate, maxDate)
                        .doOnNext(response -> response.getItems().forEach(item -> item.setCountry(s.getCountryName()))));
            }

            Observable.merge(observableList).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<EventListResponse>() {

                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(EventListResponse eventListResponse) {
                    eventLists.addAll(eventListResponse.getItems());
                }

                @Override
                public void onError(Throwable e) {
                    // After any single request fails, merge ends with this error and never calls
                    // onComplete, so the load ends here with the events and cached holidays.
                    e.printStackTrace();
                    Utils.onComplete(eventList2);
                }

                @Override
                public void onComplete() {
                    // The Utils prefix is required: inside this anonymous Observer a bare
                    // onComplete resolves to the Observer's own no-argument method, so the
                    // three-argument call would not compile.
                    Utils.onComplete(context, eventLists, eventList2);
                }
            });

        }
    }

    /**
     * Never returns null; a database error yields an empty list.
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
        // The first entry is the user's primary locale.
        return context.getResources().getConfiguration().getLocales().get(0);
    }

    /**
     * Months are 1 to 12; any other value returns a fixed fallback string.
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
            return xq1.v(-7981756613247L, km5.c);
        }
    }

    /**
     * Returns null for null, blank or unparsable input, so callers must check the result.
     */
    public static LocalDate getLocalDate(String s) {
        if (s != null && !s.trim().isEmpty()) {
            try {
                return LocalDate.parse(s,c90.a);
            } catch (RuntimeException ex) {
                ex.printStackTrace();
                return null;
            }

        } else {
            return null;
        }
    }

    /**
     * Same mapping as getFullMonth, reached through getResources(); out-of-range months return a
     * fixed fallback.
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
            return xq1.v(-1707377279L, km5.c);
        }
    }

    /**
     * A new map is built on every call, keyed by calendar id; a repeated key would replace the
     * earlier entry. Every entry starts with isRemoved false.
     */
    public static HashMap<String, NationalHoliday> getNationalHolidayList() {
        HashMap<String, NationalHoliday> hashMap = new HashMap<>();
        addToList(hashMap, xq1.v(-396844368511L, km5.c), xq1.v(-456973910655L, km5.c), R.drawable.ic_flag_united_states, xq1.v(-469858812543L, km5.c), false);
        addToList(hashMap, xq1.v(-487038681727L, km5.c), xq1.v(-551463191167L, km5.c), R.drawable.ic_flag_united_kingdom, xq1.v(-564348093055L, km5.c), false);
        addToList(hashMap, xq1.v(-577232994943L, km5.c), xq1.v(-628772602495L, km5.c), R.drawable.ic_flag_afghanistan, xq1.v(-641657504383L, km5.c), false);
        addToList(hashMap, xq1.v(-654542406271L, km5.c), xq1.v(-688902144639L, km5.c), R.drawable.ic_flag_algeria, xq1.v(-701787046527L, km5.c), false);
        addToList(hashMap, xq1.v(-714671948415L, km5.c), xq1.v(-744736719487L, km5.c), R.drawable.ic_flag_angola, xq1.v(-757621621375L, km5.c), false);
        addToList(hashMap, xq1.v(-770506523263L, km5.c), xq1.v(-804866261631L, km5.c), R.drawable.ic_flag_bahrain, xq1.v(-817751163519L, km5.c), false);
        addToList(hashMap, xq1.v(-830636065407L, km5.c), xq1.v(-877880705663L, km5.c), R.drawable.ic_flag_bangladesh, xq1.v(-890765607551L, km5.c), false);
        addToList(hashMap, xq1.v(-903650509439L, km5.c), xq1.v(-942305215103L, km5.c), R.drawable.ic_flag_cambodia, xq1.v(-955190116991L, km5.c), false);
        addToList(hashMap, xq1.v(-968075018879L, km5.c), xq1.v(-1006729724543L, km5.c), R.drawable.ic_flag_cameroon, xq1.v(-1019614626431L, km5.c), false);
        addToList(hashMap, xq1.v(-1032499528319L, km5.c), xq1.v(-1109808939647L, km5.c), R.drawable.ic_flag_congo_brazzaville, xq1.v(-1122693841535L, km5.c), false);
        addToList(hashMap, xq1.v(-1135578743423L, km5.c), xq1.v(-1221478089343L, km5.c), R.drawable.ic_flag_trinidad_and_tobago, xq1.v(-1234362991231L, km5.c), false);
        addToList(hashMap, xq1.v(-1247247893119L, km5.c), xq1.v(-1277312664191L, km5.c), R.drawable.ic_flag_zambia, xq1.v(-1290197566079L, km5.c), false);
        addToList(hashMap, xq1.v(-1303082467967L, km5.c), xq1.v(-1393276781183L, km5.c), R.drawable.ic_flag_united_arab_emirates, xq1.v(-1406161683071L, km5.c), false);
        addToList(hashMap, xq1.v(-1419046584959L, km5.c), xq1.v(-1479176127103L, km5.c), R.drawable.ic_flag_cote_d_ivoire, xq1.v(-1492061028991L, km5.c), false);
        addToList(hashMap, xq1.v(-1504945930879L, km5.c), xq1.v(-1547895603839L, km5.c), R.drawable.ic_flag_sri_lanka, xq1.v(-1560780505727L, km5.c), false);
        addToList(hashMap, xq1.v(-1573665407615L, km5.c), xq1.v(-1599435211391L, km5.c), R.drawable.ic_flag_libya, xq1.v(-1612320113279L, km5.c), false);
        addToList(hashMap, xq1.v(-1625205015167L, km5.c), xq1.v(-1650974818943L, km5.c), R.drawable.ic_flag_malta, xq1.v(-1663859720831L, km5.c), false);
        addToList(hashMap, xq1.v(-1676744622719L, km5.c), xq1.v(-1719694295679L, km5.c), R.drawable.ic_flag_nicaragua, xq1.v(-1732579197567L, km5.c), false);
        addToList(hashMap, xq1.v(-1745464099455L, km5.c), xq1.v(-1779823837823L, km5.c), R.drawable.ic_flag_reunion, xq1.v(-1792708739711L, km5.c), false);
        addToList(hashMap, xq1.v(-1805593641599L, km5.c), xq1.v(-1904377889407L, km5.c), R.drawable.ic_flag_turks_cai_os_islands, xq1.v(-1917262791295L, km5.c), false);
        addToList(hashMap, xq1.v(-1930147693183L, km5.c), xq1.v(-1960212464255L, km5.c), R.drawable.ic_flag_taiwan, xq1.v(-1973097366143L, km5.c), false);
        addToList(hashMap, xq1.v(-2003162137215L, km5.c), xq1.v(-2033226908287L, km5.c), R.drawable.ic_flag_uganda, xq1.v(-2046111810175L, km5.c), false);
        addToList(hashMap, xq1.v(-2058996712063L, km5.c), xq1.v(-2106241352319L, km5.c), R.drawable.ic_flag_uzbekistan, xq1.v(-2119126254207L, km5.c), false);
        addToList(hashMap, xq1.v(-2132011156095L, km5.c), xq1.v(-2209320567423L, km5.c), R.drawable.ic_flag_equatorial_guinea, xq1.v(-2222205469311L, km5.c), false);
        addToList(hashMap, xq1.v(-2235090371199L, km5.c), xq1.v(-2273745076863L, km5.c), R.drawable.ic_flag_ethiopia, xq1.v(-2286629978751L, km5.c), false);
        addToList(hashMap, xq1.v(-2299514880639L, km5.c), xq1.v(-2320989717119L, km5.c), R.drawable.ic_flag_fiji, xq1.v(-2333874619007L, km5.c), false);
        addToList(hashMap, xq1.v(-2346759520895L, km5.c), xq1.v(-2372529324671L, km5.c), R.drawable.ic_flag_ghana, xq1.v(-2385414226559L, km5.c), false);
        addToList(hashMap, xq1.v(-2398299128447L, km5.c), xq1.v(-2428363899519L, km5.c), R.drawable.ic_flag_guinea, xq1.v(-2441248801407L, km5.c), false);
        addToList(hashMap, xq1.v(-2454133703295L, km5.c), xq1.v(-2475608539775L, km5.c), R.drawable.ic_flag_iraq, xq1.v(-2488493441663L, km5.c), false);
        addToList(hashMap, xq1.v(-2501378343551L, km5.c), xq1.v(-2527148147327L, km5.c), R.drawable.ic_flag_kenya, xq1.v(-2540033049215L, km5.c), false);
        addToList(hashMap, xq1.v(-2552917951103L, km5.c), xq1.v(-2604457558655L, km5.c), R.drawable.ic_flag_north_korea, xq1.v(-2617342460543L, km5.c), false);
        addToList(hashMap, xq1.v(-2630227362431L, km5.c), xq1.v(-2660292133503L, km5.c), R.drawable.ic_flag_kuwait, xq1.v(-2673177035391L, km5.c), false);
        addToList(hashMap, xq1.v(-2686061937279L, km5.c), xq1.v(-2707536773759L, km5.c), R.drawable.ic_flag_laos, xq1.v(-2720421675647L, km5.c), false);
        addToList(hashMap, xq1.v(-2733306577535L, km5.c), xq1.v(-2767666315903L, km5.c), R.drawable.ic_flag_lebanon, xq1.v(-2780551217791L, km5.c), false);
        addToList(hashMap, xq1.v(-2793436119679L, km5.c), xq1.v(-2819205923455L, km5.c), R.drawable.ic_flag_macao, xq1.v(-2832090825343L, km5.c), false);
        addToList(hashMap, xq1.v(-2844975727231L, km5.c), xq1.v(-2883630432895L, km5.c), R.drawable.ic_flag_malaysia, xq1.v(-2896515334783L, km5.c), false);
        addToList(hashMap, xq1.v(-2935170040447L, km5.c), xq1.v(-2956644876927L, km5.c), R.drawable.ic_flag_mali, xq1.v(-2969529778815L, km5.c), false);
        addToList(hashMap, xq1.v(-2982414680703L, km5.c), xq1.v(-3025364353663L, km5.c), R.drawable.ic_flag_mauritius, xq1.v(-3038249255551L, km5.c), false);
        addToList(hashMap, xq1.v(-3051134157439L, km5.c), xq1.v(-3085493895807L, km5.c), R.drawable.ic_flag_myanmar, xq1.v(-3098378797695L, km5.c), false);
        addToList(hashMap, xq1.v(-3111263699583L, km5.c), xq1.v(-3137033503359L, km5.c), R.drawable.ic_flag_nepal, xq1.v(-3149918405247L, km5.c), false);
        addToList(hashMap, xq1.v(-3162803307135L, km5.c), xq1.v(-3197163045503L, km5.c), R.drawable.ic_flag_nigeria, xq1.v(-3210047947391L, km5.c), false);
        addToList(hashMap, xq1.v(-3222932849279L, km5.c), xq1.v(-3244407685759L, km5.c), R.drawable.ic_flag_oman, xq1.v(-3257292587647L, km5.c), false);
        addToList(hashMap, xq1.v(-3270177489535L, km5.c), xq1.v(-3308832195199L, km5.c), R.drawable.ic_flag_pakistan, xq1.v(-3321717097087L, km5.c), false);
        addToList(hashMap, xq1.v(-3334601998975L, km5.c), xq1.v(-3386141606527L, km5.c), R.drawable.ic_flag_philippines, xq1.v(-3399026508415L, km5.c), false);
        addToList(hashMap, xq1.v(-3450566115967L, km5.c), xq1.v(-3476335919743L, km5.c), R.drawable.ic_flag_qatar, xq1.v(-3489220821631L, km5.c), false);
        addToList(hashMap, xq1.v(-3502105723519L, km5.c), xq1.v(-3532170494591L, km5.c), R.drawable.ic_flag_rwanda, xq1.v(-3545055396479L, km5.c), false);
        addToList(hashMap, xq1.v(-3557940298367L, km5.c), xq1.v(-3592300036735L, km5.c), R.drawable.ic_flag_senegal, xq1.v(-3605184938623L, km5.c), false);
        addToList(hashMap, xq1.v(-3618069840511L, km5.c), xq1.v(-3661019513471L, km5.c), R.drawable.ic_flag_singapore, xq1.v(-3673904415359L, km5.c), false);
        addToList(hashMap, xq1.v(-3716854088319L, km5.c), xq1.v(-3755508793983L, km5.c), R.drawable.ic_flag_tanzania, xq1.v(-3768393695871L, km5.c), false);
        addToList(hashMap, xq1.v(-3781278597759L, km5.c), xq1.v(-3819933303423L, km5.c), R.drawable.ic_flag_thailand, xq1.v(-3832818205311L, km5.c), false);
        addToList(hashMap, xq1.v(-3845703107199L, km5.c), xq1.v(-3892947747455L, km5.c), R.drawable.ic_flag_kazakhstan, xq1.v(-3905832649343L, km5.c), false);
        addToList(hashMap, xq1.v(-3918717551231L, km5.c), xq1.v(-3953077289599L, km5.c), R.drawable.ic_flag_albania, xq1.v(-3965962191487L, km5.c), false);
        addToList(hashMap, xq1.v(-3978847093375L, km5.c), xq1.v(-4021796766335L, km5.c), R.drawable.ic_flag_argentina, xq1.v(-4034681668223L, km5.c), false);
        addToList(hashMap, xq1.v(-4047566570111L, km5.c), xq1.v(-4137760883327L, km5.c), R.drawable.ic_flag_bosnia_herzegovina, xq1.v(-4150645785215L, km5.c), false);
        addToList(hashMap, xq1.v(-4163530687103L, km5.c), xq1.v(-4197890425471L, km5.c), R.drawable.ic_flag_belgium, xq1.v(-4210775327359L, km5.c), false);
        addToList(hashMap, xq1.v(-4223660229247L, km5.c), xq1.v(-4258019967615L, km5.c), R.drawable.ic_flag_belarus, xq1.v(-4270904869503L, km5.c), false);
        addToList(hashMap, xq1.v(-4283789771391L, km5.c), xq1.v(-4335329378943L, km5.c), R.drawable.ic_flag_switzerland, xq1.v(-4348214280831L, km5.c), false);
        addToList(hashMap, xq1.v(-4361099182719L, km5.c), xq1.v(-4386868986495L, km5.c), R.drawable.ic_flag_chile, xq1.v(-4399753888383L, km5.c), false);
        addToList(hashMap, xq1.v(-4412638790271L, km5.c), xq1.v(-4451293495935L, km5.c), R.drawable.ic_flag_colombia, xq1.v(-4464178397823L, km5.c), false);
        addToList(hashMap, xq1.v(-4477063299711L, km5.c), xq1.v(-4524307939967L, km5.c), R.drawable.ic_flag_costa_rica, xq1.v(-4537192841855L, km5.c), false);
        addToList(hashMap, xq1.v(-4550077743743L, km5.c), xq1.v(-4584437482111L, km5.c), R.drawable.ic_flag_ecuador, xq1.v(-4597322383999L, km5.c), false);
        addToList(hashMap, xq1.v(-4610207285887L, km5.c), xq1.v(-4644567024255L, km5.c), R.drawable.ic_flag_estonia, xq1.v(-4657451926143L, km5.c), false);
        addToList(hashMap, xq1.v(-4670336828031L, km5.c), xq1.v(-4696106631807L, km5.c), R.drawable.ic_flag_egypt, xq1.v(-4708991533695L, km5.c), false);
        addToList(hashMap, xq1.v(-4721876435583L, km5.c), xq1.v(-4782005977727L, km5.c), R.drawable.ic_flag_liechtenstein, xq1.v(-4794890879615L, km5.c), false);
        addToList(hashMap, xq1.v(-4807775781503L, km5.c), xq1.v(-4855020421759L, km5.c), R.drawable.ic_flag_luxembourg, xq1.v(-4867905323647L, km5.c), false);
        addToList(hashMap, xq1.v(-4880790225535L, km5.c), xq1.v(-4915149963903L, km5.c), R.drawable.ic_flag_moldova, xq1.v(-4928034865791L, km5.c), false);
        addToList(hashMap, xq1.v(-4940919767679L, km5.c), xq1.v(-4988164407935L, km5.c), R.drawable.ic_flag_montenegro, xq1.v(-5001049309823L, km5.c), false);
        addToList(hashMap, xq1.v(-5013934211711L, km5.c), xq1.v(-5056883884671L, km5.c), R.drawable.ic_flag_macedonia, xq1.v(-5069768786559L, km5.c), false);
        addToList(hashMap, xq1.v(-5082653688447L, km5.c), xq1.v(-5112718459519L, km5.c), R.drawable.ic_flag_panama, xq1.v(-5125603361407L, km5.c), false);
        addToList(hashMap, xq1.v(-5138488263295L, km5.c), xq1.v(-5159963099775L, km5.c), R.drawable.ic_flag_peru, xq1.v(-5172848001663L, km5.c), false);
        addToList(hashMap, xq1.v(-5185732903551L, km5.c), xq1.v(-5224387609215L, km5.c), R.drawable.ic_flag_paraguay, xq1.v(-5237272511103L, km5.c), false);
        addToList(hashMap, xq1.v(-5250157412991L, km5.c), xq1.v(-5280222184063L, km5.c), R.drawable.ic_flag_serbia, xq1.v(-5293107085951L, km5.c), false);
        addToList(hashMap, xq1.v(-5305991987839L, km5.c), xq1.v(-5340351726207L, km5.c), R.drawable.ic_flag_uruguay, xq1.v(-5353236628095L, km5.c), false);
        addToList(hashMap, xq1.v(-5366121529983L, km5.c), xq1.v(-5409071202943L, km5.c), R.drawable.ic_flag_venezuela, xq1.v(-5421956104831L, km5.c), false);
        addToList(hashMap, xq1.v(-5434841006719L, km5.c), xq1.v(-5464905777791L, km5.c), R.drawable.ic_flag_russia, km5.f(-5477790679679L), false);
        addToList(hashMap, km5.f(-5512150418047L), km5.f(-5537920221823L), R.drawable.ic_flag_spain, km5.f(-5550805123711L), false);
        addToList(hashMap, km5.f(-5576574927487L), km5.f(-5602344731263L), R.drawable.ic_flag_japan, km5.f(-5615229633151L), false);
        addToList(hashMap, km5.f(-5653884338815L), km5.f(-5705423946367L), R.drawable.ic_flag_south_korea, km5.f(-5718308848255L), false);
        addToList(hashMap, km5.f(-5769848455807L), km5.f(-5804208194175L), R.drawable.ic_flag_austria, km5.f(-5817093096063L), false);
        addToList(hashMap, km5.f(-5855747801727L), km5.f(-5885812572799L), R.drawable.ic_flag_brazil, km5.f(-5898697474687L), false);
        addToList(hashMap, km5.f(-5941647147647L), km5.f(-5967416951423L), R.drawable.ic_flag_india, km5.f(-5980301853311L), false);
        addToList(hashMap, km5.f(-6010366624383L), km5.f(-6044726362751L), R.drawable.ic_flag_croatia, km5.f(-6057611264639L), false);
        addToList(hashMap, km5.f(-6096265970303L), km5.f(-6139215643263L), R.drawable.ic_flag_lithuania, km5.f(-6152100545151L), false);
        addToList(hashMap, km5.f(-6199345185407L), km5.f(-6229409956479L), R.drawable.ic_flag_latvia, km5.f(-6242294858367L), false);
        addToList(hashMap, km5.f(-6276654596735L), km5.f(-6306719367807L), R.drawable.ic_flag_mexico, km5.f(-6319604269695L), false);
        addToList(hashMap, km5.f(-6353964008063L), km5.f(-6396913681023L), R.drawable.ic_flag_australia, km5.f(-6409798582911L), false);
        addToList(hashMap, km5.f(-6457043223167L), km5.f(-6491402961535L), R.drawable.ic_flag_germany, km5.f(-6504287863423L), false);
        addToList(hashMap, km5.f(-6534352634495L), km5.f(-6564417405567L), R.drawable.ic_flag_france, km5.f(-6577302307455L), false);
        addToList(hashMap, km5.f(-6607367078527L), km5.f(-6641726816895L), R.drawable.ic_flag_hungary, km5.f(-6654611718783L), false);
        addToList(hashMap, km5.f(-6697561391743L), km5.f(-6727626162815L), R.drawable.ic_flag_greece, km5.f(-6740511064703L), false);
        addToList(hashMap, km5.f(-6766280868479L), km5.f(-6800640606847L), R.drawable.ic_flag_ireland, km5.f(-6813525508735L), false);
        addToList(hashMap, km5.f(-6839295312511L), km5.f(-6865065116287L), R.drawable.ic_flag_italy, km5.f(-6877950018175L), false);
        addToList(hashMap, km5.f(-6912309756543L), km5.f(-6963849364095L), R.drawable.ic_flag_netherlands, km5.f(-6976734265983L), false);
        addToList(hashMap, km5.f(-7002504069759L), km5.f(-7032568840831L), R.drawable.ic_flag_norway, km5.f(-7045453742719L), false);
        addToList(hashMap, km5.f(-7088403415679L), km5.f(-7118468186751L), R.drawable.ic_flag_poland, km5.f(-7131353088639L), false);
        addToList(hashMap, km5.f(-7161417859711L), km5.f(-7200072565375L), R.drawable.ic_flag_portugal, km5.f(-7212957467263L), false);
        addToList(hashMap, km5.f(-7260202107519L), km5.f(-7294561845887L), R.drawable.ic_flag_romania, km5.f(-7307446747775L), false);
        addToList(hashMap, km5.f(-7346101453439L), km5.f(-7384756159103L), R.drawable.ic_flag_slovenia, km5.f(-7397641060991L), false);
        addToList(hashMap, km5.f(-7440590733951L), km5.f(-7479245439615L), R.drawable.ic_flag_slovakia, km5.f(-7492130341503L), false);
        addToList(hashMap, km5.f(-7522195112575L), km5.f(-7560849818239L), R.drawable.ic_flag_bulgaria, km5.f(-7573734720127L), false);
        addToList(hashMap, km5.f(-7616684393087L), km5.f(-7646749164159L), R.drawable.ic_flag_canada, km5.f(-7659634066047L), false);
        addToList(hashMap, km5.f(-7698288771711L), km5.f(-7732648510079L), R.drawable.ic_flag_czechia, km5.f(-7745533411967L), false);
        addToList(hashMap, km5.f(-7771303215743L), km5.f(-7805662954111L), R.drawable.ic_flag_denmark, km5.f(-7818547855999L), false);
        addToList(hashMap, km5.f(-7848612627071L), km5.f(-7904447201919L), R.drawable.ic_flag_south_africa, km5.f(-7917332103807L), false);
        addToList(hashMap, km5.f(-7930217005695L), km5.f(-7951691842175L), R.drawable.ic_flag_iran, km5.f(-7964576744063L), false);

        return hashMap;
    }

    /**
     * Only year, month and day are set. Callers pass getMonthValue, so month is 1 to 12 here.
     */
    public static Calendar getSchemeCalendar(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        return calendar;
    }

    public static String getTimeString(long temp) {
        String formattedHourlyTime = DateFormat.format(xq1.v(-7986051580543L, km5.c), new Date(temp)).toString().replace(xq1.v(-8020411318911L, km5.c), xq1.v(-8033296220799L, km5.c)).replace(xq1.v(-8046181122687L, km5.c), xq1.v(-8059066024575L, km5.c));
        return formattedHourlyTime;
    }

    public static boolean isNetworkConnected(Context context) {
        // A non-null active network only means some network is up, not that the internet is
        // reachable.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(xq1.v(-6002344575L, km5.c));
        return cm.getActiveNetworkInfo() != null;
    }

    /**
     * onDataLoading fires when a load is already running. onDataLoad fires once when the load
     * finishes, after which the listener is dropped and must register again through getAPIData.
     */
    public interface OnDataLoadListener {
        void onDataLoad(List<Event> eventList);

        void onDataLoading();
    }
}
