/*
 * Lists ReminderListFragment's reminders as rows built in code, each with a text and a delete
 * label. The list is the same ArrayList object the fragment fills, so additions there only appear
 * after the fragment notifies this adapter. Each delete label gets a ClickHandler with case 6 and
 * its holder, created once per holder rather than per bound item.
 */
package androidx.core;

import android.text.format.DateUtils;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import gaj.calendar.R;

import java.util.ArrayList;

/** The after-call reminders (items), each with its time and a delete (ClickHandler case 6) that tells listener. */
public final class ReminderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ArrayList<ReminderItem> items;
    public final ReminderListFragment listener;

    public ReminderAdapter(ArrayList<ReminderItem> items, ReminderListFragment listener) {
        this.items = items;
        this.listener = listener;
    }

    /** A reminder of the after-call database's table Reminder. */
    public static final class ReminderItem {
        /**
         * The row id returned by the insert; the fragment also uses it as the alarm's request
         * code.
         */
        public final int id;
        public final String name;
        public final long time;

        public ReminderItem(int id, String name, long time) {
            this.id = id;
            this.name = name;
            this.time = time;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(parent.getContext());
        // Padding values are in pixels, not dp.
        row.setPadding(0, 16, 0, 16);
        // Width 0 with weight 1 gives the text all the room the delete label leaves.
        // onBindViewHolder finds the text as child 0, so the addView order matters.
        row.addView(new TextView(parent.getContext()), new LinearLayout.LayoutParams(0, -2, 1f));
        TextView delete = new TextView(parent.getContext());
        delete.setText(R.string.delete);
        row.addView(delete);
        RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(row) {
        };
        delete.setOnClickListener(new ClickHandler(this, 6, holder));
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ReminderItem item = items.get(position);
        ((TextView) ((LinearLayout) holder.itemView).getChildAt(0)).setText(item.name + "\n"
                + DateUtils.formatDateTime(holder.itemView.getContext(), item.time, DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME));
    }
}
