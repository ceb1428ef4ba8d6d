/*
 * Empties or focuses the search screen's text field binding.i, chosen by kind. Kind 0 clears the
 * field, and any other kind focuses it and asks the input method service to show the soft
 * keyboard.
 */
package androidx.core;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import gaj.calendar.activity.SearchActivity;

/** Search clicks: 0 clears the text; 1 (the search bar) puts the cursor in it with the keyboard. */
public final class SearchClickListener implements View.OnClickListener {
    public final SearchActivity activity;
    public final int kind;

    public SearchClickListener(SearchActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        EditText input = (EditText) activity.binding.i;
        // Every kind other than 0 takes the focus branch, not only 1.
        if (kind == 0) {
            input.setText("");
        } else {
            input.requestFocus();
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
