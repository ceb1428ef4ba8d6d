/*
 * One TextWatcher class shared by four screens. Only afterTextChanged acts, and kind picks both
 * the target's type and the reaction. Country and search filtering rebuild their lists from the
 * full data each time, so adding and deleting characters both work without keeping earlier
 * results.
 */
package androidx.core;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

import gaj.calendar.activity.ChooseCountryActivity;
import gaj.calendar.activity.EditTasksActivity;
import gaj.calendar.activity.NewTaskActivity;
import gaj.calendar.activity.SearchActivity;
import gaj.calendar.model.Event;

/**
 * Text watchers by kind: 2 filters the countries as the name is typed; 3 and 4 show the task form's
 * clear button only while the date label has text; 5 filters the search results by name.
 */
public final class FilterTextWatcher implements TextWatcher {
    public final Object target;
    public final int kind;

    public FilterTextWatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Runs once the edit is done, so text holds the field's whole current content.
     */
    @Override
    public void afterTextChanged(Editable text) {
        switch (kind) {
            case 2:
                ((ChooseCountryActivity) target).filterCountries();
                ((ChooseCountryActivity) target).countryAdapter.notifyDataSetChanged();
                break;
            case 3:
                clear((ImageView) ((EditTasksActivity) target).binding.ivClear, text);
                break;
            case 4:
                clear((ImageView) ((NewTaskActivity) target).binding.ivClear, text);
                break;
            default:
                // Any kind outside 2 to 4 treats target as SearchActivity. The query is trimmed
                // and lowercased, so "  Meet " searches for "meet".
                search((SearchActivity) target, text.toString().trim().toLowerCase());
        }
    }

    /** Shows the items whose name holds the text (all of them for no text), or "no data". */
    private static void search(SearchActivity activity, String query) {
        activity.query = query;
        // results is cleared and rebuilt from events on every change, so it never holds matches
        // for an older query.
        activity.results.clear();
        for (Event event : activity.events) {
            // Matching is a case-insensitive substring test because both sides are lowercased.
            // Items with no name never match, and an empty query matches every named item.
            if (event.getEventname() != null && event.getEventname().toLowerCase().contains(query)) {
                activity.results.add(event);
            }
        }
        // An empty query shows all events, including those without a name, instead of results.
        activity.adapter.setItems(query.isEmpty() ? activity.events : activity.results);
        activity.adapter.notifyDataSetChanged();
        // The count is taken after the adapter gets its new items, so the empty view reflects the
        // list just shown.
        boolean none = activity.adapter.getItemCount() == 0;
        ((View) activity.binding.g).setVisibility(none ? View.GONE : View.VISIBLE);
        ((View) activity.binding.j).setVisibility(none ? View.VISIBLE : View.GONE);
        ((View) activity.binding.d).setVisibility(query.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * Whitespace-only text counts as empty, so the clear button stays hidden for it.
     */
    private static void clear(ImageView clear, Editable text) {
        clear.setVisibility(text.toString().trim().isEmpty() ? View.GONE : View.VISIBLE);
    }
}
