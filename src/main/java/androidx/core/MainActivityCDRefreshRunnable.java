package androidx.core;

import gaj.calendar.activity.MainActivityCD;
import gaj.calendar.utils.AppUtils;

/** MainActivityCD's refresh after a jump (kind 11): redraws the year pages while the screen is alive. */
public final class MainActivityCDRefreshRunnable implements Runnable {
    public final int a;
    public final MainActivityCD b;

    public MainActivityCDRefreshRunnable(int kind, MainActivityCD activity) {
        this.a = kind;
        this.b = activity;
    }

    @Override
    public void run() {
        if (AppUtils.isContextActive(b.activity) && b.binding != null) {
            b.binding.k.post(b.adapter::notifyDataSetChanged);
        }
    }
}
