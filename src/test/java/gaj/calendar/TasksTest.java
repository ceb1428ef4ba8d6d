/*
 * Exercises the task features end to end under Robolectric: tasks are written straight to the
 * database with saveTask, a screen is built and driven through its views, and the outcome is
 * checked both in AllTaskActivity.taskList and in the rows read back by stored. The list mixes
 * Event rows with section entries, and rows() flattens these into names and bracketed headers so
 * that one assertion fixes the whole order. Screens that return a result are built separately from
 * the intent the list started, and answer() hands their result back to the list. settle() is
 * called after each step that changes a screen, before anything is read.
 */
package gaj.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.SystemClock;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import gaj.calendar.activity.AllTaskActivity;
import gaj.calendar.activity.EditTasksActivity;
import gaj.calendar.activity.MainActivity;
import gaj.calendar.activity.NewTaskActivity;
import gaj.calendar.alertNotification.NotificationTasksBroadcast;
import gaj.calendar.database.DatabaseHelper;
import gaj.calendar.model.Event;
import gaj.calendar.utils.BottomSheetFragment;
import gaj.calendar.utils.Utils;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class TasksTest extends AppTest {

    /** Stores a task (type 11) at 10:00 on the day, as the new-task form does. */
    private Event saveTask(String name, LocalDate day, boolean pin, boolean done) {
        // The day becomes epoch milliseconds in the device's zone, so the stored time falls on
        // that calendar day in local time; the same value is then passed for every time argument
        // of the Event.
        long start = day.atTime(10, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        Event task = new Event(name, day.toString(), start, start, 11, pin, done, start, start);
        // The final argument 1 is what every test here passes to add a new row; stored() later
        // finds the row by name.
        Utils.addUpdateDeleteEvent(app, task, 1);
        // The returned object is the in-memory copy; tests that need the database id read the row
        // back with stored() instead.
        return task;
    }

    private AllTaskActivity list(Intent intent) {
        // setup() carries the activity through create, start, resume and becoming visible, so its
        // binding and taskList exist when this returns.
        AllTaskActivity activity = Robolectric.buildActivity(AllTaskActivity.class, intent).setup().get();
        settle();
        return activity;
    }

    private static List<String> rows(AllTaskActivity activity) {
        // Each entry becomes one string: an Event gives its name, and any other entry (a section)
        // gives its toString in brackets; e.g. a pinned Top, the Upcoming section and Later give
        // [Top, [Upcoming], Later].
        String[] rows = new String[activity.taskList.size()];
        for (int i = 0; i < rows.length; i++) {
            Object row = activity.taskList.get(i);
            rows[i] = row instanceof Event ? ((Event) row).getEventname() : "[" + row + "]";
        }
        return Arrays.asList(rows);
    }

    private static Event stored(Context context, String name) {
        // Every event is read back from the database and the first with a matching name is
        // returned, so with duplicate names the earlier row in that list wins.
        for (Event event : Utils.getAllEventListDao(context)) {
            if (event.getEventname().equals(name)) return event;
        }
        // A missing row fails the test with the name as its message, rather than with a null
        // pointer later on.
        throw new AssertionError(name);
    }

    /** Taps the row at the position: its action sheet opens. */
    private static View sheet(AllTaskActivity activity, int position) {
        // Positions count section rows too: in [[Upcoming], Gym, Bills] position 1 is Gym.
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, and the
        // click would then fail with a NullPointerException.
        RecyclerView recycler = (RecyclerView) activity.binding.recyclerView;
        recycler.findViewHolderForAdapterPosition(position).itemView.performClick();
        settle();
        // The sheet is taken to be the newest fragment in the manager, so this relies on the tap
        // having added it last.
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        return fragments.get(fragments.size() - 1).getView();
    }

    /** Hands the screen's last started activity its result, as the screen would get it back. */
    private static void answer(Activity activity, Activity child) {
        // This removes the start it returns, which is why the tests only peek at the start
        // beforehand and leave this pop to answer; calling answer twice for one start would find
        // nothing to answer.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // The child's result code and intent reach the screen's onActivityResult, as if the child
        // had finished and returned on its own.
        shadowOf(activity).receiveResult(started.intent, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        settle();
    }

    @Test
    public void tasksAreStoredAfterAnUpgradeFromAVersionThatHadSomeOfTheNewColumns() throws Exception {
        // The app's open helper is closed first, so the file can be deleted and recreated without
        // a live connection still pointing at it.
        ApplicationClass.databaseHelper.close();
        app.deleteDatabase(DatabaseHelper.DATABASE_NAME);
        SQLiteDatabase old = app.openOrCreateDatabase(DatabaseHelper.DATABASE_NAME, 0, null);
        // The old table has the event columns but none for pin or completion, so saving a pinned
        // task can only work after the upgrade has added them.
        old.execSQL("CREATE TABLE `Event` (id INTEGER PRIMARY KEY, eventname VARCHAR, Date VARCHAR, eventStartDate BIGINT, eventStartTime BIGINT, "
                + "eventEndDate BIGINT, eventEndTime BIGINT, notes VARCHAR, type INTEGER, repeateEvent VARCHAR, alert VARCHAR, "
                + "secondAlert VARCHAR, repeateTime BIGINT, isAllDay SMALLINT, showAs VARCHAR)");
        // Version 2 is stored in the file, so the new helper finds an existing database to upgrade
        // rather than an empty one to create.
        old.setVersion(2);
        old.close();
        // The shared static helper is replaced with one over the old file; SQLiteOpenHelper
        // upgrades on first database access, which here is the save below.
        ApplicationClass.databaseHelper = new DatabaseHelper(app);
        saveTask("Gym", LocalDate.now().plusDays(1), true, false);
        // Reading pin back as true shows that the value went into a column the upgrade created.
        assertTrue(stored(app, "Gym").getPin());
    }

    @Test
    public void emptyListShowsNoData() {
        // With nothing saved, the screen shows its no-data view and leaves the progress indicator
        // hidden.
        AllTaskActivity empty = list(new Intent());
        assertEquals(View.VISIBLE, ((View) empty.binding.tvNoData).getVisibility());
        assertEquals(View.GONE, ((View) empty.binding.progress).getVisibility());
    }

    @Test
    public void listFilesTasksPinnedUpcomingOverdueCompleted() {
        LocalDate today = LocalDate.now();
        // Expected filing, as asserted below: pinned tasks that are neither late nor done come
        // first with no header (Top, tomorrow); Later is upcoming; both past tasks go under
        // Overdue even when pinned, with PinnedButLate ahead of Late; Finished goes under
        // Completed although pinned; the plain event from saveEvent is left out.
        saveTask("Later", today.plusDays(2), false, false);
        saveTask("Late", today.minusDays(1), false, false);
        saveTask("Top", today.plusDays(1), true, false);
        saveTask("Finished", today.plusDays(3), true, true);
        saveTask("PinnedButLate", today.minusDays(2), true, false);
        saveEvent("Not a task", today.plusDays(1));
        MainActivity month = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        // The list is reached as a user would reach it, from the month screen's add button: the
        // third entry (index 2) of the chooser dialog starts a screen, and the intent of that
        // start is given to AllTaskActivity.
        month.binding.addEvent.performClick();
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(2);
        AllTaskActivity activity = list(shadowOf(month).getNextStartedActivityForResult().intent);
        assertEquals(Arrays.asList("Top", "[Upcoming]", "Later", "[Overdue]", "PinnedButLate", "Late", "[Completed]", "Finished"),
                rows(activity));
        assertEquals(View.VISIBLE, ((View) activity.binding.recyclerView).getVisibility());
    }

    @Test
    public void newTaskFromTheListIsStoredAndFiled() {
        // One overdue task is saved first, so the new task is filed into a list that already has a
        // section.
        saveTask("Late", LocalDate.now().minusDays(1), false, false);
        AllTaskActivity activity = list(new Intent());
        ((View) activity.binding.addEvent).performClick();
        // peek leaves the start queued, so answer() can still pop it once the form has finished.
        Intent started = shadowOf(activity).peekNextStartedActivityForResult().intent;
        NewTaskActivity form = Robolectric.buildActivity(NewTaskActivity.class, started).setup().get();
        ((View) form.binding.fabSave).performClick();
        // Saving with an empty name keeps the form open and puts the localised error on the name
        // field.
        assertEquals(form.getString(R.string.please_enter_task_name), ((EditText) form.binding.etTaskName).getError().toString());

        ((EditText) form.binding.etTaskName).setText("Call mum");
        LocalDate tomorrow = LocalDate.now().plusDays(1);
        // The date fields are set directly instead of through the pickers; startMillis is tomorrow
        // at 9:00 in the device's zone.
        form.startMillis = tomorrow.atTime(9, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        form.year = tomorrow.getYear();
        // month is zero-based here, so March, whose getMonthValue() is 3, is stored as 2.
        form.month = tomorrow.getMonthValue() - 1;
        form.day = tomorrow.getDayOfMonth();
        ((View) form.binding.ivPin).performClick();
        ((View) form.binding.ivPin).performClick();
        ((View) form.binding.fabSave).performClick();
        // The two pin taps above turned the pin on and back off, so the saved task ends unpinned;
        // a successful save finishes the form.
        assertTrue(form.isFinishing());
        Event task = stored(app, "Call mum");
        // 11 is the same type that saveTask stores, and Date holds the day in the year-month-day
        // form that LocalDate.toString() gives.
        assertEquals(11, task.getType());
        assertEquals(tomorrow.toString(), task.getDate());
        assertFalse(task.getPin());

        // The list refiles only once the result comes back; with no pinned task it starts with a
        // section row: [Upcoming], Call mum, [Overdue], Late.
        answer(activity, form);
        assertEquals(Arrays.asList("[Upcoming]", "Call mum", "[Overdue]", "Late"), rows(activity));
    }

    @Test
    public void editedTaskIsStoredAndMovesToItsNewSection() {
        // Gym (tomorrow) is filed ahead of Bills (the day after), so the list is [Upcoming], Gym,
        // Bills and position 2 below is Bills.
        saveTask("Gym", LocalDate.now().plusDays(1), false, false);
        saveTask("Bills", LocalDate.now().plusDays(2), false, false);
        AllTaskActivity activity = list(new Intent());
        sheet(activity, 2).findViewById(R.id.btn_edit).performClick();
        settle();
        Intent started = shadowOf(activity).peekNextStartedActivityForResult().intent;
        // The sheet's edit button starts EditTasksActivity for a result; the editor is built from
        // that same intent, which is how it loads Bills.
        assertEquals(EditTasksActivity.class.getName(), started.getComponent().getClassName());
        EditTasksActivity editor = Robolectric.buildActivity(EditTasksActivity.class, started).setup().get();
        assertEquals("Bills", ((EditText) editor.binding.etTaskName).getText().toString());
        ((EditText) editor.binding.etTaskName).setText("Pay bills");
        ((View) editor.binding.ivPin).performClick();
        ((View) editor.binding.fabSave).performClick();
        // One pin tap turns the pin on, and the save finishes the editor.
        assertTrue(editor.isFinishing());
        Event task = stored(app, "Pay bills");
        assertTrue(task.getPin());
        // The count minus one being 1 means two rows remain, so the edit changed Bills in place
        // rather than adding Pay bills beside it.
        assertEquals(1, Utils.getAllEventListDao(app).size() - 1);

        answer(activity, editor);
        // Now pinned, Pay bills moves above the Upcoming section and leaves Gym alone under it.
        assertEquals(Arrays.asList("Pay bills", "[Upcoming]", "Gym"), rows(activity));
    }

    @Test
    public void sheetPinsCompletesRevertsAndDeletes() {
        saveTask("Gym", LocalDate.now().plusDays(1), false, false);
        saveTask("Bills", LocalDate.now().plusDays(2), false, false);
        AllTaskActivity activity = list(new Intent());

        // Position 1 is Gym in [Upcoming], Gym, Bills; marking it done stores complete and moves
        // it under a new Completed section.
        sheet(activity, 1).findViewById(R.id.btn_done).performClick();
        settle();
        assertTrue(stored(app, "Gym").getComplete());
        assertEquals(Arrays.asList("[Upcoming]", "Bills", "[Completed]", "Gym"), rows(activity));
        assertEquals(0, ((Event) activity.taskList.get(3)).getTaskType());

        // Position 3 is Gym under Completed; its done button now reverts it, and with no completed
        // task left the Completed section goes away.
        sheet(activity, 3).findViewById(R.id.btn_done).performClick();
        settle();
        assertFalse(stored(app, "Gym").getComplete());
        assertEquals(Arrays.asList("[Upcoming]", "Gym", "Bills"), rows(activity));

        // Position 2 is Bills; pinning lifts it above the Upcoming section, where it has no header
        // of its own.
        sheet(activity, 2).findViewById(R.id.iv_dialog_pin).performClick();
        settle();
        assertEquals(Arrays.asList("Bills", "[Upcoming]", "Gym"), rows(activity));
        assertEquals(3, ((Event) activity.taskList.get(0)).getTaskType());
        sheet(activity, 0).findViewById(R.id.iv_dialog_pin).performClick();
        settle();
        // After unpinning, Bills comes back under Upcoming ahead of Gym, although its date is
        // later; the assertion fixes that order, not an order by date.
        assertEquals(Arrays.asList("[Upcoming]", "Bills", "Gym"), rows(activity));

        // Position 2 is now Gym; delete first asks for confirmation, and only the dialog's
        // actionDelete removes the task.
        sheet(activity, 2).findViewById(R.id.btn_delete).performClick();
        settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.actionDelete).performClick();
        settle();
        assertEquals(Arrays.asList("[Upcoming]", "Bills"), rows(activity));
        // Two children show that the RecyclerView itself dropped the row, not only taskList, and
        // one stored row shows that the delete reached the database.
        assertEquals(2, ((RecyclerView) activity.binding.recyclerView).getChildCount());
        assertEquals(1, Utils.getAllEventListDao(app).size());
    }

    @Test
    public void sheetFromTheMonthCompletesTheTask() {
        saveTask("Gym", LocalDate.now(), false, false);
        MainActivity month = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        // The click goes straight to onEventClick with the row as stored, id included, instead of
        // through a drawn cell of the month.
        month.onEventClick(stored(app, "Gym"), LocalDate.now(), 0);
        settle();
        // The sheet is taken as the first fragment, so this relies on the month screen holding no
        // other fragment at this point.
        BottomSheetFragment sheet = (BottomSheetFragment) month.getSupportFragmentManager().getFragments().get(0);
        sheet.getView().findViewById(R.id.btn_done).performClick();
        settle();
        assertTrue(stored(app, "Gym").getComplete());
    }

    @Test
    public void taskDueTomorrowSetsItsReminderAlarmAndFiringItPostsTheTask() {
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        NewTaskActivity form = Robolectric.buildActivity(NewTaskActivity.class).setup().get();
        ((EditText) form.binding.etTaskName).setText("Stretch");
        // 86,400,000 ms is one day, so the reminder falls a day after the form's default start and
        // lies in the future.
        form.startMillis += 86_400_000L;
        ((View) form.binding.fabSave).performClick();
        AlarmManager alarms = (AlarmManager) form.getSystemService(Context.ALARM_SERVICE);
        // peek leaves the alarm scheduled, so fireAlarm below can still run it.
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).peekNextScheduledAlarm();
        assertNotNull(alarm);
        // The alarm is set for the task's start itself, with no lead time.
        assertEquals(form.startMillis, alarm.getTriggerAtMs());
        Intent fires = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(NotificationTasksBroadcast.class.getName(), fires.getComponent().getClassName());
        int id = stored(app, "Stretch").getEventId();
        // The broadcast carries the stored id as a string under noty_id, and the notification is
        // then posted under that same id as an int.
        assertEquals(String.valueOf(id), fires.getStringExtra("noty_id"));
        // fireAlarm sends the alarm's pending broadcast, so NotificationTasksBroadcast runs as the
        // system would run it.
        shadowOf(alarms).fireAlarm(alarm);
        settle();
        Notification posted = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(id);
        assertEquals("Stretch", shadowOf(posted).getContentText().toString());
    }

    /**
     * Native graphics make Robolectric draw real pixels into the large icon, and the pixel checks
     * below depend on that.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void reminderPostsTheTaskAndOpensItsSheetInTheList() {
        saveTask("Gym", LocalDate.now().plusDays(1), false, false);
        Event task = stored(app, "Gym");
        // The receiver is called directly with the noty_id extra it would get from the alarm.
        new NotificationTasksBroadcast().onReceive(app, new Intent().putExtra("noty_id", String.valueOf(task.getEventId())));
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification posted = shadowOf(manager).getNotification(task.getEventId());
        assertNotNull(posted);
        assertEquals(app.getString(R.string.title_task), shadowOf(posted).getContentTitle().toString());
        assertEquals("Gym", shadowOf(posted).getContentText().toString());
        // The month and the day are drawn in white on the dark square.
        android.graphics.Bitmap icon = ((android.graphics.drawable.BitmapDrawable) posted.getLargeIcon().loadDrawable(app)).getBitmap();
        // The top-left pixel must be near black, with a luminance below 0.1.
        assertTrue(android.graphics.Color.luminance(icon.getPixel(0, 0)) < 0.1f);
        boolean text = false;
        // One row three quarters of the way down is scanned for a pure white pixel, stopping at
        // the first found; on a 96-pixel-high icon that row is 72.
        for (int x = 0; x < icon.getWidth() && !text; x++) text = icon.getPixel(x, icon.getHeight() * 3 / 4) == android.graphics.Color.WHITE;
        assertTrue(text);
        Intent opens = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(AllTaskActivity.class.getName(), opens.getComponent().getClassName());

        // Built from the notification's own intent, the list selects position 1, which is Gym
        // after the Upcoming row, and has its sheet open as the first fragment.
        AllTaskActivity activity = list(opens);
        assertEquals(1, activity.selectedPosition);
        BottomSheetFragment sheet = (BottomSheetFragment) activity.getSupportFragmentManager().getFragments().get(0);
        sheet.getView().findViewById(R.id.btn_done).performClick();
        settle();
        assertTrue(stored(app, "Gym").getComplete());
    }
}
