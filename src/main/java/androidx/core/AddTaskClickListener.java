/*
 * Click handler for the task list's add button: opens the new-task form for a result.
 */
package androidx.core;

import android.content.Intent;
import android.view.View;

import gaj.calendar.activity.AllTaskActivity;
import gaj.calendar.activity.NewTaskActivity;

/** The task list's add button (kind 7): a new task, filed when it comes back (request 111). */
public final class AddTaskClickListener implements View.OnClickListener {
    public final int kind;
    public final AllTaskActivity activity;

    public AddTaskClickListener(int kind, AllTaskActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Android delivers the form's result to the activity's onActivityResult, tagged with
        // request code 111.
        activity.startActivityForResult(new Intent(activity, NewTaskActivity.class), 111);
    }
}
