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
    public final Object a;
    public final int b;
    public final Object c;

    public UiStepRunnable(Object target, int kind, Object argument) {
        this.a = target;
        this.b = kind;
        this.c = argument;
    }

    @Override
    public void run() {
        if (b == 28) {
            ((AfterCallDataLoadListener) a).a.a((List<Event>) c);
            return;
        }
        SelectLanguagesActivity activity = (SelectLanguagesActivity) a;
        RecyclerView list = activity.findViewById(R.id.rvLanguages);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter((MonthCountryLanguageAdapter) c);
        activity.findViewById(R.id.progress).setVisibility(View.GONE);
        list.setVisibility(View.VISIBLE);
    }
}
