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
    public final MainActivity a;
    public final int b;

    public MainNavigationClickListener(MainActivity activity, int kind) {
        this.a = activity;
        this.b = kind;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (b == 0) {
            if (id == R.id.iv_search) {
                a.startActivity(new Intent(a, SearchActivity.class));
            } else {
                new AlertDialog.Builder(a)
                        .setItems(new CharSequence[]{a.getString(R.string.new_event), a.getString(R.string.new_task), a.getString(R.string.tasks)},
                                (dialog, which) -> a.startActivityForResult(new Intent(a,
                                        which == 0 ? NewEventActivity.class : which == 1 ? NewTaskActivity.class : AllTaskActivity.class), 10))
                        .show();
            }
            return;
        }
        a.binding.d.closeDrawer(GravityCompat.START);
        if (id == R.id.nav_rate) {
            AdsHelper.f(a);
        } else if (id == R.id.nav_privacyPolicy) {
            AdsHelper.e(a);
        } else if (id == R.id.nav_select_language) {
            a.startActivity(new Intent(a, SelectLanguagesActivity.class));
        } else if (id == R.id.nav_year) {
            a.startActivity(new Intent(a, YearlyActivity.class));
        } else if (id == R.id.nav_select_country) {
            a.startActivity(new Intent(a, ChooseCountryActivity.class));
        }
    }
}
