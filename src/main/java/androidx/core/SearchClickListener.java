package androidx.core;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import gaj.calendar.activity.SearchActivity;

/** Search clicks: 0 clears the text; 1 (the search bar) puts the cursor in it with the keyboard. */
public final class SearchClickListener implements View.OnClickListener {
    public final SearchActivity a;
    public final int b;

    public SearchClickListener(SearchActivity activity, int kind) {
        this.a = activity;
        this.b = kind;
    }

    @Override
    public void onClick(View view) {
        EditText input = (EditText) a.binding.i;
        if (b == 0) {
            input.setText("");
        } else {
            input.requestFocus();
            ((InputMethodManager) a.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
