/*
 * Builds the reminder tab in code each time the view is created. It first reloads every row of the
 * Reminder table, ordered by time, into reminders, which the adapter shares. It then lays out a
 * text field, a DateTimePicker, a set button, an icon, an empty-state text and the list inside a
 * ScrollView. The set button calls addReminder, which inserts the row, appends it, schedules its
 * alarm and updates the icon and empty text, and the button then notifies the adapter. dbHelper
 * and the views are created here, so addReminder needs onCreateView to have run.
 */
package androidx.core;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import gaj.calendar.R;
import gaj.calendar.afterhang.custom.DateTimePicker;
import gaj.calendar.afterhang.database.MyDB;
import gaj.calendar.afterhang.receiver.ReminderReceiver;

import java.util.ArrayList;

/**
 * The after-call reminder tab: a text and a time picked on DateTimePicker make a reminder in the
 * after-call database with an alarm for ReminderReceiver (request code = the reminder's id); below,
 * the reminders, each with a delete (ClickHandler case 6).
 */
public final class ReminderListFragment extends Fragment {
    public String number;
    public MyDB dbHelper;
    public final ArrayList<ReminderAdapter.ReminderItem> reminders = new ArrayList<>();
    public ImageView listIcon;
    public TextView emptyText;
    public EditText reminderText;
    public DateTimePicker picker;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        Context context = requireContext();
        dbHelper = new MyDB(context);
        // Cleared first, so a recreated view doesn't list the stored reminders twice.
        reminders.clear();
        // Columns are read by index 0, 1 and 2 as id, name and time, so the table's column order
        // must match that. Try-with-resources closes the cursor even if reading throws.
        try (Cursor cursor = dbHelper.database.query("Reminder", null, null, null, null, null, "time")) {
            while (cursor.moveToNext()) {
                reminders.add(new ReminderAdapter.ReminderItem(cursor.getInt(0), cursor.getString(1), cursor.getLong(2)));
            }
        }
        LinearLayout page = new LinearLayout(context);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setPadding(32, 16, 32, 16);
        reminderText = new EditText(context);
        reminderText.setHint(R.string.after_call_reminder_hint);
        page.addView(reminderText);
        picker = new DateTimePicker(context, null);
        page.addView(picker);
        Button set = new Button(context);
        set.setText(R.string.after_call_set_reminder);
        page.addView(set);
        listIcon = new ImageView(context);
        listIcon.setImageResource(R.drawable.notification);
        // 48 by 48 here is in pixels, not dp.
        page.addView(listIcon, new LinearLayout.LayoutParams(48, 48));
        emptyText = new TextView(context);
        emptyText.setText(R.string.after_call_no_reminders);
        page.addView(emptyText);
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        ReminderAdapter adapter = new ReminderAdapter(reminders, this);
        list.setAdapter(adapter);
        page.addView(list);
        // The empty text shows only when no reminders were loaded; addReminder hides it once one
        // is added.
        emptyText.setVisibility(reminders.isEmpty() ? View.VISIBLE : View.GONE);
        set.setOnClickListener(v -> {
            // The picked time is used as it is, and an alarm set for a time already past fires at
            // once.
            addReminder(reminderText.getText().toString(), picker.getDate());
            // Notified after addReminder has appended, so the new row is the last index: with two
            // reminders shown, the insert is at 2. New items go to the end, so the list is no
            // longer sorted by time until the view is rebuilt.
            adapter.notifyItemInserted(reminders.size() - 1);
            reminderText.setText("");
        });
        ScrollView root = new ScrollView(context);
        root.addView(page);
        return root;
    }

    /** Stores the reminder and sets its alarm. */
    public void addReminder(String name, long time) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("time", time);
        // insert returns the new row id, narrowed here to int, which serves as both the item's id
        // and the PendingIntent request code.
        ReminderAdapter.ReminderItem item = new ReminderAdapter.ReminderItem((int) dbHelper.database.insert("Reminder", null, values), name, time);
        reminders.add(item);
        Context applicationContext = requireContext().getApplicationContext();
        Intent intent = new Intent(applicationContext, ReminderReceiver.class)
                .putExtra("extra_reminder_name", name)
                .putExtra("extra_reminder_id", item.id);
        // A distinct request code per reminder keeps the PendingIntents apart. FLAG_UPDATE_CURRENT
        // replaces the extras of a matching one, and FLAG_IMMUTABLE is required from Android 12
        // on.
        PendingIntent alarm = PendingIntent.getBroadcast(applicationContext, item.id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) applicationContext.getSystemService(Context.ALARM_SERVICE);
        // Without the exact-alarm permission the reminder still comes, at about its time.
        if (Build.VERSION.SDK_INT < 31 || alarmManager.canScheduleExactAlarms()) {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, time, alarm);
        } else {
            alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, time, alarm);
        }
        // The list icon becomes visible once there is at least one reminder.
        listIcon.setVisibility(View.VISIBLE);
        emptyText.setVisibility(View.GONE);
    }
}
