/*
 * Splits month-screen clicks by kind and view id. Kind 0 covers the search icon and any other
 * view, which opens a three-item chooser. Kind 1 closes the drawer first and then routes by drawer
 * item.
 */
package androidx.core;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;

import gaj.calendar.R;
import gaj.calendar.activity.AllTaskActivity;
import gaj.calendar.activity.ChooseCountryActivity;
import gaj.calendar.activity.MainActivity;
import gaj.calendar.activity.NewEventActivity;
import gaj.calendar.activity.NewTaskActivity;
import gaj.calendar.activity.SearchActivity;
import gaj.calendar.activity.YearlyActivity;
import gaj.calendar.language.SelectLanguagesActivity;

/**
 * Month screen clicks: 0 is the search icon (SearchActivity) or the add button (a new event or a new
 * task or the task list, request 10); 1 is a drawer item (rate, privacy policy, language, year, countries).
 */
public final class MainNavigationClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int kind;

    public MainNavigationClickListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (kind == 0) {
            if (id == R.id.iv_search) {
                activity.startActivity(new Intent(activity, SearchActivity.class));
            } else {
                // Any view but iv_search gets the chooser, so every kind-0 view other than search
                // acts as add.
                new AlertDialog.Builder(activity)
                        .setItems(new CharSequence[]{activity.getString(R.string.new_event), activity.getString(R.string.new_task), activity.getString(R.string.tasks)},
                                (dialog, which) -> activity.startActivityForResult(new Intent(activity,
                                        which == 0 ? NewEventActivity.class : which == 1 ? NewTaskActivity.class : AllTaskActivity.class), 10))
                        .show();
            }
            return;
        }
        // The drawer closes on every kind-1 click, even for an id that matches no item.
        activity.binding.rootLayout.closeDrawer(GravityCompat.START);
        if (id == R.id.nav_rate) {
            AdsHelper.rateApp(activity);
        } else if (id == R.id.nav_privacyPolicy) {
            AdsHelper.openPrivacyPolicy(activity);
        } else if (id == R.id.nav_select_language) {
            // Unlike on the year screen, the language screen is started here without a result, so
            // no callback on this screen recreates it when the language screen returns.
            activity.startActivity(new Intent(activity, SelectLanguagesActivity.class));
        } else if (id == R.id.nav_year) {
            activity.startActivity(new Intent(activity, YearlyActivity.class));
        } else if (id == R.id.nav_select_country) {
            activity.startActivity(new Intent(activity, ChooseCountryActivity.class));
        }
    }
}
