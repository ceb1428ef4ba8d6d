/*
 * Runs one follow-up on the language screen, chosen by kind; any kind other than 0 or 1 takes the
 * restart path. Kinds 1 and 2 both start a new screen and then finish the language screen.
 */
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
    public final SelectLanguagesActivity activity;
    public final int kind;

    public LanguageStep(SelectLanguagesActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void perform() {
        if (kind == 0) {
            SelectLanguagesActivity.callSuperOnBackPressed(activity);
        } else if (kind == 1) {
            // apply writes to disk later, but the in-memory preferences already hold true when the
            // new splash reads them.
            PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("pref_language_selection_shown", true).apply();
            activity.startActivity(new Intent(activity, Splash.class));
            // finish removes the language screen, so back from the splash does not return here.
            activity.finish();
        } else {
            // NEW_TASK with CLEAR_TASK drops every screen in the task, so the month screen starts
            // as the only one and nothing drawn in the old language remains.
            activity.startActivity(new Intent(activity, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            activity.finish();
        }
    }
}
