/*
 * Builds the call-history tab in code, with no layout file. It queries the system call log for
 * rows whose number equals the "contactNumber" argument, newest first, and turns each row into one
 * text line of type, date-time and duration. The lines sit in a vertical list inside a ScrollView.
 * requireArguments throws when the fragment was created without arguments.
 */
package androidx.core;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.CallLog;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import gaj.calendar.R;

/** The after-call history tab: the earlier calls with the number, newest first, with their type and duration. */
public final class AfterCallHistoryFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        LinearLayout rows = new LinearLayout(requireContext());
        rows.setOrientation(LinearLayout.VERTICAL);
        rows.setPadding(32, 32, 32, 32);
        // The column order fixes the cursor indexes read below: 0 type, 1 date, 2 duration.
        String[] columns = {CallLog.Calls.TYPE, CallLog.Calls.DATE, CallLog.Calls.DURATION};
        // Indexed by call type minus one, so type 1 gives incoming, 2 outgoing and 3 missed; any
        // other type prints no label.
        int[] types = {R.string.incoming, R.string.outgoing, R.string.missed_call};
        // Without the call-log permission the history stays empty.
        try (Cursor cursor = requireContext().getContentResolver().query(CallLog.Calls.CONTENT_URI, columns,
                CallLog.Calls.NUMBER + " = ?", new String[]{requireArguments().getString("contactNumber")},
                CallLog.Calls.DATE + " DESC")) {
            // The null test covers a provider that returns no cursor; try-with-resources skips a
            // null resource and closes a real one.
            while (cursor != null && cursor.moveToNext()) {
                int type = cursor.getInt(0);
                TextView row = new TextView(requireContext());
                row.setText((type >= 1 && type <= 3 ? getString(types[type - 1]) : "") + "  "
                        + DateUtils.formatDateTime(requireContext(), cursor.getLong(1), DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME)
                        + "  " + DateUtils.formatElapsedTime(cursor.getLong(2)));
                rows.addView(row);
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        // Tested after the query, so one notice covers both an empty log and a refused permission.
        if (rows.getChildCount() == 0) {
            TextView empty = new TextView(requireContext());
            empty.setText(R.string.after_call_no_calls);
            rows.addView(empty);
        }
        ScrollView page = new ScrollView(requireContext());
        page.addView(rows);
        return page;
    }
}
