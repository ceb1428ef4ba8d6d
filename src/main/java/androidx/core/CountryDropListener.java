/*
 * Moves a tapped selected country back into the full list on ChooseCountryActivity, refilters that
 * list and redraws both the country list and the top row of selected countries.
 */
package androidx.core;

import gaj.calendar.activity.ChooseCountryActivity;
import gaj.calendar.model.NationalHoliday;

/** Told by the selected countries on top (CountryTaskAdapter) when one is dropped: it goes back to the list. */
public interface CountryDropListener {
    default void onCountryDropped(NationalHoliday country) {
        // The default method assumes its implementer is a ChooseCountryActivity; any other
        // implementer fails here with ClassCastException.
        ChooseCountryActivity activity = (ChooseCountryActivity) this;
        activity.selectedCountries.remove(country);
        activity.allCountries.add(country);
        activity.filterCountries();
        activity.countryAdapter.notifyDataSetChanged();
        activity.topCountryAdapter.notifyDataSetChanged();
    }
}
