package androidx.core;

import android.app.Dialog;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import gaj.calendar.activity.MainActivity;
import gaj.calendar.language.LanguageListItemView;

public final class q7 implements View.OnClickListener {

    // Selects which click action onClick performs.
    public final int action;
    public final Object target;
    public final Object argument;

    public q7(Object target, int action, Object argument) {
        this.action = action;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                ((Dialog) argument).dismiss();
                return;
            case 1:
                ((Dialog) argument).dismiss();
                return;
            case 3:
                ((Dialog) argument).dismiss();
                return;
            case 4:
                n6.f((MainActivity) target);
                ((BottomSheetDialog) argument).dismiss();
                return;
            case 5: {
                MainActivity activity = (MainActivity) target;
                int year = activity.binding.c.getSelectedCalendar().getYear();
                int month = activity.binding.c.getSelectedCalendar().getMonth();
                u date = (u) argument;
                if (date.f() != year || date.e() != month) {
                    activity.binding.c.scrollToCalendar(date.f(), date.e(), date.d(), true);
                }
                return;
            }
            default:
                ((LanguageListItemView) target).clickSubject.onNext((LanguageOption) argument);
                return;
        }
    }
}
