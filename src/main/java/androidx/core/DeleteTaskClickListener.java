/*
 * Handles the confirm button of a delete dialog. It deletes the event through
 * Utils.addUpdateDeleteEvent with action code 3, updates the calling screen according to kind,
 * then closes the dialog.
 */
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
    public final Activity activity;
    public final Event event;
    public final Dialog dialog;
    public final int kind;

    public DeleteTaskClickListener(Activity activity, Event event, Dialog dialog, int kind) {
        this.activity = activity;
        this.event = event;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        Utils.addUpdateDeleteEvent(activity, event, 3);
        // Only kind 2 goes to the month screen; every other kind treats activity as
        // AllTaskActivity, and a mismatch fails with ClassCastException.
        if (kind == 2) {
            MainActivity.removeEvent((MainActivity) activity, event);
        } else {
            ((AllTaskActivity) activity).removeSelectedItem();
            ((AllTaskActivity) activity).refreshList();
        }
        // The dialog closes last, after the screen has been updated.
        dialog.dismiss();
    }
}
