package androidx.core;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import gaj.calendar.activity.AllTaskActivity;
import gaj.calendar.activity.MainActivity;
import gaj.calendar.model.Event;
import gaj.calendar.utils.Utils;

/** The delete dialog's delete button: deletes the task, drops it from the list (1 task list, redrawn; 2 month screen) and closes. */
public final class DeleteTaskClickListener implements View.OnClickListener {
    public final Activity a;
    public final Event b;
    public final Dialog c;
    public final int d;

    public DeleteTaskClickListener(Activity activity, Event event, Dialog dialog, int kind) {
        this.a = activity;
        this.b = event;
        this.c = dialog;
        this.d = kind;
    }

    @Override
    public void onClick(View view) {
        Utils.addUpdateDeleteEvent(a, b, 3);
        if (d == 2) {
            MainActivity.removeEvent((MainActivity) a, b);
        } else {
            ((AllTaskActivity) a).removeSelectedItem();
            ((AllTaskActivity) a).refreshList();
        }
        c.dismiss();
    }
}
