/*
 * Default task-tap handling mixed into AllTaskActivity: it stores the tapped position, then shows
 * a BottomSheetFragment for the task with the activity as its listener.
 */
package androidx.core;

import gaj.calendar.activity.AllTaskActivity;
import gaj.calendar.model.Event;
import gaj.calendar.utils.BottomSheetFragment;

/** Told by the task list (CountryTaskAdapter) when a task is tapped: its action sheet opens on it. */
public interface TaskClickListener {
    default void onTaskClick(Event task, int position) {
        AllTaskActivity activity = (AllTaskActivity) this;
        activity.selectedPosition = position;
        BottomSheetFragment sheet = BottomSheetFragment.newInstance(task);
        sheet.setListener(activity);
        sheet.show(activity.getSupportFragmentManager(), sheet.getTag());
    }
}
