/*
 * When run, it hides one binding view, reapplies the country filter, then tells the main and top
 * adapters to redraw.
 */
package androidx.core;

import android.view.View;

import gaj.calendar.activity.ChooseCountryActivity;

/** Shows the loaded countries (kind 23): the progress goes, the lists fill. */
public final class CountriesLoadedRunnable implements Runnable {
    public final int kind;
    public final ChooseCountryActivity activity;

    public CountriesLoadedRunnable(int kind, ChooseCountryActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        ((View) activity.binding.h).setVisibility(View.GONE);
        // Filtering runs first, so both adapters redraw from whatever the filter leaves rather
        // than from the previous list.
        activity.filterCountries();
        activity.countryAdapter.notifyDataSetChanged();
        activity.topCountryAdapter.notifyDataSetChanged();
    }
}
