/*
 * Moves a picked country out of the full list into the selected ones, refilters the list and
 * redraws both the country list and the top row.
 */
package androidx.core;

import gaj.calendar.activity.ChooseCountryActivity;
import gaj.calendar.model.NationalHoliday;

/** Told by the country list (MonthCountryLanguageAdapter) when a country is picked: it moves to the selected ones on top. */
public interface CountryPickListener {
    default void onCountryPicked(NationalHoliday country) {
        // The default method assumes its implementer is a ChooseCountryActivity; any other
        // implementer fails here with ClassCastException.
        ChooseCountryActivity activity = (ChooseCountryActivity) this;
        activity.allCountries.remove(country);
        activity.selectedCountries.add(country);
        activity.filterCountries();
        activity.countryAdapter.notifyDataSetChanged();
        activity.topCountryAdapter.notifyDataSetChanged();
    }
}
