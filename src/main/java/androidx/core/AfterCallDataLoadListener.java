/*
 * Receives the result of the data load that AfterCallTodayFragment starts and moves the loaded
 * list onto the main thread as a UiStepRunnable of kind 28. The loading notice is ignored, and a
 * result that arrives after the fragment has been detached is dropped.
 */
package androidx.core;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import gaj.calendar.utils.AppUtils;
import gaj.calendar.utils.Utils;

import java.util.List;

public final class AfterCallDataLoadListener implements Utils.OnDataLoadListener {
    /**
     * Kept for the listener's whole life; each result is checked against this fragment's added
     * state and context before anything is posted.
     */
    public final AfterCallTodayFragment fragment;

    // Constructor
    public AfterCallDataLoadListener(AfterCallTodayFragment fragment) {
        this.fragment = fragment;
    }

    // Triggered when data is being loaded
    @Override
    public final void onDataLoading() {
    }

    // Triggered when data has been loaded
    @Override
    public final void onDataLoad(final List list) {
        // The callback can come after the fragment has left its activity, and requireActivity
        // would then throw. isAdded and an active context are checked first, so a late result is
        // dropped.
        final Fragment fragment = this.fragment;
        if (fragment.isAdded()) {
            Context context = fragment.getContext();
            if (AppUtils.isContextActive(context)) {
                Activity activity = fragment.requireActivity();
                // runOnUiThread runs the task at once when already on the main thread, otherwise
                // it posts it there.
                activity.runOnUiThread(new UiStepRunnable(this, 28, list));
            }
        }
    }
}
