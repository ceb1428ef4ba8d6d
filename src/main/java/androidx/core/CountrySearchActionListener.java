/*
 * Handles the search action of the country search field by hiding the soft keyboard; no filtering
 * is done here.
 */
package androidx.core;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import gaj.calendar.activity.ChooseCountryActivity;
import gaj.calendar.utils.AppUtils;

/** The keyboard's search key on the country screen: hides the keyboard; the list is already filtered. */
public final class CountrySearchActionListener implements TextView.OnEditorActionListener {
    public final ChooseCountryActivity activity;

    public CountrySearchActionListener(ChooseCountryActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // The cast assumes binding.k is an EditText; if that view is of another type, the cast
        // fails.
        AppUtils.hideKeyboard(activity, (EditText) activity.binding.k);
        // Returning true consumes the action for every action id, so the field's default handling
        // of the key never runs.
        return true;
    }
}
