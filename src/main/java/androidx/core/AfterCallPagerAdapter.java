/*
 * Serves the after-call tabs to a ViewPager2 from a plain list that the owning screen fills. It
 * resolves the phone number to a contact once, in the constructor, through the PhoneLookup filter,
 * and that query runs on the calling thread.
 */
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
 * The after-call pages (fragments, filled by the screen) for a number; the contact's id and name are
 * found from the number when the contacts can be read.
 */
public final class AfterCallPagerAdapter extends FragmentStateAdapter {
    /**
     * Stays an empty string when no contact matches or the query is refused, and the same holds
     * for contactName.
     */
    public String contactId = "";
    public String contactName = "";
    public final String number;
    public final List<Fragment> fragments = new ArrayList<>();

    public AfterCallPagerAdapter(FragmentActivity activity, String number) {
        super(activity);
        this.number = number;
        // The number is URI-encoded because it becomes a path segment of the filter URI.
        Uri lookup = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number));
        String[] columns = {ContactsContract.PhoneLookup._ID, ContactsContract.PhoneLookup.DISPLAY_NAME};
        // Without the contacts permission the number stays unnamed.
        try (Cursor cursor = activity.getContentResolver().query(lookup, columns, null, null, null)) {
            // Only the first match is read when several contacts share the number.
            if (cursor != null && cursor.moveToFirst()) {
                contactId = cursor.getString(0);
                contactName = cursor.getString(1);
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    @Override
    public Fragment createFragment(int position) {
        // Returns the stored instance at that position, so the list must be filled before the
        // pager asks for it; an index at or past its size throws.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
