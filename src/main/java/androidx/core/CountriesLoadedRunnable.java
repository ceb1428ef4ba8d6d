package androidx.core;

import android.view.View;

import gaj.calendar.activity.ChooseCountryActivity;

/** Shows the loaded countries (kind 23): the progress goes, the lists fill. */
public final class CountriesLoadedRunnable implements Runnable {
    public final int a;
    public final ChooseCountryActivity b;

    public CountriesLoadedRunnable(int kind, ChooseCountryActivity activity) {
        this.a = kind;
        this.b = activity;
    }

    @Override
    public void run() {
        ((View) b.binding.h).setVisibility(View.GONE);
        b.filterCountries();
        b.countryAdapter.notifyDataSetChanged();
        b.topCountryAdapter.notifyDataSetChanged();
    }
}
