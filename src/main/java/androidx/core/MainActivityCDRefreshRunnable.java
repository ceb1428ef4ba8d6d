/*
 * When run, checks through AppUtils.isContextActive and a non-null binding that the year screen
 * can still be drawn. It then posts notifyDataSetChanged to the year list's queue, so the redraw
 * runs on the UI thread after work already queued there.
 */
package androidx.core;

import gaj.calendar.activity.MainActivityCD;
import gaj.calendar.utils.AppUtils;

/** MainActivityCD's refresh after a jump (kind 11): redraws the year pages while the screen is alive. */
public final class MainActivityCDRefreshRunnable implements Runnable {
    public final int kind;
    public final MainActivityCD activity;

    public MainActivityCDRefreshRunnable(int kind, MainActivityCD activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        if (AppUtils.isContextActive(activity.activity) && activity.binding != null) {
            activity.binding.yearListView.post(activity.adapter::notifyDataSetChanged);
        }
    }
}
