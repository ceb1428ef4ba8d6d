package androidx.core;

import android.content.Intent;

import androidx.preference.PreferenceManager;

import gaj.calendar.activity.MainActivity;
import gaj.calendar.activity.Splash;
import gaj.calendar.language.SelectLanguagesActivity;

/**
 * The language screen's next steps: 0 goes back; 1 (first run, from the splash) notes that the
 * language was chosen and goes on through the splash's routing; 2 restarts the month screen in the
 * new language.
 */
public final class LanguageStep implements Action {
    public final SelectLanguagesActivity a;
    public final int b;

    public LanguageStep(SelectLanguagesActivity activity, int kind) {
        this.a = activity;
        this.b = kind;
    }

    @Override
    public void b() {
        if (b == 0) {
            SelectLanguagesActivity.callSuperOnBackPressed(a);
        } else if (b == 1) {
            PreferenceManager.getDefaultSharedPreferences(a).edit().putBoolean("pref_language_selection_shown", true).apply();
            a.startActivity(new Intent(a, Splash.class));
            a.finish();
        } else {
            a.startActivity(new Intent(a, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            a.finish();
        }
    }
}
