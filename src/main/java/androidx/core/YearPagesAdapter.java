/*
 * Builds each year page in code: a title plus a three-column grid of twelve MonthView cells,
 * created once per holder and rebound as pages scroll. Binding reads the year by position, sets
 * every cell's month and installs a click handler that flags monthOpened and calls listener.
 * listener must be set before any tap.
 */
package androidx.core;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import gaj.calendar.customViews.MonthView;

import java.util.ArrayList;
import java.util.List;

/**
 * The year pages of the year screen: the years (Constant.MIN_YEAR to Constant.MAX_YEAR), each a page of
 * twelve months; a tapped month goes to listener (a YearMonthClickListener), and monthOpened notes that a
 * month was opened.
 */
public final class YearPagesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The flag is static, so every adapter instance shares it and it outlives the screen; nothing
     * here resets it.
     */
    public static boolean monthOpened;
    public final Context context;
    public YearMonthClickListener listener;
    public final List<Integer> years = new ArrayList<>();

    public YearPagesAdapter(Context activity) {
        this.context = activity;
        // The range is inclusive, so both bounds get a page and the count is MAX_YEAR - MIN_YEAR +
        // 1.
        for (int year = Constant.MIN_YEAR; year <= Constant.MAX_YEAR; year++) {
            years.add(year);
        }
    }

    @Override
    public int getItemCount() {
        return years.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout page = new LinearLayout(context);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView title = new TextView(context);
        title.setTextSize(22);
        title.setPadding(24, 16, 24, 16);
        page.addView(title);
        GridLayout months = new GridLayout(context);
        months.setColumnCount(3);
        for (int month = 1; month <= 12; month++) {
            MonthView view = new MonthView(context);
            // Weight 1 on both specs, together with width 0, splits the row width evenly across
            // the three columns.
            GridLayout.LayoutParams params = new GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED, 1f), GridLayout.spec(GridLayout.UNDEFINED, 1f));
            params.width = 0;
            params.setMargins(8, 8, 8, 8);
            months.addView(view, params);
        }
        page.addView(months);
        return new RecyclerView.ViewHolder(page) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int year = years.get(position);
        LinearLayout page = (LinearLayout) holder.itemView;
        ((TextView) page.getChildAt(0)).setText(String.valueOf(year));
        GridLayout months = (GridLayout) page.getChildAt(1);
        for (int i = 0; i < 12; i++) {
            // Months are 1-based: cell i, from 0 to 11, shows month i + 1, so the fourth cell is
            // month 4.
            int month = i + 1;
            MonthView view = (MonthView) months.getChildAt(i);
            view.setMonth(year, month);
            view.setOnClickListener(v -> {
                monthOpened = true;
                listener.onMonthClick(year, month);
            });
        }
    }
}
