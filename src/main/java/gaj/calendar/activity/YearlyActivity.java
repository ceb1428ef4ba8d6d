/*
 * Shows a horizontally paged list of years inside a navigation drawer, with a floating add button,
 * search, a today shortcut and two ad containers. onCreate builds the view binding from required
 * views and fills the drawer header with device details and today's date. It sets the shared week
 * start from a preference, then attaches the adapter, snap helper and scroll listener before
 * jumping to today's year with scrollToToday(false). scrollToToday either restarts the one-second
 * refresh timer or posts a delayed YearSettleRunnable, and its scrollPending flag stops later
 * calls from scrolling the list again. onDestroy cancels the refresh and pending runnables and
 * drops the result launcher.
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
import androidx.core.ActivityYearlyBinding;
import androidx.core.BaseActivity;
import androidx.core.CalendarDateItem;
import androidx.core.LanguageResultCallback;
import androidx.core.LayoutAdContainerBinding;
import androidx.core.NavHeaderBinding;
import androidx.core.PurchaseAndDrawerClickListener;
import androidx.core.ThemeToggleClickListener;
import androidx.core.YearCallback;
import androidx.core.YearListScrollListener;
import androidx.core.YearMonthClickListener;
import androidx.core.YearPagesAdapter;
import androidx.core.YearRefreshRunnable;
import androidx.core.YearScrollRunnable;
import androidx.core.YearSettleRunnable;
import androidx.core.YearlyAction;
import androidx.core.YearlyActionClickListener;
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
import gaj.calendar.R;
import gaj.calendar.calendarview.CalendarAppUtils;
import gaj.calendar.calendarview.CalendarViewDelegate;
import gaj.calendar.customViews.MonthView;
import gaj.calendar.utils.PreferencesUtility;
import gaj.calendar.utils.Utils;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.Calendar;
import java.util.Locale;

/**
 * Registered as the year adapter's listener in onCreate, so the adapter reports month clicks back
 * to this activity.
 */
public class YearlyActivity extends BaseActivity implements YearMonthClickListener {


    public static final int DEFAULT_VALUE = 0;
    public YearlyActivity instance;

    /**
     * Assigned in onCreate; scrollToToday and onBackPressed dereference it without a null check,
     * so they rely on onCreate having run first.
     */
    public ActivityYearlyBinding binding;
    
    public YearPagesAdapter yearAdapter;
    /**
     * onDestroy removes pendingRunnable from pendingHandler when both are non-null, then clears
     * both fields.
     */
    public Handler pendingHandler;
    public Runnable pendingRunnable;
    /**
     * Turned true by scrollToToday once it actually issues a scroll, and never reset in this
     * class.
     */
    public boolean scrollPending = false;
    /**
     * Created in onCreate with code 13 and posted by restartRefreshTimer; onDestroy sets it to
     * null, after which no further posts happen.
     */
    public YearRefreshRunnable refreshRunnable;
    public Handler refreshHandler;
    public YearCallback yearCallback;
    public int lastPosition = -1;
    /**
     * Holds the week-start preference read in onCreate.
     */
    public int weekStartDay = 0;
    public MonthView monthView = null;
    
    /**
     * At the task root a plain back press would leave the task, so MainActivity is started with
     * CalendarDateItem's e() and f() as "select_month" and "select_year". Otherwise this is a plain back press.
     */
    public static void goBackToMain(YearlyActivity activity) {
        if (activity.isTaskRoot()) {
            Intent intent = new Intent(activity, MainActivity.class);
            // NEW_TASK together with CLEAR_TASK discards the current task's activities, so
            // MainActivity becomes the only one in the new task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("select_month",new CalendarDateItem().getMonth());
            intent.putExtra("select_year",new CalendarDateItem().getYear());
            activity.startActivity(intent);
        } else {
            activity.superOnBackPressed();
        }
    }

    // When false, both ad containers are hidden.
    @Override
    public final void onAdStateChanged(boolean enabled) {
        // When enabled, the banner ad and the small native ad are both loaded.
        super.onAdStateChanged(enabled);
        if (enabled) {
            loadBannerAd();
            loadSmallNativeAd();
        } else {
            findViewById(R.id.banner_ad_container).setVisibility(View.GONE);
            findViewById(R.id.native_ad_container).setVisibility(View.GONE);
        }
    }
    
    /**
     * Cancels any refresh still waiting on the old handler, then posts refreshRunnable 1000 ms
     * later on a new handler bound to the calling thread's looper. Calling it again within that
     * second reschedules the run, so the runnable fires once, one second after the last call.
     */
    public final void restartRefreshTimer() {
        Handler handler = this.refreshHandler;
        if (handler != null && this.refreshRunnable != null){
        	handler.removeCallbacks(this.refreshRunnable);
        }
        this.refreshHandler = null;
        this.refreshHandler = new Handler(Looper.myLooper());
        YearRefreshRunnable runnable = this.refreshRunnable;
        // Skipped when refreshRunnable is null, as it is after onDestroy.
        if (runnable != null)
        	this.refreshHandler.postDelayed(runnable, 1000);
    }
    
    /**
     * withAnimation picks smooth scrolling followed by a delayed settle step, or an immediate jump
     * followed by the refresh timer.
     */
    public final void scrollToToday(boolean withAnimation) {
        if (yearAdapter != null) {
            CalendarDateItem today = new CalendarDateItem();
            YearPagesAdapter adapter = yearAdapter;
            int year = today.getYear();
            int publicPosition = 0;
            int indexOf;
            try {
                // indexOf gives -1 when today's year is not in the adapter's list; if the lookup
                // throws, index 0 is used instead.
                indexOf = adapter.years.indexOf(year);
            }catch (Exception e){
                e.printStackTrace();
                indexOf = 0;
            }
            // Once a scroll has been issued, later calls no longer scroll the list. Only an
            // animated call posts YearScrollRunnable to the list, and only while binding is set.
            if (this.scrollPending) {
                if (withAnimation) {
                    // The current month goes to YearScrollRunnable together with the year index
                    // and the value 2.
                    int todayPos = today.getMonth();
                    if (binding != null)
                        binding.yearListView.post(new YearScrollRunnable(this, indexOf,todayPos, 2));
                }
            } else if (this.binding.yearListView.getLayoutManager() != null) {
                LinearLayoutManager layoutManager = (LinearLayoutManager)this.binding.yearListView.getLayoutManager();
                View view = layoutManager.findViewByPosition(layoutManager.findFirstCompletelyVisibleItemPosition());
                int shownPosition = view == null ? -1 : layoutManager.getPosition(view);
                // Scrolls only when today's index is not -1 and differs from the position of the
                // view found above. shownPosition is -1 when no view was found.
                if (indexOf > -1 && indexOf !=shownPosition) {
                    int firstVisible = ((LinearLayoutManager)this.binding.yearListView.getLayoutManager()).findFirstVisibleItemPosition();
                    // When the first visible position is less than indexOf - 1, the smooth scroll aims
                    // one item past today's index. For example, first visible 3 and index 7 give a
                    // target of 8.
                    int overshoot = firstVisible < indexOf - 1 ? 1 : publicPosition;
                    if (withAnimation) {
                        try {
                            // Only the animated path uses the one-item overshoot; the target then
                            // snaps back through the snap helper and the settle step.
                            this.binding.yearListView.smoothScrollToPosition(overshoot !=
                                0 ? indexOf + 1 : indexOf);
                        }
                        catch (Exception e) {
                            e.printStackTrace();
                        }
                        // YearSettleRunnable runs 500 ms later with the index, today and the position read before
                        // scrolling.
                        new Handler(Looper.myLooper()).postDelayed(new YearSettleRunnable(this, indexOf, today, firstVisible), 500);
                    }
                    else {
                        try {
                            // The immediate jump lands exactly on today's index and starts the
                            // refresh timer at once, since no settle delay is needed.
                            this.binding.yearListView.scrollToPosition(indexOf);
                        }
                        catch (Exception e2) {
                            e2.printStackTrace();
                        }
                        restartRefreshTimer();
                    }
                    // Left false when today's year is already the one shown or is missing, so a
                    // later call can still scroll.
                    this.scrollPending = true;
                }
            }
        }
    }
    
    /**
     * Registered as a field initializer, which meets the AndroidX rule that result callers be
     * registered before the activity reaches STARTED.
     */
    public ActivityResultLauncher resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new LanguageResultCallback(this, 0));

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 121 clears MainActivity.selectedDate and resets the static YearPagesAdapter.monthOpened flag.
        if (requestCode == 121) {
            MainActivity.selectedDate = null;
            if (YearPagesAdapter.monthOpened) {
                YearPagesAdapter.monthOpened = false;
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // An open start drawer is closed first. The back action through runAction runs only when the
        // drawer is closed.
        final View drawer = binding.navView;
        // The drawer view is checked for null before asking whether it is open.
        if(drawer != null && binding.drawerLayout.isDrawerOpen(drawer))
            binding.drawerLayout.closeDrawer(GravityCompat.START, true);
        else
            runAction(new YearlyAction(2, this));
    }

    // Looks up a view of the layout, failing the same way a generated view binding does.
    private static View requireView(View rootView, int id) {
        // Searches the descendants of rootView for the id.
        View view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            // The resource entry name makes the error message point at the missing layout view.
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return view;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        instance = YearlyActivity.this;
        // Inflated without a parent; the root of activity_yearly is the DrawerLayout cast below.
        View rootView = getLayoutInflater().inflate(R.layout.activity_yearly, null, false);
        FloatingActionButton addEvent = (FloatingActionButton) requireView(rootView, R.id.addEvent);
        // The ad container binding is created only to check the container's layout, and the result
        // is discarded.
        LayoutAdContainerBinding.bind(requireView(rootView, R.id.banner_ad_container));
        // Looked up only so that a missing view fails here; the result is discarded, like the
        // noAds lookup below.
        requireView(rootView, R.id.coordinator_layout);
        DrawerLayout drawerLayout = (DrawerLayout) rootView;
        ImageView ivBack = (ImageView) requireView(rootView, R.id.ivBack);
        ImageView ivHamburger = (ImageView) requireView(rootView, R.id.ivHamburger);
        ImageView ivSearch = (ImageView) requireView(rootView, R.id.iv_search);
        LayoutAdContainerBinding.bind(requireView(rootView, R.id.native_ad_container));
        NavigationView navView = (NavigationView) requireView(rootView, R.id.nav_view);
        requireView(rootView, R.id.noAds);
        LinearLayout todayDateMain = (LinearLayout) requireView(rootView, R.id.todayDateMain);
        TextView tvTitle = (TextView) requireView(rootView, R.id.tvTitle);
        TextView txtTodayDate = (TextView) requireView(rootView, R.id.txtTodayDate);
        View viewDivider = requireView(rootView, R.id.viewDivider);
        RecyclerView yearListView = (RecyclerView) requireView(rootView, R.id.yearListView);
        // drawerLayout is passed twice, as the binding's root and as its drawer field.
        binding = new ActivityYearlyBinding(drawerLayout, addEvent, drawerLayout, ivBack, ivHamburger, ivSearch,
                navView, todayDateMain, tvTitle, txtTodayDate, viewDivider, yearListView);
        // The content view is set only after every required view has been found, so a missing view
        // fails before anything is shown.
        setContentView(drawerLayout);

        // setup nav header view ....
        NavHeaderBinding headerBinding = NavHeaderBinding.bind(binding.navView.getHeaderView(0));
        headerBinding.tvBrand.setText(" "+Build.BRAND);
        headerBinding.tvDevice.setText(" "+Build.MODEL+" ("+Build.DEVICE+")");
        headerBinding.tvAppVersion.setText(" 1.0.29");
        headerBinding.tvAndroidVersion.setText(" Android "+Build.VERSION.RELEASE);
        headerBinding.tvAbi.setText(" "+Build.CPU_ABI);
        // Strips ":user/release-keys" from the fingerprint, splits it on "/", and joins the last
        // two segments with a dot, so "a/b/c:x/Y/Z:user/release-keys" shows " Y.Z". The
        // fingerprint needs at least two segments after the split.
        headerBinding.tvBuildId.setText(" " + Build.FINGERPRINT.replace(":user/release-keys","").split("/")[Build.FINGERPRINT.replace(":user/release-keys","").split("/").length - 2] + "." + Build.FINGERPRINT.replace(":user/release-keys","").split("/")[Build.FINGERPRINT.replace(":user/release-keys","").split("/").length - 1]);


        //setup mode ....
        String theme = PreferenceManager.getDefaultSharedPreferences(this)
                .getString("general_theme", "light");
        // Theme defaults to "light". The header offers the opposite mode as the toggle target, and
        // any other stored value leaves the layout's text and icon as they are.
        if (theme.equals("dark")) {
            headerBinding.tvMode.setText(getResources()
                    .getString(R.string.light_mode));
            headerBinding.ivMode.setImageResource(R.drawable.light);
        } else if (theme.equals("light")) {
            headerBinding.tvMode.setText(getResources()
                    .getString(R.string.dark_mode));
            headerBinding.ivMode.setImageResource(R.drawable.dark);
        }

        weekStartDay = PreferencesUtility.getWeekOfDay(YearlyActivity.this);
        // Maps 0, 1 and 2 to Sunday, Monday and Saturday in the static
        // CalendarViewDelegate.mWeekStart; any other value leaves the static value unchanged.
        int weekDay = PreferencesUtility.getWeekOfDay(YearlyActivity.this);
        if (weekDay == 0) {
            CalendarViewDelegate.mWeekStart = Calendar.SUNDAY;
        } else if (weekDay == 1) {
            CalendarViewDelegate.mWeekStart = Calendar.MONDAY;
        }else if (weekDay == 2){
            CalendarViewDelegate.mWeekStart = Calendar.SATURDAY;
        }

        // Must exist before scrollToToday(false) runs below, because its jump path calls
        // restartRefreshTimer, which posts only a non-null runnable.
        refreshRunnable = new YearRefreshRunnable(13, this);
        yearAdapter = new YearPagesAdapter(this);
        yearAdapter.listener = this;
        // The snap helper makes the horizontal list settle on a single year page after a fling.
        PagerSnapHelper helper = new PagerSnapHelper();
        helper.attachToRecyclerView(binding.yearListView);
        // The layout manager has to be set before scrollToToday, which does not scroll the list
        // while it is null.
        binding.yearListView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.yearListView.setAdapter(yearAdapter);
        binding.yearListView.setItemViewCacheSize(3);
        // The scroll listener receives the same snap helper so it can work out the snapped page.
        binding.yearListView.addOnScrollListener(new YearListScrollListener(this, helper));
        // No child views are laid out yet, so shownPosition comes out as -1 and the list jumps
        // straight to today's year whenever that year is found.
        scrollToToday(false);

        // First day of the current month, moved ahead by (month + 1) months; the result is not used.
        LocalDate localDate = LocalDate.now();
        Calendar instance1 = Calendar.getInstance();
        instance1.set(Calendar.YEAR, localDate.getYear());
        instance1.set(Calendar.MONTH, localDate.getMonthValue()-1);
        instance1.set(Calendar.DATE, 1);
        instance1.add(Calendar.MONTH, (instance1.get(Calendar.MONTH))+1);
        
        binding.addEvent.setOnClickListener(new YearlyActionClickListener(this, 0));
        // The ripple color and the background tint use the same calendar color.
        binding.addEvent.setRippleColor(CalendarAppUtils.handleCalendarColor(this, false));
        ViewCompat.setBackgroundTintList(binding.addEvent, ColorStateList.valueOf(CalendarAppUtils.handleCalendarColor(this, false)));
        binding.ivSearch.setOnClickListener(new YearlyActionClickListener(this, 1));

        View navHeaderView = binding.navView.getHeaderView(0);
        View navYear = navHeaderView.findViewById(R.id.nav_year);
        View navMonth = navHeaderView.findViewById(R.id.nav_month);
        View navCountry = navHeaderView.findViewById(R.id.nav_select_country);
        View navLanguage = navHeaderView.findViewById(R.id.nav_select_language);
        View navRate = navHeaderView.findViewById(R.id.nav_rate);
        View navFirst = navHeaderView.findViewById(R.id.nav_first);
        View navPrivacy = navHeaderView.findViewById(R.id.nav_privacyPolicy);
        View navTheme = navHeaderView.findViewById(R.id.nav_mode);
        TextView tvTheme = navHeaderView.findViewById(R.id.tvMode);
        ImageView ivTheme = navHeaderView.findViewById(R.id.ivMode);
        // One listener instance serves the month, rate, privacy, language and country items.
        PurchaseAndDrawerClickListener navigationClickListener = new PurchaseAndDrawerClickListener(this, 2);

        // The toggle updates the same header text and icon that the theme check above filled in.
        navTheme.setOnClickListener(new ThemeToggleClickListener(this, tvTheme, ivTheme, 1));
        navYear.setOnClickListener(new YearlyActionClickListener(this, 6));
        
        navMonth.setOnClickListener(navigationClickListener);
        navRate.setOnClickListener(navigationClickListener);
        navPrivacy.setOnClickListener(navigationClickListener);
        navLanguage.setOnClickListener(navigationClickListener);
        navCountry.setOnClickListener(navigationClickListener);

        navFirst.setOnClickListener(new YearlyActionClickListener(this, 7));

        // The header uses default-locale patterns: "dd" gives a two-digit day, "EEEE" the full
        // weekday name and "MMMM yyyy" the full month name and year.
        CalendarDateItem today = new CalendarDateItem();
        ((TextView)navHeaderView.findViewById(R.id.txt_date_name)).setText(new SimpleDateFormat("dd", Locale.getDefault()).format(today.getDate()));
        ((TextView)navHeaderView.findViewById(R.id.txt_day_name)).setText(new SimpleDateFormat("EEEE", Locale.getDefault()).format(today.getDate()));
        ((TextView)navHeaderView.findViewById(R.id.txt_month_name)).setText(new SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(today.getDate()));

        // Integer.toString prints the day without padding, so the 5th shows "5" here but "05" in
        // the drawer header.
        binding.txtTodayDate.setText(Integer.toString(today.getDay()));

        binding.todayDateMain.setOnClickListener(new YearlyActionClickListener(this, 2));
        binding.ivHamburger.setOnClickListener(new YearlyActionClickListener(this, 3));
        binding.ivBack.setOnClickListener(new YearlyActionClickListener(this, 4));

        // Found on the activity, since the content view is already set; hidden when jp3.z()
        // returns true.
        View noAds = findViewById(R.id.noAds);
        noAds.setVisibility(jp3.z() ? View.GONE : View.VISIBLE);
        noAds.setOnClickListener(new YearlyActionClickListener(this, 5));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Cancelling before nulling keeps a queued refresh or pending runnable from running
        // against the destroyed activity.
        Handler handler = this.refreshHandler;
        if (handler != null && this.refreshRunnable != null){
        	handler.removeCallbacks(this.refreshRunnable);
        }
        this.refreshHandler = null;
        this.refreshRunnable = null;

        Handler handler2 = this.pendingHandler;
        if (handler2 != null && this.pendingRunnable != null){
        	handler2.removeCallbacks(this.pendingRunnable);
        }
        this.pendingHandler = null;
        this.pendingRunnable = null;
        // The launcher is dropped together with the runnables when the activity is destroyed.
        resultLauncher = null;
    }


    @Override
    public final void onResume() {
        super.onResume();
        // The static flag is cleared before getAPIData is called, so the call happens once per set
        // of the flag and not on every resume.
        if(ApplicationClass.themeReady) {
            ApplicationClass.themeReady = false;
            Utils.getAPIData(YearlyActivity.this, null, true);
        }
    }

    // Plain activity back handling, skipping the drawer check of onBackPressed.
    private void superOnBackPressed() {
        super.onBackPressed();
    }
}
