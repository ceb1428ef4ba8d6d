package androidx.core;

import android.content.SharedPreferences;

/** Holds the billing manager (A) and tells whether a plan is owned (z). */
public final class BillingInstanceHolder {
    public static final BillingInstanceHolder w = new BillingInstanceHolder();
    public BillingManager x;

    public BillingManager A() {
        return x;
    }

    public static boolean z() {
        SharedPreferences prefs = BillingManager.h;
        return prefs != null && (prefs.getBoolean("no_ads", false) || prefs.getBoolean("is_sub", false));
    }
}
