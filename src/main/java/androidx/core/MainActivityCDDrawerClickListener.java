package androidx.core;

import android.content.Intent;
import android.view.View;

import gaj.calendar.R;
import gaj.calendar.activity.ChooseCountryActivity;
import gaj.calendar.activity.MainActivity;
import gaj.calendar.activity.MainActivityCD;
import gaj.calendar.language.SelectLanguagesActivity;

import java.util.Calendar;

/** MainActivityCD's drawer items (kind 2): month, rate, countries, privacy policy and language. */
public final class MainActivityCDDrawerClickListener implements View.OnClickListener {
    public final MainActivityCD a;
    public final int b;

    public MainActivityCDDrawerClickListener(MainActivityCD activity, int kind) {
        this.a = activity;
        this.b = kind;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        a.binding.b.closeDrawer(8388611, id == R.id.nav_select_language);
        if (id == R.id.nav_month) {
            Calendar calendar = Calendar.getInstance();
            a.startActivity(new Intent(a, MainActivity.class)
                    .putExtra("select_month", calendar.get(Calendar.MONTH) + 1)
                    .putExtra("select_year", calendar.get(Calendar.YEAR))
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        } else if (id == R.id.nav_rate) {
            AdsHelper.f(a);
        } else if (id == R.id.nav_select_country) {
            a.startActivity(new Intent(a, ChooseCountryActivity.class));
        } else if (id == R.id.nav_privacyPolicy) {
            AdsHelper.e(a);
        } else if (id == R.id.nav_select_language && a.resultLauncher != null) {
            a.resultLauncher.launch(new Intent(a, SelectLanguagesActivity.class));
        }
    }
}
