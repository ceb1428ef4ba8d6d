/*
 * Reads every stored item, keeps those of type 11 and sorts them by start time. It then flattens
 * them into one row list mixing heading strings and tasks, and swaps that list into the activity
 * on the UI thread. Each task's section number is written back onto it with setTaskType.
 */
package androidx.core;

import gaj.calendar.R;
import gaj.calendar.activity.AllTaskActivity;
import gaj.calendar.model.Event;
import gaj.calendar.utils.Utils;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Loads the task list (kind 0) off the main thread: the tasks (type 11) by time, filed as pinned (on
 * top, no heading), Upcoming, Overdue and Completed, then shows it.
 */
public final class LoadTasksRunnable implements Runnable {
    public final AllTaskActivity activity;
    public final int kind;

    public LoadTasksRunnable(AllTaskActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    /** The section of a task: 0 completed, 1 upcoming, 2 overdue, 3 pinned. */
    public static int section(Event task, long now) {
        // Completion wins over everything: a completed overdue or pinned task is still section 0.
        // A null complete or pin counts as false.
        if (Boolean.TRUE.equals(task.getComplete())) {
            return 0;
        }
        // Pinning matters only for future tasks: a pinned task that starts before now is overdue
        // (2).
        if (task.getEventStartTime() < now) {
            return 2;
        }
        return Boolean.TRUE.equals(task.getPin()) ? 3 : 1;
    }

    @Override
    public void run() {
        List<Event> tasks = new ArrayList<>();
        for (Event event : Utils.getAllEventListDao(activity)) {
            if (event.getType() == 11) {
                tasks.add(event);
            }
        }
        // The list is sorted once before the section passes, and each pass walks it in order, so
        // each section stays in start-time order.
        tasks.sort(Comparator.comparingLong(Event::getEventStartTime));
        long now = System.currentTimeMillis();
        List<Object> rows = new ArrayList<>();
        // Sections are emitted pinned, upcoming, overdue, completed, and headings[i] belongs to
        // order[i]; 0 means no heading. Example: one pinned and two completed tasks give rows
        // [pinned, "Completed", task, task].
        int[] order = {3, 1, 2, 0};
        int[] headings = {0, R.string.upcoming, R.string.overdue, R.string.completed};
        for (int i = 0; i < order.length; i++) {
            boolean headed = false;
            for (Event task : tasks) {
                if (section(task, now) != order[i]) {
                    continue;
                }
                task.setTaskType(order[i]);
                // headed flips on the first match, so a heading is added only before a section's
                // first task, and empty sections get none.
                if (!headed && headings[i] != 0) {
                    rows.add(activity.getString(headings[i]));
                }
                headed = true;
                rows.add(task);
            }
        }
        // The rows are built apart from activity.taskList and swapped in on the UI thread, so the
        // shown list is only changed there.
        activity.runOnUiThread(() -> {
            activity.taskList.clear();
            activity.taskList.addAll(rows);
            activity.refreshList();
        });
    }
}
