package gaj.calendar.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.core.dn;
import androidx.core.ft0;
import androidx.core.gt0;
import androidx.core.ht0;
import androidx.core.it0;
import androidx.core.jb4;
import androidx.core.kb4;
import androidx.core.qp4;
import androidx.core.sa3;
import androidx.core.tm1;
import androidx.core.y33;
import androidx.core.yv4;
import androidx.preference.PreferenceManager;

import gaj.calendar.R;
import gaj.calendar.utils.PreferencesUtility;
import gaj.calendar.utils.Utils;

/**
 * Splash screen. It applies system bar styles, sets the bar appearance from the saved theme, seeds
 * country defaults and may start a data fetch.
 */
public final class Splash extends dn {

    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        getWindow().getDecorView();
        super.onCreate(savedInstanceState);
        y33.z(this);
        setContentView(R.layout.activity_splash);

        // Edge-to-edge system bar styles
        tm1 nightModeDetector = jb4.w;
        kb4 statusBarStyle = new kb4(0, 0, nightModeDetector);
        kb4 navigationBarStyle = new kb4(ft0.a, ft0.b, nightModeDetector);
        View decorView = getWindow().getDecorView();
        Resources statusBarResources = decorView.getResources();
        // The same detector decides dark mode for both bars, evaluated against the decor view's
        // resources.
        boolean statusBarDark = (Boolean) nightModeDetector.invoke(statusBarResources);
        Resources navigationBarResources = decorView.getResources();
        boolean navigationBarDark = (Boolean) nightModeDetector.invoke(navigationBarResources);
        it0 edgeToEdge = Build.VERSION.SDK_INT >= 29 ? new ht0() : new gt0();
        Window window = getWindow();
        edgeToEdge.a(statusBarStyle, navigationBarStyle, window, decorView, statusBarDark, navigationBarDark);

        // Window insets listener for the progress view
        View progressBar = findViewById(R.id.progress);
        qp4.u(progressBar, new sa3(22));

        SharedPreferences sharedPreferences = getSharedPreferences(PreferenceManager.a(this), Context.MODE_PRIVATE);
        // Any value other than "dark", including a missing key, takes the light branch.
        final String defaultTheme = "light";
        String generalTheme = sharedPreferences.getString("general_theme", defaultTheme);
        // The dark theme passes false to both controller calls. The light theme passes true.
        if ("dark".equals(generalTheme)) {
            yv4 insetsController = new yv4(getWindow(), getWindow().getDecorView());
            insetsController.a(false);
            new yv4(getWindow(), getWindow().getDecorView()).a.w(false);
        } else {
            yv4 insetsController = new yv4(getWindow(), getWindow().getDecorView());
            insetsController.a(true);
            new yv4(getWindow(), getWindow().getDecorView()).a.w(true);
        }

        PreferencesUtility.setDefaultSelectCountryList(this);

        SharedPreferences sharedPref = getSharedPreferences(PreferenceManager.a(this), Context.MODE_PRIVATE);
        // The fetch runs only when this key is already true. An absent key reads as false, so
        // nothing is fetched. No callback is passed, and the application context is used.
        boolean isFirstLaunch = sharedPref.getBoolean("pref_language_selection_shown", false);

        if (isFirstLaunch) {
            Utils.getAPIData(getApplicationContext(), null,true);
        }
    }
}
