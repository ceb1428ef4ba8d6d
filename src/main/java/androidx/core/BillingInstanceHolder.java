package androidx.core;

import android.content.SharedPreferences;

/** Holds the billing manager (get) and tells whether a plan is owned (hasPurchase). */
public final class BillingInstanceHolder {
    public static final BillingInstanceHolder INSTANCE = new BillingInstanceHolder();
    public BillingManager manager;

    public BillingManager get() {
        return manager;
    }

    public static boolean hasPurchase() {
        SharedPreferences prefs = BillingManager.billingPrefs;
        return prefs != null && (prefs.getBoolean("no_ads", false) || prefs.getBoolean("is_sub", false));
    }
}
