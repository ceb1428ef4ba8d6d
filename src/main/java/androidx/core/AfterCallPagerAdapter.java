package androidx.core;

import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The after-call pages (m, filled by the screen): i the contact's id, j its name (both found from the
 * number when the contacts can be read), k the number.
 */
public final class AfterCallPagerAdapter extends FragmentStateAdapter {
    public String i = "";
    public String j = "";
    public final String k;
    public final List<Fragment> m = new ArrayList<>();

    public AfterCallPagerAdapter(FragmentActivity activity, String number) {
        super(activity);
        this.k = number;
        Uri lookup = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number));
        String[] columns = {ContactsContract.PhoneLookup._ID, ContactsContract.PhoneLookup.DISPLAY_NAME};
        // Without the contacts permission the number stays unnamed.
        try (Cursor cursor = activity.getContentResolver().query(lookup, columns, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                i = cursor.getString(0);
                j = cursor.getString(1);
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    @Override
    public Fragment createFragment(int position) {
        return m.get(position);
    }

    @Override
    public int getItemCount() {
        return m.size();
    }
}
