/*
 * Starts the app: applies the saved locale, lays out the splash screen edge to edge, and picks
 * light or dark system bar icons from the general_theme preference. It then stores the default
 * country list and, once the language selection flag is set, starts a data load through
 * Utils.getAPIData on the application context with no listener.
 */
package gaj.calendar.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.DefaultCallbacks;
import androidx.core.EdgeToEdge;
import androidx.core.LocaleHelper;
import androidx.core.SplashActivityBase;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.preference.PreferenceManager;

import gaj.calendar.R;
import gaj.calendar.utils.PreferencesUtility;
import gaj.calendar.utils.Utils;

public final class Splash extends SplashActivityBase {

    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        getWindow().getDecorView();
        super.onCreate(savedInstanceState);
        LocaleHelper.onAttach(this);
        setContentView(R.layout.activity_splash);

        // Edge-to-edge system bar styles
        EdgeToEdge.enable(this);

        // Window insets listener for the progress view
        View progressBar = findViewById(R.id.progress);
        // Insets for the system bars are handled on the progress view, which is drawn behind them
        // once edge-to-edge is enabled.
        ViewCompat.setOnApplyWindowInsetsListener(progressBar, new DefaultCallbacks(22));

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        final String defaultTheme = "light";
        // A missing preference reads as light, so only an explicit dark value gives light icons;
        // any other value sets dark icons for light status and navigation bars.
        String generalTheme = sharedPreferences.getString("general_theme", defaultTheme);
        if ("dark".equals(generalTheme)) {
            WindowInsetsControllerCompat insetsController = new WindowInsetsControllerCompat(getWindow(), getWindow().getDecorView());
            insetsController.setAppearanceLightStatusBars(false);
            new WindowInsetsControllerCompat(getWindow(), getWindow().getDecorView()).setAppearanceLightNavigationBars(false);
        } else {
            WindowInsetsControllerCompat insetsController = new WindowInsetsControllerCompat(getWindow(), getWindow().getDecorView());
            insetsController.setAppearanceLightStatusBars(true);
            new WindowInsetsControllerCompat(getWindow(), getWindow().getDecorView()).setAppearanceLightNavigationBars(true);
        }

        // Runs on every launch, before the language check below.
        PreferencesUtility.setDefaultSelectCountryList(this);

        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
        // The flag reads false when the key was never stored, so the load below starts only after
        // it has been saved as true.
        boolean isFirstLaunch = sharedPref.getBoolean("pref_language_selection_shown", false);

        if (isFirstLaunch) {
            // The application context is used because the load may outlive this splash activity.
            Utils.getAPIData(getApplicationContext(), null,true);
        }
    }
}
