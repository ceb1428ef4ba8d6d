/*
 * Handles a tap on a year-screen drawer item by view id. It always closes the drawer, then opens
 * the month screen on the current month, rates the app, opens country choice, opens the privacy
 * policy or launches the language screen for a result; an unknown id only closes the drawer.
 */
package androidx.core;

import android.content.Intent;
import android.view.View;

import androidx.core.view.GravityCompat;

import gaj.calendar.R;
import gaj.calendar.activity.ChooseCountryActivity;
import gaj.calendar.activity.MainActivity;
import gaj.calendar.activity.MainActivityCD;
import gaj.calendar.language.SelectLanguagesActivity;

import java.util.Calendar;

/** MainActivityCD's drawer items (kind 2): month, rate, countries, privacy policy and language. */
public final class MainActivityCDDrawerClickListener implements View.OnClickListener {
    public final MainActivityCD activity;
    public final int kind;

    public MainActivityCDDrawerClickListener(MainActivityCD activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The drawer closes with animation only for the language item; for every other item it
        // snaps shut at once.
        activity.binding.drawerLayout.closeDrawer(GravityCompat.START, id == R.id.nav_select_language);
        if (id == R.id.nav_month) {
            Calendar calendar = Calendar.getInstance();
            // Calendar.MONTH is zero-based, hence +1: in March it is 2 and select_month gets 3.
            // The clear flags replace the whole task with the month screen.
            activity.startActivity(new Intent(activity, MainActivity.class)
                    .putExtra("select_month", calendar.get(Calendar.MONTH) + 1)
                    .putExtra("select_year", calendar.get(Calendar.YEAR))
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        } else if (id == R.id.nav_rate) {
            AdsHelper.rateApp(activity);
        } else if (id == R.id.nav_select_country) {
            activity.startActivity(new Intent(activity, ChooseCountryActivity.class));
        } else if (id == R.id.nav_privacyPolicy) {
            AdsHelper.openPrivacyPolicy(activity);
        } else if (id == R.id.nav_select_language && activity.resultLauncher != null) {
            activity.resultLauncher.launch(new Intent(activity, SelectLanguagesActivity.class));
        }
    }
}
