/*
 * Flips the stored theme between light and dark, then recreates the activity so the new night mode
 * is drawn.
 */
package androidx.core;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

/** The drawer's theme item (0 month screen, 1 year screen): switches light and dark, then redraws. */
public final class ThemeToggleClickListener implements View.OnClickListener {
    public final Activity activity;
    public final TextView label;
    public final ImageView icon;
    public final int kind;

    public ThemeToggleClickListener(Activity activity, TextView label, ImageView icon, int kind) {
        this.activity = activity;
        this.label = label;
        this.icon = icon;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // A missing value reads as light, so the first tap always switches to dark, and so does
        // any stored value other than dark.
        String theme = PreferenceManager.getDefaultSharedPreferences(activity).getString("general_theme", "light");
        ThemeManager.getInstance(activity).setGeneralTheme("dark".equals(theme) ? "light" : "dark");
        activity.recreate();
    }
}
