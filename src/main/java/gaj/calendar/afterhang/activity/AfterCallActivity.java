/*
 * Shows a screen after a phone call with the call's type, its duration and the current time, plus
 * a four-page tab pager built for the caller's number. onCreate applies the saved language, binds
 * the layout views, and fills the ad container with a banner or a native ad according to a stored
 * ad-type preference. It then calls setupCallUi, which reads the call details from the current
 * intent; onNewIntent runs setupCallUi again for each later intent. A handler posts autoCloseTask
 * after autoCloseDelay: onResume and every user interaction restart that countdown, and onStop
 * cancels it. The static AdsHelper.pendingBanner slot may be filled here while another load runs,
 * and onDestroy clears it.
 */
package gaj.calendar.afterhang.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.AdPluginState;
import androidx.core.AdsHelper;
import androidx.core.AfterCallActivityAfterCallBinding;
import androidx.core.AfterCallClickListener;
import androidx.core.AfterCallContactFragment;
import androidx.core.AfterCallHistoryFragment;
import androidx.core.AfterCallPagerAdapter;
import androidx.core.AfterCallTodayFragment;
import androidx.core.AutoCloseRunnable;
import androidx.core.BackPressedHandler;
import androidx.core.BaseAdActivity;
import androidx.core.DataChangeReceiver;
import androidx.core.EdgeToEdge;
import androidx.core.KeyboardVisibilityListener;
import androidx.core.LayoutAdContainerBinding;
import androidx.core.LocaleHelper;
import androidx.core.NoOpHandlerCallback;
import androidx.core.PendingNativeAdCallback;
import androidx.core.ReminderListFragment;
import androidx.core.ScreenCallbacks;
import androidx.core.ScreenListeners;
import androidx.core.StringDecryptor;
import androidx.core.StringTable;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import gaj.calendar.R;

import kotlin.jvm.internal.Intrinsics;

import plugin.adsdk.service.AdModel;
import plugin.adsdk.service.AppOpenManager;

/**
 * The base activity supplies shouldShowAds, showSystemBars, getAdModel() and isConnected(), which
 * onCreate uses before and after super.onCreate.
 */
public final class AfterCallActivity extends BaseAdActivity {

    /**
     * Assigned 0 in the static block. setupCallUi passes it to setSystemUiVisibility in night
     * mode, which clears every system UI visibility flag.
     */
    public static final int DEFAULT_FLAG;

    /**
     * Both defaults are empty strings. setupCallUi copies them into the pager adapter only after
     * the fragment argument bundle has read the adapter's own values, so the bundle keeps the
     * adapter's values.
     */
    public final String defaultContactID;
    public final String defaultContactName;


    /**
     * Holds only the night bits of the configuration's uiMode (mask 0x30); 32 is
     * Configuration.UI_MODE_NIGHT_YES.
     */
    public int uiMode;

    public ConstraintLayout rootLayout;
    /**
     * Registered with the back dispatcher in onCreate, tied to this activity's lifecycle.
     */
    public final BackPressedHandler backCallback;
    /**
     * Created with no looper argument, so it posts to the looper of the thread that constructs the
     * activity.
     */
    public final Handler handler;
    /**
     * 20000 ms, so the task runs 20 seconds after the last resume or user interaction unless
     * onStop removes it first.
     */
    public final long autoCloseDelay;
    /**
     * The single runnable that onResume and onUserInteraction post with autoCloseDelay, and that
     * onStop removes.
     */
    public final AutoCloseRunnable autoCloseTask;
    /**
     * Assigned in onCreate only once every required view has been found. setupCallUi dereferences
     * it, so it must not run before that point.
     */
    public AfterCallActivityAfterCallBinding binding;
    /**
     * Filled from the "mobile_number" extra through String.valueOf, so a missing extra becomes the
     * four-letter text "null", not a null reference.
     */
    public String phoneNumber;
    /**
     * Stays "00:00" until setupCallUi finds an intent. After that it holds the formatted duration,
     * either mm:ss or hh:mm:ss.
     */
    public String durationText;

    /**
     * Holds either a localized label for a known call type or the raw "CallType" extra.
     */
    public String callTypeText;
    /**
     * Becomes true the first time setupCallUi sees an intent and is never reset.
     */
    public boolean durationSet;

    /**
     * Every string field starts non-null, so setupCallUi and the views it fills still get text
     * when there is no intent.
     */
    public AfterCallActivity() {
        this.phoneNumber = "";
        this.defaultContactName = "";
        this.defaultContactID = "";
        this.durationText = "00:00";
        this.callTypeText = "";
        this.backCallback = new BackPressedHandler(4, this, true);
        this.autoCloseDelay = 20000L;
        this.handler = new Handler(new NoOpHandlerCallback());
        this.autoCloseTask = new AutoCloseRunnable(1, this);
        new DataChangeReceiver(15, this);
    }

    /**
     * Reads the call details from getIntent() and fills the header views and the pager. It runs
     * from onCreate once binding exists and again from onNewIntent, and each run builds a new
     * adapter, a new tab mediator and a new layout listener.
     */
    public final void setupCallUi() {
        // Masking with 48 drops the other uiMode bits, so the check below compares only the night
        // setting.
        this.uiMode = this.getApplication().getResources().getConfiguration().uiMode & 48;
        // Requests portrait orientation (value 1) on every API level except 26, where the request
        // is skipped.
        if (Build.VERSION.SDK_INT != 26) {
            this.setRequestedOrientation(1);
        }

        if (this.uiMode == 32) {
            this.getWindow().getDecorView().setSystemUiVisibility(DEFAULT_FLAG);
        }

        Window window = this.getWindow();
        // System bar colours take effect only with this flag set and translucent status cleared,
        // and onCreate sets both bar colours.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // With no intent, the default field values are shown unchanged.
        if (this.getIntent() != null) {
            // The extra is in milliseconds, and integer division drops the fraction. Example:
            // 3,725,400 ms gives 3725 s, then hours 1, minutes 125/60 = 2 and seconds 5, which
            // formats as "01:02:05". A missing extra gives 0, which formats as "00:00".
            long seconds = this.getIntent().getLongExtra("DurationTime", 0L) / (long) 1000;
            long hours = seconds / (long) 3600;
            long minutes = seconds % (long) 3600 / (long) 60;
            seconds %= (long) 60;
            StringBuilder builder = new StringBuilder();
            String part;
            // The hour part is added only for one hour or more, so 65,000 ms formats as "01:05",
            // not "00:01:05".
            if (hours > 0L) {
                part = String.format(Locale.getDefault(), "%02d:", hours);
                builder.append(part);
            }

            part = String.format(Locale.getDefault(), "%02d:", minutes);
            builder.append(part);
            part = String.format(Locale.getDefault(), "%02d", seconds);
            builder.append(part);

            this.durationText = builder.toString();
            // Only the number and the type are read here. The contact name and id come from the
            // pager adapter.
            this.phoneNumber = String.valueOf(this.getIntent().getStringExtra("mobile_number"));
            this.callTypeText = String.valueOf(this.getIntent().getStringExtra("CallType"));
            // requireNonNull throws NullPointerException when "CallType" is absent. Any value
            // other than the three cases keeps the raw string set just above.
            switch (Objects.requireNonNull(this.getIntent().getStringExtra("CallType"))) {
                case "Incoming":
                    this.callTypeText = this.getString(R.string.incoming);
                    break;
                case "Outgoing":
                    this.callTypeText = this.getString(R.string.outgoing);
                    break;
                case "Missed Call":
                    this.callTypeText = this.getString(R.string.missed_call);
            }

            if (!this.durationSet) {
                try {
                    this.durationSet = true;
                } catch (Exception ignored) {

                }
            }

        }

        // Click mode 0 belongs to the call button; onCreate gives the app icon mode 1.
        this.binding.callButton.setOnClickListener(new AfterCallClickListener(this, 0));
        // The adapter is built from phoneNumber, and its number, contactName and contactId fields
        // feed the bundle below.
        AfterCallPagerAdapter pagerAdapter = new AfterCallPagerAdapter(this, this.phoneNumber);
        Bundle bundle = new Bundle();
        bundle.putString("contactNumber", pagerAdapter.number);
        bundle.putString("contactName", pagerAdapter.contactName);
        bundle.putString("contactID", pagerAdapter.contactId);
        // The order in which fragments are added sets the page order: today, contact, reminders,
        // history. The contact and history pages get the bundle as arguments, while the other two
        // get the number through a field.
        AfterCallTodayFragment pagerFrgInfo = new AfterCallTodayFragment();
        pagerFrgInfo.number = pagerAdapter.number;
        pagerAdapter.fragments.add(pagerFrgInfo);
        Fragment pagerFrgContact = new AfterCallContactFragment();
        pagerFrgContact.setArguments(bundle);
        pagerAdapter.fragments.add(pagerFrgContact);
        ReminderListFragment pagerFrgNote = new ReminderListFragment();
        pagerFrgNote.number = pagerAdapter.number;
        pagerAdapter.fragments.add(pagerFrgNote);
        pagerAdapter.notifyDataSetChanged();
        Fragment pagerFrgHistory = new AfterCallHistoryFragment();
        pagerFrgHistory.setArguments(bundle);
        pagerAdapter.fragments.add(pagerFrgHistory);
        // These assignments come after the bundle was filled, so they change only the adapter's
        // fields, not the fragments' arguments.
        pagerAdapter.contactName = this.defaultContactName;
        pagerAdapter.contactId = this.defaultContactID;
        // Each setupCallUi run swaps in a fresh adapter, so onNewIntent rebuilds all four pages
        // for the new number.
        this.binding.pager.setAdapter(pagerAdapter);
        AfterCallActivityAfterCallBinding currentBinding = this.binding;
        TabLayout tabLayout = currentBinding.tabs;
        // Passed to TabLayoutMediator as its tab configuration strategy, which the mediator calls
        // once for each page position.
        ScreenListeners titleProvider = new ScreenListeners(24, this);
        ViewPager2 viewPager = currentBinding.pager;
        // Link the tabs with the pager. Each call builds a new mediator, as from onNewIntent.
        new TabLayoutMediator(tabLayout, viewPager, titleProvider).attach();
        // Locale.getDefault() returns the language set in onCreate. "hh:mm" is a 12-hour clock
        // with no AM/PM marker, so 14:30 shows as "02:30".
        Locale locale = Locale.getDefault();
        DateFormat timeFormat = new SimpleDateFormat("hh:mm", locale);
        Date date = Calendar.getInstance().getTime();
        this.binding.time.setText(timeFormat.format(date));
        this.binding.callStatus.setText(this.callTypeText);
        this.binding.callInfo.setText(this.durationText);
        this.rootLayout = this.binding.rootLayout;
        // Adds another global layout listener on the root on every setupCallUi run, and each one
        // receives this activity.
        this.rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardVisibilityListener(this));
    }

    /**
     * The statements before super.onCreate set ad-related base fields, so they already hold these
     * values while the base class's onCreate runs.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        boolean adShowing = AppOpenManager.isShowingAd;
        // Enabled before setContentView so the layout is laid out edge to edge from its first
        // pass.
        EdgeToEdge.enable(this);
        this.shouldShowAds = false;
        AdModel sharedModel = AdPluginState.adModel;
        String[] stringTable = StringTable.entries;
        // The preference key comes from StringDecryptor and the shared string table. An unset
        // preference reads as false.
        String preferenceKey = StringDecryptor.decode(-14640158897086L, stringTable);
        this.showSystemBars = sharedModel.preferences.getBoolean(preferenceKey, false);
        super.onCreate(bundle);
        // Because the callback is added with this activity as its lifecycle owner, the dispatcher
        // drops it when the activity is destroyed.
        this.getOnBackPressedDispatcher().addCallback(this, this.backCallback);
        // The saved language becomes the process default and the resource configuration before
        // inflation, so inflated text and later getString calls use it.
        String language = LocaleHelper.getLanguage(this);
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Configuration config = this.getResources().getConfiguration();
        config.setLocale(locale);
        this.createConfigurationContext(config);
        this.getResources().updateConfiguration(config, this.getResources().getDisplayMetrics());
        LayoutInflater inflater = this.getLayoutInflater();
        ViewGroup.MarginLayoutParams adParams = null;
        // Inflated with no parent; the root is later attached with setContentView.
        View rootView = inflater.inflate(R.layout.after_call_activity_after_call, null, false);
        // Bind the required views; the first one missing is reported below.
        int missingId = R.id.ad_container;
        // Each lookup first sets missingId, so when a view is absent the exception below names the
        // first one missing. Some views are only checked for presence and are not kept in the
        // binding.
        View adContainerView = ViewBindings.findChildViewById(rootView, R.id.ad_container);
        if (adContainerView != null) {
            LayoutAdContainerBinding adContainerBinding = LayoutAdContainerBinding.bind(adContainerView);
            missingId = R.id.cl_top_layout;
            if ((RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.cl_top_layout) != null) {
                missingId = R.id.cl_top_layout_1;
                if ((RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.cl_top_layout_1) != null) {
                    missingId = R.id.durationLayout;
                    if ((LinearLayout) ViewBindings.findChildViewById(rootView, R.id.durationLayout) != null) {
                        missingId = R.id.img_app_icon;
                        ShapeableImageView appIcon = (ShapeableImageView) ViewBindings.findChildViewById(rootView, R.id.img_app_icon);
                        if (appIcon != null) {
                            missingId = R.id.img_calli_call;
                            ImageView callButton = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_calli_call);
                            if (callButton != null) {
                                missingId = R.id.profile;
                                if ((ImageView) ViewBindings.findChildViewById(rootView, R.id.profile) != null) {
                                    missingId = R.id.tabLayout;
                                    TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, R.id.tabLayout);
                                    if (tabLayout != null) {
                                        missingId = R.id.txt_app_name;
                                        if ((TextView) ViewBindings.findChildViewById(rootView, R.id.txt_app_name) != null) {
                                            missingId = R.id.txt_call_status;
                                            TextView callStatus = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_call_status);
                                            if (callStatus != null) {
                                                missingId = R.id.txt_calli_info;
                                                TextView callInfo = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_calli_info);
                                                if (callInfo != null) {
                                                    missingId = R.id.txt_time;
                                                    TextView timeText = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_time);
                                                    if (timeText != null) {
                                                        missingId = R.id.viewPager;
                                                        ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, R.id.viewPager);
                                                        if (viewPager != null) {
                                                            // The layout root must be a ConstraintLayout; it
                                                            // becomes binding.rootLayout and the content view.
                                                            ConstraintLayout rootConstraint = (ConstraintLayout) rootView;
                                                            this.binding = new AfterCallActivityAfterCallBinding(rootConstraint, adContainerBinding, appIcon,
                                                                    callButton, tabLayout, callStatus, callInfo, timeText, viewPager);
                                                            this.setContentView(rootConstraint);
                                                            Window window = this.getWindow();
                                                            View decorView = this.getWindow().getDecorView();
                                                            // Light-appearance is turned off for both bars, so
                                                            // their icons draw light over the gray colour set
                                                            // just below.
                                                            new WindowInsetsControllerCompat(window, decorView).setAppearanceLightStatusBars(false);
                                                            window = this.getWindow();
                                                            decorView = this.getWindow().getDecorView();
                                                            new WindowInsetsControllerCompat(window, decorView).setAppearanceLightNavigationBars(false);
                                                            this.getWindow().setStatusBarColor(this.getColor(R.color.after_call_gray_light));
                                                            this.getWindow().setNavigationBarColor(this.getColor(R.color.after_call_gray_light));
                                                            // The ad container is looked up again from the bound
                                                            // root. The null check below throws, with a decoded
                                                            // parameter name, if it is absent.
                                                            ViewGroup adContainer = (ViewGroup) this.binding.rootLayout.findViewById(R.id.ad_container);
                                                            Intrinsics.checkNotNullParameter(adContainer, StringDecryptor.decode(-43674137818046L, stringTable));
                                                            AdModel adModel = this.getAdModel();
                                                            String adTypeKey = StringDecryptor.decode(-14545669616574L, stringTable);
                                                            // Chooses the ad kind: type 1, or adaptive banners
                                                            // enabled, shows a banner; type 2 shows a native ad;
                                                            // any other value, including the default 0, hides
                                                            // the container.
                                                            if (adModel.preferences.getLong(adTypeKey, 0L) == 1L
                                                                    || this.getAdModel().isAdaptiveBanner()) {
                                                                String bannerId = this.getAdModel().getBannerId();
                                                                // The banner is shown only when a banner ID is set
                                                                // and isConnected() agrees. Otherwise the container is emptied
                                                                // and set to GONE.
                                                                if (!TextUtils.isEmpty(bannerId) && this.isConnected()) {
                                                                    adContainer.setVisibility(View.VISIBLE);
                                                                    AtomicBoolean adLoading = AdsHelper.interstitialLoading;
                                                                    // adParams stays null unless the container sits
                                                                    // directly in a ConstraintLayout and so has
                                                                    // ConstraintLayout.LayoutParams.
                                                                    ViewGroup.LayoutParams layoutParams = adContainer.getLayoutParams();
                                                                    if (layoutParams instanceof ConstraintLayout.LayoutParams) {
                                                                        adParams = (ConstraintLayout.LayoutParams) layoutParams;
                                                                    }
                                                                    if (AdsHelper.getAdModel().isAdaptiveBanner()) {
                                                                        // Adaptive and fixed banners reserve different
                                                                        // heights. The height is only applied when the
                                                                        // container's layout params are ConstraintLayout.LayoutParams.
                                                                        int height = (int) this.getResources()
                                                                                .getDimension(R.dimen.adaptive_banner_ad_height);
                                                                        if (adParams != null) {
                                                                            adParams.height = height;
                                                                        }
                                                                    } else if (adParams != null) {
                                                                        adParams.height = (int) this.getResources()
                                                                                .getDimension(R.dimen.rect_banner_ad_height);
                                                                    }
                                                                    // If the params were not ConstraintLayout.LayoutParams, adParams is still null
                                                                    // here.
                                                                    adContainer.setLayoutParams(adParams);
                                                                    // AdsHelper.interstitialLoading and AdsHelper.pendingBanner are static, so a native request can
                                                                    // replace a banner request held here, and the
                                                                    // reverse. Only the last deferred request remains.
                                                                    if (adLoading.get()) {
                                                                        // Load the banner once the running load ends.
                                                                        AdsHelper.pendingBanner = new ScreenCallbacks(13, adContainer);
                                                                    } else {
                                                                        // Loads immediately because no other load is flagged
                                                                        // as running, passing the model's banner ID and its
                                                                        // adaptive setting.
                                                                        AdsHelper.loadAdaptiveBanner(this, adContainer, AdsHelper.getAdModel().getBannerId(),
                                                                                AdsHelper.getAdModel().isAdaptiveBanner());
                                                                    }
                                                                } else {
                                                                    adContainer.removeAllViews();
                                                                    adContainer.setVisibility(View.GONE);
                                                                }
                                                            } else {
                                                                // Reached when the type is not 1 and adaptive
                                                                // banners are off. The same preference key is read
                                                                // again to test for the native type.
                                                                AdModel fallbackModel = this.getAdModel();
                                                                String typeKey = StringDecryptor.decode(-14545669616574L, stringTable);
                                                                if (fallbackModel.preferences.getLong(typeKey, 0L) == 2L) {
                                                                    String nativeId = this.getAdModel().getNativeId();
                                                                    // The native ad, like the banner, needs both a
                                                                    // non-empty ID and isConnected(). Otherwise the container is
                                                                    // emptied and set to GONE.
                                                                    if (!TextUtils.isEmpty(nativeId) && this.isConnected()) {
                                                                        adContainer.setVisibility(View.VISIBLE);
                                                                        // As in the banner path, the native height is set
                                                                        // only when the params are
                                                                        // ConstraintLayout.LayoutParams.
                                                                        ViewGroup.LayoutParams layoutParams = adContainer.getLayoutParams();
                                                                        if (layoutParams instanceof ConstraintLayout.LayoutParams) {
                                                                            adParams = (ConstraintLayout.LayoutParams) layoutParams;
                                                                        }
                                                                        if (adParams != null) {
                                                                            adParams.height = (int) this.getResources()
                                                                                    .getDimension(R.dimen.moderate_native_ad_height);
                                                                        }
                                                                        adContainer.setLayoutParams(adParams);
                                                                        AtomicBoolean nativeLoading = AdsHelper.interstitialLoading;
                                                                        // This is the same shared AdsHelper.interstitialLoading flag the banner path
                                                                        // checks.
                                                                        if (nativeLoading.get()) {
                                                                            // Load the native ad once the running load ends.
                                                                            AdsHelper.pendingBanner = new PendingNativeAdCallback(this, adContainer,
                                                                                    R.layout.ad_native_big, 1);
                                                                        } else {
                                                                            // Inflates the native ad into the container with the
                                                                            // big native layout and the model's native ID.
                                                                            AdsHelper.loadNativeAd(R.layout.ad_native_big, adContainer,
                                                                                    AdsHelper.getAdModel().getNativeId(), this);
                                                                        }
                                                                    } else {
                                                                        adContainer.removeAllViews();
                                                                        adContainer.setVisibility(View.GONE);
                                                                    }
                                                                } else {
                                                                    // Any ad type other than 1 or 2, with adaptive
                                                                    // banners off, leaves the container empty and
                                                                    // hidden.
                                                                    adContainer.removeAllViews();
                                                                    adContainer.setVisibility(View.GONE);
                                                                }
                                                            }
                                                            // App-icon clicks use mode 1 of the shared listener
                                                            // class.
                                                            this.binding.appIcon.setOnClickListener(new AfterCallClickListener(this, 1));
                                                            // Runs only after binding is assigned, which
                                                            // setupCallUi needs.
                                                            this.setupCallUi();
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
        // Reached only when one of the required views is missing. getResourceName gives the
        // "package:id/name" form of the first missing id.
        String message = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    /**
     * pendingBanner is a single static slot, so clearing it here also drops a request stored by
     * any other screen.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Drop the pending ad load so it no longer holds this activity.
        AdsHelper.pendingBanner = null;
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, getIntent() would still return the first intent, and setupCallUi
        // would show the old call again.
        this.setIntent(intent);
        // Rebuilds the header text, the pager and the tabs for the new call without recreating the
        // activity.
        this.setupCallUi();
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.handler.removeCallbacks(this.autoCloseTask);
        this.handler.postDelayed(this.autoCloseTask, this.autoCloseDelay);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Cancels the countdown while the activity is not visible; the next onResume starts it
        // again from 20 seconds.
        this.handler.removeCallbacks(this.autoCloseTask);
    }

    @Override
    public final void onUserInteraction() {
        super.onUserInteraction();
        // Each touch, key or trackball event pushes the deadline back to 20 seconds from now, so
        // the task runs only after 20 seconds without interaction.
        this.handler.removeCallbacks(this.autoCloseTask);
        this.handler.postDelayed(this.autoCloseTask, this.autoCloseDelay);
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        // Only delegates to the base implementation; focus changes do not affect the countdown.
        super.onWindowFocusChanged(hasFocus);
    }

    static {
        // Runs once when the class loads, before any instance uses DEFAULT_FLAG.
        DEFAULT_FLAG = 0;
    }


}
