/*
 * One click listener class serves several screens. The action code picks the branch, and target
 * and argument are cast to whatever that branch needs, so a wrong pairing fails with a
 * ClassCastException at click time. Branches dismiss a dialog, call AdsHelper.rateApp, scroll the
 * calendar, delete a reminder, or publish a language option to the item view's clickSubject.
 */
package androidx.core;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import gaj.calendar.activity.MainActivity;
import gaj.calendar.afterhang.receiver.ReminderReceiver;
import gaj.calendar.language.LanguageListItemView;

import java.util.ArrayList;

public final class ClickHandler implements View.OnClickListener {

    // Selects which click action onClick performs.
    public final int action;
    /**
     * Object the branch acts on, such as the activity, adapter or item view; the dialog-only
     * branches ignore it.
     */
    public final Object target;
    /**
     * Per-branch payload: a dialog, a bottom sheet, a date, a view holder or a language option.
     */
    public final Object argument;

    public ClickHandler(Object target, int action, Object argument) {
        this.action = action;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(View v) {
        // Action 2 has no case of its own and, like any unlisted code, reaches the default branch.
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
                AdsHelper.rateApp((MainActivity) target);
                ((BottomSheetDialog) argument).dismiss();
                return;
            case 5: {
                MainActivity activity = (MainActivity) target;
                int year = activity.binding.calendarView.getSelectedCalendar().getYear();
                int month = activity.binding.calendarView.getSelectedCalendar().getMonth();
                CalendarDate date = (CalendarDate) argument;
                // Scrolls only when the tapped date lies in a different year or month from the
                // current selection; a day in the shown month leaves the view as it is.
                if (date.getYear() != year || date.getMonth() != month) {
                    activity.binding.calendarView.scrollToCalendar(date.getYear(), date.getMonth(), date.getDay(), true);
                }
                return;
            }
            case 6: {
                RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) argument;
                // -1 is RecyclerView.NO_POSITION, reported while the holder has no adapter
                // position, so the tap is ignored.
                if (holder.getAdapterPosition() != -1) {
                    ReminderAdapter adapter = (ReminderAdapter) target;
                    // Guards against a stale position past the end of the list.
                    if (adapter.items.size() > holder.getAdapterPosition()) {
                        ReminderAdapter.ReminderItem item = adapter.items.get(holder.getAdapterPosition());
                        adapter.items.remove(holder.getAdapterPosition());
                        adapter.notifyItemRemoved(holder.getAdapterPosition());
                        ReminderListFragment fragment = adapter.listener;
                        if (fragment != null) {
                            // The list is read after the removal, so the emptiness check below
                            // sees only the remaining items.
                            ArrayList items = adapter.items;
                            fragment.dbHelper.database.delete("Reminder", "id = ?", new String[]{String.valueOf(item.id)});
                            fragment.reminders.remove(item);
                            Context applicationContext = fragment.requireContext().getApplicationContext();
                            AlarmManager alarmManager = (AlarmManager) applicationContext.getSystemService(Context.ALARM_SERVICE);
                            Intent intent = new Intent(fragment.getContext(), ReminderReceiver.class);
                            // AlarmManager.cancel removes only alarms whose PendingIntent matches,
                            // so the reminder id is used as the request code with an intent for
                            // the same receiver.
                            alarmManager.cancel(PendingIntent.getBroadcast(applicationContext, item.id, intent,
                                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
                            if (!items.isEmpty()) {
                                fragment.listIcon.setVisibility(View.VISIBLE);
                                fragment.emptyText.setVisibility(View.GONE);
                            } else {
                                // With no reminders left only the empty text is shown; listIcon
                                // keeps its current visibility.
                                fragment.emptyText.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
                return;
            }
            default:
                ((LanguageListItemView) target).clickSubject.onNext((LanguageOption) argument);
                return;
        }
    }
}
