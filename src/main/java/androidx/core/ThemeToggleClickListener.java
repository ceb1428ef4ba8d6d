package androidx.core;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

/** The drawer's theme item (0 month screen, 1 year screen): switches light and dark, then redraws. */
public final class ThemeToggleClickListener implements View.OnClickListener {
    public final Activity a;
    public final TextView b;
    public final ImageView c;
    public final int d;

    public ThemeToggleClickListener(Activity activity, TextView label, ImageView icon, int kind) {
        this.a = activity;
        this.b = label;
        this.c = icon;
        this.d = kind;
    }

    @Override
    public void onClick(View view) {
        String theme = PreferenceManager.getDefaultSharedPreferences(a).getString("general_theme", "light");
        ThemeManager.c(a).g("dark".equals(theme) ? "light" : "dark");
        a.recreate();
    }
}
