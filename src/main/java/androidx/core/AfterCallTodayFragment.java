/*
 * Builds the today tab in code: an empty-state text above a RecyclerView backed by
 * DayEventAdapter. It then starts Utils.getAPIData with an AfterCallDataLoadListener that points
 * back at this fragment. showEvents groups the loaded items by date with
 * Utils.changeListToHashMap, keeps only today's list and shows the empty text based on the
 * adapter's count.
 */
package androidx.core;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import gaj.calendar.R;
import gaj.calendar.model.Event;
import gaj.calendar.utils.Utils;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.List;

/** The after-call tab of today's items (events, tasks, holidays), loaded through Utils.getAPIData (AfterCallDataLoadListener). */
public final class AfterCallTodayFragment extends Fragment {
    public String number;
    public DayEventAdapter adapter;
    public TextView emptyText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        LinearLayout page = new LinearLayout(requireContext());
        page.setOrientation(LinearLayout.VERTICAL);
        emptyText = new TextView(requireContext());
        emptyText.setText(R.string.no_events);
        emptyText.setPadding(32, 32, 32, 32);
        page.addView(emptyText);
        RecyclerView list = new RecyclerView(requireContext());
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        adapter = new DayEventAdapter(requireActivity(), null, false);
        list.setAdapter(adapter);
        page.addView(list);
        // Started only after adapter and emptyText are set, because showEvents uses both.
        Utils.getAPIData(requireContext(), new AfterCallDataLoadListener(this), false);
        return page;
    }

    /** Shows the loaded items that fall on today. */
    public void showEvents(List<Event> events) {
        HashMap<LocalDate, List<Event>> byDate = new HashMap<>();
        Utils.changeListToHashMap(requireContext(), byDate, events);
        // Today is taken when the results are shown, not when the page was built.
        adapter.date = LocalDate.now();
        // A day with no entry gives null here; the empty text then depends on how DayEventAdapter
        // counts a null list.
        adapter.events = byDate.get(adapter.date);
        adapter.notifyDataSetChanged();
        // GONE rather than INVISIBLE, so the list takes over the text's space when there are
        // items.
        emptyText.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }
}
