/*
 * A posted UI step whose target and argument types depend on kind. Kind 28 passes a loaded event
 * list to the after-call fragment through its AfterCallDataLoadListener. Every other kind sets up
 * SelectLanguagesActivity's language list with the given adapter and shows it in place of the
 * progress view.
 */
package androidx.core;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import gaj.calendar.R;
import gaj.calendar.language.SelectLanguagesActivity;
import gaj.calendar.model.Event;

import java.util.List;

/** Delayed steps by kind: 28 shows the after-call tab's items of today; 29 shows the language list in place of the progress. */
public final class UiStepRunnable implements Runnable {
    public final Object target;
    public final int kind;
    public final Object argument;

    public UiStepRunnable(Object target, int kind, Object argument) {
        this.target = target;
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public void run() {
        if (kind == 28) {
            ((AfterCallDataLoadListener) target).fragment.showEvents((List<Event>) argument);
            return;
        }
        SelectLanguagesActivity activity = (SelectLanguagesActivity) target;
        RecyclerView list = activity.findViewById(R.id.rvLanguages);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // The argument must be a MonthCountryLanguageAdapter; any other type fails this cast.
        list.setAdapter((MonthCountryLanguageAdapter) argument);
        activity.findViewById(R.id.progress).setVisibility(View.GONE);
        list.setVisibility(View.VISIBLE);
    }
}
