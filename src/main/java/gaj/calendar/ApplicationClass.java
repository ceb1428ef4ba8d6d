/*
 * Sets up process-wide state when the application starts: the base context is wrapped by
 * LocaleHelper, a DatabaseHelper from OpenHelperManager is kept in a static field for other
 * classes, and a one-time theme setup writes default colors and a light or dark mode. The setup is
 * keyed on an integer version stored in a private preferences file, so it runs only while that
 * stored value is below 1.
 */
package gaj.calendar;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import androidx.core.AdApplication;
import androidx.core.LocaleHelper;
import androidx.core.ThemeManager;
import androidx.core.content.ContextCompat;
import androidx.core.xn8;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.kabouzeid.appthemehelper.ThemeStore;

import gaj.calendar.database.DatabaseHelper;

import kotlin.jvm.internal.Intrinsics;

public final class ApplicationClass extends AdApplication {
    public static DatabaseHelper databaseHelper;
    public static boolean themeReady = false;

    @Override 
    public final void attachBaseContext(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The context returned by LocaleHelper.onAttach, not the one passed in, becomes the application's base
        // context, so resources read later come through it.
        Context wrappedContext = LocaleHelper.onAttach(context);
        super.attachBaseContext(wrappedContext);
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        Intrinsics.checkNotNullParameter(configuration, "configuration");
        // Applies LocaleHelper to the application again on each configuration change and ignores
        // the context it returns.
        LocaleHelper.onAttach(this);
        super.onConfigurationChanged(configuration);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // The helper is fetched and stored while holding the lock on OpenHelperManager.class; the cast
        // throws ClassCastException if getHelper returns a non-null object of another type.
        synchronized (OpenHelperManager.class) {
            OrmLiteSqliteOpenHelper database = OpenHelperManager.getHelper(this, DatabaseHelper.class);
            databaseHelper = (DatabaseHelper) database;
        }
        SharedPreferences sharedPreferences = getSharedPreferences("[[example_app-theme-helper]]", Context.MODE_PRIVATE);
        // A missing key reads as -1, so the block runs on first launch. Version 1 is committed
        // before any theme value is written, so a failure later in the block is not retried on the
        // next start.
        if (1 > sharedPreferences.getInt("is_configured_version", -1)) {
            sharedPreferences.edit().putInt("is_configured_version", 1).commit();
            ThemeStore themeEditor = new ThemeStore(this);
            Context context = themeEditor.context;
            int primaryColor = ContextCompat.getColor(context, R.color.colorPrimary);
            themeEditor.editor.putInt("primary_color", primaryColor);
            // The dark primary color is derived from the primary color only when the
            // auto_generate_primarydark flag is set. That flag is read from the same preferences
            // file and defaults to true.
            if (themeEditor.context.getSharedPreferences("[[example_app-theme-helper]]", Context.MODE_PRIVATE).getBoolean("auto_generate_primarydark", true)) {
                themeEditor.editor.putInt("primary_color_dark", xn8.C(primaryColor, 0.9f));
            }
            themeEditor.editor.putInt("accent_color", ContextCompat.getColor(themeEditor.context, R.color.colorAccent));
            // The colors, the timestamp and the is_configured flag are all saved by this single
            // commit.
            themeEditor.editor.putLong("values_changed", System.currentTimeMillis()).putBoolean("is_configured", true).commit();
            // The theme mode copies the system's night setting only at this first setup.
            if ((getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
                ThemeManager.getInstance(this).setGeneralTheme("dark");
            } else {
                ThemeManager.getInstance(this).setGeneralTheme("light");
            }
        }
    }
}
