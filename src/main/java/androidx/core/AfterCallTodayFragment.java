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
    public String H;
    public DayEventAdapter a;
    public TextView b;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        LinearLayout page = new LinearLayout(requireContext());
        page.setOrientation(LinearLayout.VERTICAL);
        b = new TextView(requireContext());
        b.setText(R.string.no_events);
        b.setPadding(32, 32, 32, 32);
        page.addView(b);
        RecyclerView list = new RecyclerView(requireContext());
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        a = new DayEventAdapter(requireActivity(), null, false);
        list.setAdapter(a);
        page.addView(list);
        Utils.getAPIData(requireContext(), new AfterCallDataLoadListener(this), false);
        return page;
    }

    /** Shows the loaded items that fall on today. */
    public void a(List<Event> events) {
        HashMap<LocalDate, List<Event>> byDate = new HashMap<>();
        Utils.changeListToHashMap(requireContext(), byDate, events);
        a.i = LocalDate.now();
        a.e = byDate.get(a.i);
        a.notifyDataSetChanged();
        b.setVisibility(a.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }
}
