/*
 * Pairs a fragment with an index and tag, handing all three unchanged to FragmentEntryBase.
 */
package androidx.core;

import androidx.fragment.app.Fragment;

public final class FragmentEntry extends FragmentEntryBase {

    public FragmentEntry(int index, Fragment fragment, String tag) {
        super(index, fragment, tag);
    }
}
