/*
 * Handles every editor action from the search field, not only the search key. It hides the
 * keyboard for binding.i and returns true, which marks the action consumed so the default handling
 * doesn't run.
 */
package androidx.core;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import gaj.calendar.activity.SearchActivity;
import gaj.calendar.utils.AppUtils;

/** The keyboard's search key on the search screen: hides the keyboard; the list is already filtered. */
public final class SearchActionListener implements TextView.OnEditorActionListener {
    public final SearchActivity activity;

    public SearchActionListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        AppUtils.hideKeyboard(activity, (EditText) activity.binding.i);
        return true;
    }
}
