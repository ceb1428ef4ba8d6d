/*
 * Builds the after-call contact tab in code from its arguments. It shows the caller's name, or a
 * fallback text when the name is missing, above the number. When a contact id is given, tapping
 * the page opens that contact through the contacts provider.
 */
package androidx.core;

import android.content.ContentUris;
import android.content.Intent;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import gaj.calendar.R;

/** The after-call contact tab: the caller's name (or unknown) and number; a known contact opens on a tap. */
public final class AfterCallContactFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        // requireArguments throws IllegalStateException when the fragment was made without
        // arguments.
        Bundle arguments = requireArguments();
        String id = arguments.getString("contactID");
        String name = arguments.getString("contactName");
        LinearLayout page = new LinearLayout(requireContext());
        page.setOrientation(LinearLayout.VERTICAL);
        // Padding and text size are plain numbers: 32 is in pixels and 20 is in sp.
        page.setPadding(32, 32, 32, 32);
        TextView nameView = new TextView(requireContext());
        nameView.setTextSize(20);
        if (TextUtils.isEmpty(name)) {
            nameView.setText(R.string.after_call_unknown);
        } else {
            nameView.setText(name);
        }
        page.addView(nameView);
        TextView numberView = new TextView(requireContext());
        numberView.setText(arguments.getString("contactNumber"));
        page.addView(numberView);
        // Without an id, the page gets no click listener. The id is parsed only on a tap, so a
        // non-numeric id throws NumberFormatException then.
        if (!TextUtils.isEmpty(id)) {
            page.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW,
                    ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, Long.parseLong(id)))));
        }
        return page;
    }
}
