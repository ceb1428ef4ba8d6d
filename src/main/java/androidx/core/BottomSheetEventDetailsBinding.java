package androidx.core;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding of bottom_sheet_event_details (EventDetailsBottomSheet). */
public final class BottomSheetEventDetailsBinding {
    public final ConstraintLayout a;
    public final LinearLayout b;
    public final LinearLayout c;
    public final TextView d;
    public final TextView e;
    public final TextView f;
    public final TextView g;
    public final TextView h;
    public final LinearLayout i;
    public final LinearLayout j;
    public final LinearLayout k;
    public final TextView l;
    public final TextView m;
    public final TextView n;
    public final View o;
    public final View p;

    public BottomSheetEventDetailsBinding(ConstraintLayout root, LinearLayout alertEventLayout, LinearLayout cardDetails, TextView eventAlert,
            TextView eventName, TextView eventNotes, TextView eventRepeat, TextView eventTime, LinearLayout notesLayout,
            LinearLayout repeatEventLayout, LinearLayout showAsEventLayout, TextView delete, TextView edit,
            TextView allDay, View vAlertEventLayout, View vNotesLayout) {
        this.a = root;
        this.b = alertEventLayout;
        this.c = cardDetails;
        this.d = eventAlert;
        this.e = eventName;
        this.f = eventNotes;
        this.g = eventRepeat;
        this.h = eventTime;
        this.i = notesLayout;
        this.j = repeatEventLayout;
        this.k = showAsEventLayout;
        this.l = delete;
        this.m = edit;
        this.n = allDay;
        this.o = vAlertEventLayout;
        this.p = vNotesLayout;
    }
}
