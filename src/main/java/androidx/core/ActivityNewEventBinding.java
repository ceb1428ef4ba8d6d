package androidx.core;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import gaj.calendar.R;

/**
 * View binding of activity_new_event, the event form of NewEventActivity and EditEventsActivity:
 * b name, c alert, d alert row, e all-day switch, f cancel, g and h row icons, i notes, p/q the top
 * row's date and time, j/k the bottom row's, l back, m repeat, n repeat row, o save, r title.
 */
public final class ActivityNewEventBinding {
    public final View a;
    public final EditText b;
    public final TextView c;
    public final View d;
    public final CompoundButton e;
    public final View f;
    public final ImageView g;
    public final ImageView h;
    public final EditText i;
    public final TextView j;
    public final TextView k;
    public final ImageView l;
    public final TextView m;
    public final View n;
    public final TextView o;
    public final TextView p;
    public final TextView q;
    public final TextView r;

    private ActivityNewEventBinding(View root) {
        this.a = root;
        this.b = root.findViewById(R.id.etEventName);
        this.c = root.findViewById(R.id.tvAlert);
        this.d = root.findViewById(R.id.alertEventLayout);
        this.e = root.findViewById(R.id.swAllDay);
        this.f = root.findViewById(R.id.tvCancel);
        this.g = root.findViewById(R.id.ivRepeat);
        this.h = root.findViewById(R.id.ivAlert);
        this.i = root.findViewById(R.id.etNotes);
        this.j = root.findViewById(R.id.tvEndDate);
        this.k = root.findViewById(R.id.tvEndTime);
        this.l = root.findViewById(R.id.ivBack);
        this.m = root.findViewById(R.id.tvRepeat);
        this.n = root.findViewById(R.id.repeatEventLayout);
        this.o = root.findViewById(R.id.tvSave);
        this.p = root.findViewById(R.id.tvStartDate);
        this.q = root.findViewById(R.id.tvStartTime);
        this.r = root.findViewById(R.id.tvTitle);
    }

    public static ActivityNewEventBinding a(LayoutInflater inflater) {
        return new ActivityNewEventBinding(inflater.inflate(R.layout.activity_new_event, null, false));
    }
}
