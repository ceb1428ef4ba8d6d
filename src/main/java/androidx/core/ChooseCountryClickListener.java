/*
 * Each listener is built with a fixed kind, and onClick dispatches on that alone; the clicked view
 * is only passed on in the clear-search case.
 */
package androidx.core;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import gaj.calendar.ApplicationClass;
import gaj.calendar.activity.ChooseCountryActivity;
import gaj.calendar.model.NationalHoliday;
import gaj.calendar.utils.PreferencesUtility;

import java.util.ArrayList;
import java.util.List;

/**
 * Country screen clicks: 0 back; 1 clears the search; 2 opens the search bar; 3 saves the selected
 * countries (pref_country_list), drops the cached holidays and leaves, so that they are fetched again.
 */
public final class ChooseCountryClickListener implements View.OnClickListener {
    public final ChooseCountryActivity activity;
    public final int kind;

    public ChooseCountryClickListener(ChooseCountryActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                activity.onBackPressed();
                break;
            case 1:
                activity.clearSearch(view);
                break;
            case 2:
                ((LinearLayout) activity.binding.j).setVisibility(View.VISIBLE);
                ((EditText) activity.binding.k).requestFocus();
                break;
            // Any kind other than 0, 1 and 2 lands here, not only 3.
            default: {
                List<String> names = new ArrayList<>();
                // Each selected entry is cast to NationalHoliday, so a list holding anything else
                // fails with ClassCastException before any setting is saved.
                for (Object country : activity.selectedCountries) {
                    names.add(((NationalHoliday) country).getCountryName());
                }
                // Both preferences are written before onBackPressed, so the country list is stored
                // by the time the screen starts to close.
                PreferencesUtility.setSelectCountryList(activity, names);
                PreferencesUtility.setEventList(activity, null);
                ApplicationClass.themeReady = true;
                activity.onBackPressed();
            }
        }
    }
}
