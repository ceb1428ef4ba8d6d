/*
 * Shows a horizontally paged list of years, one page per year, with a navigation drawer, header
 * buttons and two ad containers. onCreate binds the inflated layout into an ActivityYearlyBinding,
 * fills the drawer header with device details and a theme toggle, copies the week-start preference
 * into CalendarViewDelegate.mWeekStart, then attaches a YearPagesAdapter with a PagerSnapHelper
 * and jumps to the current year. scrollToToday uses isScrollPending to choose between a first jump
 * and later smooth scrolls, handing follow-up work to YearScrollRunnable, YearSettleRunnable or
 * the delayed scrollRunnable. onDestroy removes pending callbacks from both handlers and drops the
 * references, and back presses close an open drawer before going through afterInterstitial.
 */
package gaj.calendar.activity;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.ActivityYearlyBinding;
import androidx.core.AdAvailability;
import androidx.core.CalendarDateItem;
import androidx.core.DismissAndContinueClickListener;
import androidx.core.LanguageResultCallback;
import androidx.core.LayoutAdContainerBinding;
import androidx.core.MainActivityCDBase;
import androidx.core.MainActivityCDDrawerClickListener;
import androidx.core.MainActivityCDRefreshRunnable;
import androidx.core.MainActivitySteps;
import androidx.core.MainHeaderClickListener;
import androidx.core.NavHeaderBinding;
import androidx.core.ThemeToggleClickListener;
import androidx.core.YearListScrollListener;
import androidx.core.YearMonthClickListener;
import androidx.core.YearPagesAdapter;
import androidx.core.YearScrollRunnable;
import androidx.core.YearSettleRunnable;
import androidx.core.jp3;
import androidx.core.view.GravityCompat;
import androidx.core.view.ViewCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;

import gaj.calendar.ApplicationClass;
import gaj.calendar.calendarview.CalendarAppUtils;
import gaj.calendar.calendarview.CalendarViewDelegate;
import gaj.calendar.customViews.MonthView;
import gaj.calendar.utils.PreferencesManager;
import gaj.calendar.utils.PreferencesUtility;
import gaj.calendar.utils.Utils;
import gaj.calendar.utils.UtilsKotKt;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.Calendar;
import java.util.Locale;

/**
 * Receives month clicks from the year pages, because onCreate registers this instance as the
 * YearPagesAdapter's listener.
 */
public class MainActivityCD extends MainActivityCDBase implements YearMonthClickListener {

    /**
     * Set to this in onCreate, so it is null before onCreate runs.
     */
    public MainActivityCD activity;
    /**
     * Replaced with a new Handler on each postScrollRunnable call and set to null in onDestroy.
     */
    public Handler scrollHandler;
    /**
     * Built in onCreate and posted one second after an instant jump; null after onDestroy, in
     * which case postScrollRunnable posts nothing.
     */
    public MainActivityCDRefreshRunnable scrollRunnable;
    /**
     * Null until every view lookup in onCreate succeeds; most methods here dereference it without
     * a null check, so they must run after onCreate.
     */
    public ActivityYearlyBinding binding;
    public YearPagesAdapter adapter;

    /**
     * Starts false and becomes true once scrollToToday issues a scroll; after that, scrollToToday
     * acts only on smooth requests and only through YearScrollRunnable.
     */
    public boolean isScrollPending = false;

    /**
     * Registered in the constructor and set to null in onDestroy.
     */
    public ActivityResultLauncher resultLauncher;
    public static final int INITIAL_VALUE;
    public int lastPosition = -1;
    public DismissAndContinueClickListener callback;
    /**
     * Holds the raw week-start preference read in onCreate, before it is translated for
     * CalendarViewDelegate.
     */
    public int weekStart = 0;
    public MonthView monthView = null;

    /**
     * Only cleared in onDestroy, together with secondaryHandler, if both are set.
     */
    public Runnable secondaryRunnable;
    public Handler secondaryHandler;

    public MainActivityCD() {
        // Registration happens in the constructor, so the launcher already exists when onCreate
        // and later lifecycle steps run.
        this.resultLauncher = (ActivityResultLauncher) register(new ActivityResultContracts.StartActivityForResult(), new LanguageResultCallback(this, 0));
    }

    // Lets the back-press listeners fall through to the default handling.
    public static void performDefaultBackPressed(final MainActivityCD activity) {
        // A static method cannot call super directly, so it goes through the private
        // callSuperOnBackPressed wrapper.
        activity.callSuperOnBackPressed();
    }

    @Override
    public final void onAdAvailability(final AdAvailability loadAdError) {
        super.onAdAvailability(loadAdError);
        // Only Available calls loadBannerAd() and areNotificationsEnabled(). Every other value hides both containers.
        if (loadAdError == AdAvailability.Available) {
            loadBannerAd();
            areNotificationsEnabled();
        } else {
            // GONE, so both containers stop taking layout space.
            this.findViewById(gaj.calendar.R.id.native_ad_container).setVisibility(View.GONE);
            this.findViewById(gaj.calendar.R.id.banner_ad_container).setVisibility(View.GONE);
        }
    }

    /**
     * Restarts a one-second delay for scrollRunnable: any post still pending on the old handler is
     * removed first, so repeated calls within the second run the runnable once rather than several
     * times. The new handler uses the calling thread's looper, so this must be called from a
     * looper thread such as the main thread.
     */
    public final void postScrollRunnable() {
        final Handler handler = this.scrollHandler;
        if (handler != null) {
            final MainActivityCDRefreshRunnable scrollRunnable = this.scrollRunnable;
            if (scrollRunnable != null) {
                handler.removeCallbacks(scrollRunnable);
            }
        }
        this.scrollHandler = null;
        this.scrollHandler = new Handler(Looper.myLooper());
        final MainActivityCDRefreshRunnable scrollRunnable = this.scrollRunnable;
        if (scrollRunnable != null) {
            this.scrollHandler.postDelayed(scrollRunnable, 1000L);
        }
    }

    /**
     * Finds the page of the current year in adapter.years and scrolls there; smooth chooses an
     * animated scroll, false an immediate jump. With adapter null nothing happens.
     */
    public final void scrollToToday(final boolean smooth) {
        if (this.adapter != null) {
            final CalendarDateItem today = new CalendarDateItem();
            final YearPagesAdapter adapter = this.adapter;
            final int todayKey = today.getYear();
            int indexOf;
            try {
                // The int year is boxed, so List.indexOf compares by equals and returns -1 when
                // the year is not in the list; an exception falls back to page 0.
                indexOf = adapter.years.indexOf(todayKey);
            } catch (Exception ex) {
                ex.printStackTrace();
                indexOf = 0;
            }
            // Once a scroll has been issued, a non-smooth call does nothing, and a smooth call
            // posts YearScrollRunnable with the page index, the current month and the value 2.
            if (this.isScrollPending) {
                if (smooth) {
                    final int todayItem = today.getMonth();
                    if (this.binding != null) {
                        this.binding.yearListView.post(new YearScrollRunnable(this, indexOf, todayItem, 2));
                    }
                }
            } else if (this.binding.yearListView.getLayoutManager() != null) {
                final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) this.binding.yearListView.getLayoutManager();
                // findFirstCompletelyVisibleItemPosition gives no view when no page is fully on
                // screen, for example mid-swipe, so currentPosition becomes -1 and the scroll
                // below goes ahead.
                final View firstVisible = linearLayoutManager.findViewByPosition(linearLayoutManager.findFirstCompletelyVisibleItemPosition());
                int currentPosition;
                if (firstVisible == null) {
                    currentPosition = -1;
                } else {
                    currentPosition = linearLayoutManager.getPosition(firstVisible);
                }
                // Skips the scroll when the year is missing (-1) or its page already fills the
                // screen; isScrollPending then stays false, so a later call repeats this check.
                if (indexOf > -1 && indexOf != currentPosition) {
                    final int visiblePosition = ((LinearLayoutManager) this.binding.yearListView.getLayoutManager()).findFirstVisibleItemPosition();
                    // True when the first visible page is more than one page before the target.
                    // Example: target 5 with page 1 visible gives 1 < 4, so the smooth scroll aims
                    // at 6; with page 4 visible, 4 < 4 is false and it aims at 5.
                    final boolean behindTarget = visiblePosition < indexOf - 1;
                    if (smooth) {
                        try {
                            this.binding.yearListView.smoothScrollToPosition(behindTarget ? indexOf + 1 : indexOf);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        // YearSettleRunnable runs 500 ms later on this thread with the target
                        // index, today and the position that was visible before the scroll began.
                        new Handler(Looper.myLooper()).postDelayed(new YearSettleRunnable(this, indexOf, today, visiblePosition), 500L);
                    } else {
                        try {
                            this.binding.yearListView.scrollToPosition(indexOf);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        // After an instant jump, scrollRunnable is scheduled to run one second
                        // later.
                        this.postScrollRunnable();
                    }
                    // Set only when a scroll was actually issued, which switches later calls to
                    // the branch above.
                    this.isScrollPending = true;
                }
            }
        }
    }

    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 121 clears MainActivity.selectedDate and resets the YearPagesAdapter.monthOpened flag.
        if (requestCode == 121) {
            MainActivity.selectedDate = null;
            if (YearPagesAdapter.monthOpened) {
                YearPagesAdapter.monthOpened = false;
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // isDrawerOpen needs a view, so a null navView counts as a closed drawer.
        final View e = this.binding.navView;
        boolean b = false;
        if (e != null) {
            b = this.binding.drawerLayout.isDrawerOpen(e);
        }
        if (b) {
            // An open drawer only gets closed, with animation; the back press goes no further.
            this.binding.drawerLayout.closeDrawer(GravityCompat.START, true);
        } else {
            // The task root and other instances pass different MainActivitySteps variants to afterInterstitial().
            if (this.isTaskRoot()) {
                this.afterInterstitial(new MainActivitySteps(this, 0));
                // Returning here keeps the second afterInterstitial call from also running.
                return;
            }
            this.afterInterstitial(new MainActivitySteps(this, 1));
        }
    }

    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.activity = this;
        UtilsKotKt.setLocale(this, PreferencesManager.getUserSelectedLanguage());
        // Inflated without a parent; the root view is cast to DrawerLayout below, so the layout's
        // root element must be one.
        final View rootView = this.getLayoutInflater().inflate(gaj.calendar.R.layout.activity_main_cd, null, false);
        // Bind the layout's views; the ID of the first missing one is reported
        int missingId = gaj.calendar.R.id.addEvent;
        final FloatingActionButton addEvent = (FloatingActionButton) ViewBindings.findChildViewById(rootView, gaj.calendar.R.id.addEvent);
        if (addEvent != null) {
            missingId = gaj.calendar.R.id.banner_ad_container;
            final View bannerAdContainer = ViewBindings.findChildViewById(rootView, gaj.calendar.R.id.banner_ad_container);
            if (bannerAdContainer != null) {
                LayoutAdContainerBinding.bind(bannerAdContainer);
                missingId = gaj.calendar.R.id.coordinator_layout;
                if ((CoordinatorLayout) ViewBindings.findChildViewById(rootView, gaj.calendar.R.id.coordinator_layout) != null) {
                    // The root is itself the drawer, so it is passed twice to
                    // ActivityYearlyBinding, as the root and as the drawerLayout field.
                    final DrawerLayout drawerLayout = (DrawerLayout) rootView;
                    missingId = gaj.calendar.R.id.ivBack;
                    final ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, gaj.calendar.R.id.ivBack);
                    if (ivBack != null) {
                        missingId = gaj.calendar.R.id.ivHamburger;
                        final ImageView ivHamburger = (ImageView) ViewBindings.findChildViewById(rootView, gaj.calendar.R.id.ivHamburger);
                        if (ivHamburger != null) {
                            missingId = gaj.calendar.R.id.iv_search;
                            final ImageView ivSearch = (ImageView) ViewBindings.findChildViewById(rootView, gaj.calendar.R.id.iv_search);
                            if (ivSearch != null) {
                                missingId = gaj.calendar.R.id.native_ad_container;
                                final View nativeAdContainer = ViewBindings.findChildViewById(rootView, gaj.calendar.R.id.native_ad_container);
                                if (nativeAdContainer != null) {
                                    LayoutAdContainerBinding.bind(nativeAdContainer);
                                    missingId = gaj.calendar.R.id.nav_view;
                                    final NavigationView navView = (NavigationView) ViewBindings.findChildViewById(rootView, gaj.calendar.R.id.nav_view);
                                    if (navView != null) {
                                        missingId = gaj.calendar.R.id.noAds;
                                        if ((ImageView) ViewBindings.findChildViewById(rootView, gaj.calendar.R.id.noAds) != null) {
                                            missingId = gaj.calendar.R.id.todayDateMain;
                                            final LinearLayout todayDateMain = (LinearLayout) ViewBindings.findChildViewById(rootView, gaj.calendar.R.id.todayDateMain);
                                            if (todayDateMain != null) {
                                                missingId = gaj.calendar.R.id.tvTitle;
                                                final TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, gaj.calendar.R.id.tvTitle);
                                                if (tvTitle != null) {
                                                    missingId = gaj.calendar.R.id.txtTodayDate;
                                                    final TextView txtTodayDate = (TextView) ViewBindings.findChildViewById(rootView, gaj.calendar.R.id.txtTodayDate);
                                                    if (txtTodayDate != null) {
                                                        missingId = gaj.calendar.R.id.viewDivider;
                                                        final View viewDivider = ViewBindings.findChildViewById(rootView, gaj.calendar.R.id.viewDivider);
                                                        if (viewDivider != null) {
                                                            missingId = gaj.calendar.R.id.yearListView;
                                                            final RecyclerView yearListView = (RecyclerView) ViewBindings.findChildViewById(rootView, gaj.calendar.R.id.yearListView);
                                                            if (yearListView != null) {
                                                                // setContentView runs only once all twelve views are
                                                                // found; otherwise binding stays null and the check
                                                                // below throws.
                                                                this.binding = new ActivityYearlyBinding(drawerLayout, addEvent, drawerLayout, ivBack, ivHamburger, ivSearch,
                                                                        navView, todayDateMain, tvTitle, txtTodayDate, viewDivider, yearListView);
                                                                this.setContentView(drawerLayout);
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
        if (this.binding == null) {
            // missingId holds the last ID tried, so if for example iv_search is absent the message
            // names iv_search.
            final String resourceName = rootView.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // Header view 0 supplies both the device details and the drawer entries wired further
        // down.
        final NavHeaderBinding navHeader = NavHeaderBinding.bind(this.binding.navView.getHeaderView(0));
        navHeader.tvBrand.setText(" " + Build.BRAND);
        navHeader.tvDevice.setText(" " + Build.MODEL + " (" + Build.DEVICE + ")");
        navHeader.tvAppVersion.setText(" 1.0.27");
        navHeader.tvAndroidVersion.setText(" Android " + Build.VERSION.RELEASE);
        navHeader.tvAbi.setText(" " + Build.CPU_ABI);
        // Build.FINGERPRINT has the form brand/product/device:release/id/incremental:type/tags;
        // after removing the suffix and splitting on "/", the last two parts are joined with a
        // dot, so ".../ID/inc:user/release-keys" shows " ID.inc".
        final String[] split = Build.FINGERPRINT.replace(":user/release-keys", "").split("/");
        navHeader.tvBuildId.setText(" " + split[split.length - 2] + "." + split[split.length - 1]);
        // The theme defaults to "light"; the header labels the mode a tap switches to, and any
        // other stored value leaves the header as inflated.
        final String string = PreferenceManager.getDefaultSharedPreferences(this).getString("general_theme", "light");
        if (string.equals("dark")) {
            navHeader.tvMode.setText(this.getResources().getString(gaj.calendar.R.string.light_mode));
            navHeader.ivMode.setImageResource(gaj.calendar.R.drawable.light);
        } else if (string.equals("light")) {
            navHeader.tvMode.setText(this.getResources().getString(gaj.calendar.R.string.dark_mode));
            navHeader.ivMode.setImageResource(gaj.calendar.R.drawable.dark);
        }
        this.weekStart = PreferencesUtility.getWeekOfDay(this);
        // Values other than 0, 1 and 2 leave CalendarViewDelegate.mWeekStart unchanged; it is
        // static, so the value is shared by every user of that class.
        final int weekOfDay = PreferencesUtility.getWeekOfDay(this);
        if (weekOfDay == 0) {
            CalendarViewDelegate.mWeekStart = 1;
        } else if (weekOfDay == 1) {
            CalendarViewDelegate.mWeekStart = 2;
        } else if (weekOfDay == 2) {
            CalendarViewDelegate.mWeekStart = 7;
        }
        // Created before scrollToToday below, which may hand it to postScrollRunnable.
        this.scrollRunnable = new MainActivityCDRefreshRunnable(11, this);
        (this.adapter = new YearPagesAdapter(this)).listener = this;
        final PagerSnapHelper snapHelper = new PagerSnapHelper();
        // With the PagerSnapHelper each horizontal fling settles on exactly one year page.
        snapHelper.attachToRecyclerView(this.binding.yearListView);
        this.binding.yearListView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        this.binding.yearListView.setAdapter(this.adapter);
        // Keeps up to three off-screen year pages built, so swiping back and forth does not rebind
        // them.
        this.binding.yearListView.setItemViewCacheSize(3);
        this.binding.yearListView.addOnScrollListener(new YearListScrollListener(this, snapHelper));
        // An instant jump to the current year, which also sets isScrollPending if a scroll was
        // needed.
        this.scrollToToday(false);
        final LocalDate now = LocalDate.now();
        Calendar calendar = Calendar.getInstance();
        // LocalDate months run 1 to 12 while Calendar months run 0 to 11, hence the -1.
        calendar.set(Calendar.YEAR, now.getYear());
        calendar.set(Calendar.MONTH, now.getMonthValue() - 1);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        // Adds the month index plus one; for example, month value 3 gives index 2, and adding 3
        // months gives index 5.
        calendar.add(Calendar.MONTH, calendar.get(Calendar.MONTH) + 1);
        // MainHeaderClickListener is told apart by its int argument; this file uses variants 0
        // through 7 for different buttons.
        this.binding.addEvent.setOnClickListener(new MainHeaderClickListener(this, 0));
        this.binding.addEvent.setRippleColor(CalendarAppUtils.handleCalendarColor(this, false));
        final FloatingActionButton addEventFab = this.binding.addEvent;
        // The FAB's ripple and its background tint both use the color returned by
        // handleCalendarColor(this, false).
        final ColorStateList valueOf = ColorStateList.valueOf(CalendarAppUtils.handleCalendarColor(this, false));
        ViewCompat.setBackgroundTintList(addEventFab, valueOf);
        this.binding.ivSearch.setOnClickListener(new MainHeaderClickListener(this, 1));
        final View childAt = this.binding.navView.getHeaderView(0);
        final View navYear = childAt.findViewById(gaj.calendar.R.id.nav_year);
        final View navMonth = childAt.findViewById(gaj.calendar.R.id.nav_month);
        final View navSelectCountry = childAt.findViewById(gaj.calendar.R.id.nav_select_country);
        final View navFirst = childAt.findViewById(gaj.calendar.R.id.nav_first);
        final View navRate = childAt.findViewById(gaj.calendar.R.id.nav_rate);
        final View navPrivacyPolicy = childAt.findViewById(gaj.calendar.R.id.nav_privacyPolicy);
        final View navSelectLanguage = childAt.findViewById(gaj.calendar.R.id.nav_select_language);
        final View navMode = childAt.findViewById(gaj.calendar.R.id.nav_mode);
        final TextView tvMode = (TextView) childAt.findViewById(gaj.calendar.R.id.tvMode);
        final ImageView ivMode = (ImageView) childAt.findViewById(gaj.calendar.R.id.ivMode);
        // A single listener is shared by the rate, privacy policy, language, month and country
        // entries.
        final MainActivityCDDrawerClickListener navClickListener = new MainActivityCDDrawerClickListener(this, 2);
        // The theme toggle gets the header's mode text and icon so it can update them when tapped.
        navMode.setOnClickListener(new ThemeToggleClickListener(this, tvMode, ivMode, 1));
        navYear.setOnClickListener(new MainHeaderClickListener(this, 6));
        navRate.setOnClickListener(navClickListener);
        navPrivacyPolicy.setOnClickListener(navClickListener);
        navSelectLanguage.setOnClickListener(navClickListener);
        navMonth.setOnClickListener(navClickListener);
        navSelectCountry.setOnClickListener(navClickListener);
        navFirst.setOnClickListener(new MainHeaderClickListener(this, 7));
        // Each drawer date line is formatted from the same today item in the default locale: day
        // of month, weekday name, then month and year.
        final CalendarDateItem today = new CalendarDateItem();
        ((TextView) childAt.findViewById(gaj.calendar.R.id.txt_date_name)).setText(new SimpleDateFormat("dd", Locale.getDefault()).format(today.getDate()));
        ((TextView) childAt.findViewById(gaj.calendar.R.id.txt_day_name)).setText(new SimpleDateFormat("EEEE", Locale.getDefault()).format(today.getDate()));
        ((TextView) childAt.findViewById(gaj.calendar.R.id.txt_month_name)).setText(new SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(today.getDate()));
        // The header button shows the day number without padding, unlike the "dd" format used in
        // the drawer.
        this.binding.txtTodayDate.setText(Integer.toString(today.getDay()));
        this.binding.todayDateMain.setOnClickListener(new MainHeaderClickListener(this, 2));
        this.binding.ivHamburger.setOnClickListener(new MainHeaderClickListener(this, 3));
        this.binding.ivBack.setOnClickListener(new MainHeaderClickListener(this, 4));
        final View noAds = this.findViewById(gaj.calendar.R.id.noAds);
        // 8 and 0 are View.GONE and View.VISIBLE, so the button is hidden when jp3.z() returns
        // true.
        noAds.setVisibility(jp3.z() ? 8 : 0);
        noAds.setOnClickListener(new MainHeaderClickListener(this, 5));
    }

    @Override
    public final void onDestroy() {
        // Pending callbacks are removed so neither runnable fires after the activity is destroyed
        // while still holding a reference to it.
        super.onDestroy();
        final Handler scrollHandler = this.scrollHandler;
        if (scrollHandler != null) {
            final MainActivityCDRefreshRunnable scrollRunnable = this.scrollRunnable;
            if (scrollRunnable != null) {
                scrollHandler.removeCallbacks(scrollRunnable);
            }
        }
        this.scrollHandler = null;
        // With scrollRunnable null, a later postScrollRunnable call creates a handler but posts
        // nothing.
        this.scrollRunnable = null;
        final Handler secondaryHandler = this.secondaryHandler;
        if (secondaryHandler != null) {
            final Runnable secondaryRunnable = this.secondaryRunnable;
            if (secondaryRunnable != null) {
                secondaryHandler.removeCallbacks(secondaryRunnable);
            }
        }
        this.secondaryHandler = null;
        this.secondaryRunnable = null;
        // Dropping the launcher releases the callback that was built with this activity.
        this.resultLauncher = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // themeReady is cleared before getAPIData runs, so only the first resume after it is set
        // triggers the call.
        if (ApplicationClass.themeReady) {
            ApplicationClass.themeReady = false;
            Utils.getAPIData(this, null, true);
        }
    }

    /**
     * Lets performDefaultBackPressed reach the superclass's back handling, skipping the drawer and
     * afterInterstitial logic in onBackPressed.
     */
    private void callSuperOnBackPressed() {
        super.onBackPressed();
    }

    static {
        INITIAL_VALUE = 0;
    }
}
