package androidx.core;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ycuwq.datepicker.date.DatePicker;

import gaj.calendar.activity.MainActivity;
import gaj.calendar.afterhang.receiver.ReminderReceiver;
import gaj.calendar.language.LanguageListItemView;
import gaj.calendar.utils.AppUtils;

import java.util.ArrayList;

public final class ClickHandler implements View.OnClickListener {

    // Selects which click action onClick performs.
    public final int action;
    public final Object target;
    public final Object argument;

    public ClickHandler(Object target, int action, Object argument) {
        this.action = action;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                ((Dialog) argument).dismiss();
                return;
            case 1:
                ((Dialog) argument).dismiss();
                return;
            case 2: {
                MainActivity activity = (MainActivity) target;
                if (AppUtils.isContextActive(activity)) {
                    activity.closeDatePicker();
                    int year = activity.selectedYear;
                    DatePicker picker = (DatePicker) argument;
                    if (year != picker.getYear() || activity.selectedMonth != picker.getMonth() || activity.selectedDay != picker.getDay()) {
                        activity.selectedDay = picker.getDay();
                        activity.selectedYear = picker.getYear();
                        activity.selectedMonth = picker.getMonth() + 1;
                        activity.binding.calendarView.scrollToCalendar(picker.getYear(), picker.getMonth(), picker.getDay());
                    }
                }
                return;
            }
            case 3:
                ((Dialog) argument).dismiss();
                return;
            case 4:
                NavigationActions.open((MainActivity) target);
                ((BottomSheetDialog) argument).dismiss();
                return;
            case 5: {
                MainActivity activity = (MainActivity) target;
                int year = activity.binding.calendarView.getSelectedCalendar().getYear();
                int month = activity.binding.calendarView.getSelectedCalendar().getMonth();
                CalendarDate date = (CalendarDateItem) argument;
                if (date.getYear() != year || date.getMonth() != month) {
                    activity.binding.calendarView.scrollToCalendar(date.getYear(), date.getMonth(), date.getDay(), true);
                }
                return;
            }
            case 6: {
                RecyclerView.ViewHolder holder = (ReminderViewHolder) argument;
                if (holder.getAdapterPosition() != -1) {
                    ReminderAdapter adapter = (ReminderAdapter) target;
                    if (((ArrayList) adapter.items).size() > holder.getAdapterPosition()) {
                        ReminderItem item = (ReminderItem) ((ArrayList) adapter.items).get(holder.getAdapterPosition());
                        ((ArrayList) adapter.items).remove(holder.getAdapterPosition());
                        adapter.notifyItemRemoved(holder.getAdapterPosition());
                        ReminderListener listener = (ReminderListener) adapter.listener;
                        if (listener != null) {
                            ArrayList items = (ArrayList) adapter.items;
                            ReminderListFragment fragment = (ReminderListFragment) listener.fragment;
                            fragment.dbHelper.db.delete("Reminder", "", new String[]{String.valueOf(item.id)});
                            fragment.reminders.remove(item);
                            Context applicationContext = fragment.requireContext().getApplicationContext();
                            AlarmManager alarmManager = (AlarmManager) applicationContext.getSystemService("alarm");
                            Intent intent = new Intent(fragment.getContext(), ReminderReceiver.class);
                            alarmManager.cancel(PendingIntent.getBroadcast(applicationContext, item.id, intent,
                                    201326592));
                            if (!items.isEmpty()) {
                                ((ImageView) fragment.binding.listIcon).setVisibility(View.VISIBLE);
                                ((TextView) fragment.binding.emptyText).setVisibility(View.GONE);
                            } else {
                                ((TextView) fragment.binding.emptyText).setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
                return;
            }
            case 7: {
                SelectableViewHolder holder = (SelectableViewHolder) target;
                if (holder.getAdapterPosition() > -1) {
                    SelectableAdapter adapter = holder.adapter;
                    adapter.owner.selectedPosition = holder.getAdapterPosition();
                    adapter.notifyDataSetChanged();
                }
                return;
            }
            default:
                ((LanguageListItemView) target).clicks.onNext((LanguageItem) argument);
                return;
        }
    }
}
