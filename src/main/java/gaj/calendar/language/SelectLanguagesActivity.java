/*
 * Language picker screen. onCreate reads whether it was opened from the splash flow, wires the
 * list adapter and the back and done buttons, preselects the stored locale outside that flow, and
 * posts a follow-up step after a random delay. applyLanguage applies the chosen locale through
 * LocaleHelper, then either finishes the splash flow, possibly through an interstitial, or goes
 * through runAfterSave. onAdStateChanged picks a banner or native ad from a number kept in the ad
 * model.
 */
package gaj.calendar.language;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.BaseActivity;
import androidx.core.ConfirmClickListener;
import androidx.core.Constant;
import androidx.core.InterstitialRunnable;
import androidx.core.LanguageOption;
import androidx.core.LanguageStep;
import androidx.core.LocaleHelper;
import androidx.core.MonthCountryLanguageAdapter;
import androidx.core.ScreenListeners;
import androidx.core.StringDecryptor;
import androidx.core.StringTable;
import androidx.core.UiStepRunnable;
import androidx.lifecycle.MutableLiveData;
import androidx.preference.PreferenceManager;

import gaj.calendar.R;

import java.util.List;
import java.util.Random;

import kotlin.jvm.internal.Intrinsics;

import plugin.adsdk.service.AdModel;

public final class SelectLanguagesActivity extends BaseActivity {

    public static final int defaultMode;
    public boolean fromSplash;
    public String selectedLocale;
    public LanguageOption selectedLanguage;

    static {
        defaultMode = 0;
    }

    /**
     * Static bridge that lets code outside this class reach BaseActivity's back handling, skipping
     * the override below.
     */
    public static void callSuperOnBackPressed(SelectLanguagesActivity activity) {
        activity.superOnBackPressed();
    }

    @Override
    public final void onAdStateChanged(boolean show_ads) {
        super.onAdStateChanged(show_ads);

        if (show_ads) {
            ViewGroup adView = findViewById(R.id.ad_container);
            String[] strings = StringTable.entries;
            // The stored number picks the ad: 1 adaptive banner, 2 native, 3 native with the flag
            // true, 4 adaptive banner with the flag true; 0 or any other value hides the
            // container. Each branch first checks the view is not null, which throws if the layout
            // lacks ad_container.
            if (getAdModel().getStoredLong() != 0) {
                if (getAdModel().getStoredLong() == 1) {
                    Intrinsics.checkNotNullExpressionValue(adView, StringDecryptor.decode(-42724950045630L, strings));
                    loadAdaptiveBannerAd(adView, false);

                } else if (getAdModel().getStoredLong() == 2) {
                    Intrinsics.checkNotNullExpressionValue(adView, StringDecryptor.decode(-42767899718590L, strings));
                    loadNativeAd(adView, false);

                } else if (getAdModel().getStoredLong() == 3) {
                    Intrinsics.checkNotNullExpressionValue(adView, StringDecryptor.decode(-42810849391550L, strings));
                    loadNativeAd(adView, true);

                } else if (getAdModel().getStoredLong() == 4) {
                    Intrinsics.checkNotNullExpressionValue(adView, StringDecryptor.decode(-42853799064510L, strings));
                    loadAdaptiveBannerAd(adView, true);
                } else {
                    Intrinsics.checkNotNullExpressionValue(adView, StringDecryptor.decode(-42896748737470L, strings));
                    adView.setVisibility(View.GONE);
                }
            } else {
                Intrinsics.checkNotNullExpressionValue(adView, StringDecryptor.decode(-42682000372670L, strings));
                adView.setVisibility(View.GONE);
            }
        } else {
            findViewById(R.id.ad_container).setVisibility(View.GONE);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_select_languages);

        // Each check avoids a crash when the activity starts without extras; a missing key leaves
        // fromSplash false, so back and done stay visible.
        if (this.getIntent() != null && this.getIntent().getExtras() != null && this.getIntent().getExtras().containsKey(Constant.IS_FROM_SPLASH)) {
            this.fromSplash = this.getIntent().getExtras().getBoolean(Constant.IS_FROM_SPLASH);

            if (this.fromSplash) {
                this.findViewById(R.id.ivBack).setVisibility(View.GONE);
                this.findViewById(R.id.ivDone).setVisibility(View.GONE);
            }
        }

        // The adapter's LiveData field c is observed with this activity as lifecycle owner, so the
        // listener is dropped when the activity is destroyed.
        final MonthCountryLanguageAdapter adapter = new MonthCountryLanguageAdapter(this);

        ((MutableLiveData) adapter.c).observe(this, new ScreenListeners(26, this));


        if (fromSplash) {
            findViewById(R.id.ivBack).setVisibility(View.GONE);
        }

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        findViewById(R.id.ivBack).setOnClickListener(view -> this.onBackPressed());

        findViewById(R.id.ivDone).setOnClickListener(new ConfirmClickListener(this, 3, sharedPreferences));

        if (!fromSplash) {
            // Defaults to "en" when nothing has been stored, so English is preselected on first
            // use.
            this.selectedLocale = sharedPreferences.getString("Locale.Helper.Selected.Language", "en");

            // Marks only the first option whose code equals the stored locale, refreshes the list
            // and stops; if none matches, nothing is preselected.
            for (Object o : ((List) adapter.languages)) {
                LanguageOption items = (LanguageOption) o;
                if (Intrinsics.areEqual(items.code, this.selectedLocale)) {
                    items.selected = true;
                    adapter.notifyDataSetChanged();
                    break;
                }
            }
        }


        Handler handler = new Handler(Looper.getMainLooper());
        int min = 1200;
        int max = 1700;
        Random random = new Random();
        // nextInt(500) gives 0 to 499, so UiStepRunnable runs on the main thread 1200 to 1699 ms
        // later.
        long interval = random.nextInt(max - min) + min;
        handler.postDelayed(new UiStepRunnable(this, 29, adapter), interval);


    }

    public final void applyLanguage(String selectedLocale) {
        // The locale is applied to the application context first, so it is already set whichever
        // exit path runs below.
        LocaleHelper.setLocale(getApplicationContext(), selectedLocale);

        if (fromSplash) {
            LanguageStep finishAction = new LanguageStep(this, 1);
            String[] strings1 = StringTable.entries;
            AdModel model = getAdModel();
            String key = StringDecryptor.decode(-14038863475646L, strings1);
            // finishAction runs immediately when the stored flag is false or isConnected() returns false.
            // Only when both are true is it posted to the UI thread through InterstitialRunnable.
            if (!model.preferences.getBoolean(key, false)) {
                finishAction.perform();
            } else if (!isConnected()) {
                finishAction.perform();
            } else {
                this.runOnUiThread(new InterstitialRunnable(this, finishAction, 1));
            }
        } else {
            // Outside the splash flow, LanguageStep mode 2 runs through runAfterSave rather than
            // straight away.
            runAfterSave(new LanguageStep(this, 2));
        }
    }

    @Override
    public final void onBackPressed() {
        // From splash, back goes to exitWithDialog instead of leaving; otherwise LanguageStep mode
        // 0 runs through runAfterSave.
        if (fromSplash){
            exitWithDialog();
        }else{
            runAfterSave(new LanguageStep(this, 0));
        }
    }

    private void superOnBackPressed() {
        super.onBackPressed();
    }
}
