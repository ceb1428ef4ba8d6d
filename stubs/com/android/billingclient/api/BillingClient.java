/* Stand-in for Google Play Billing (com.android.billingclient), which no registry here serves: the store has no products and answers unpaid. */
package com.android.billingclient.api;

import android.app.Activity;

import androidx.core.vp;

/**
 * The connection to the store. Each purchase is answered to the listener with BILLING_UNAVAILABLE,
 * unless a test sets nextResponseCode.
 */
public final class BillingClient {
    public static final int OK = 0;
    public static final int BILLING_UNAVAILABLE = 3;
    /** The answer to the next purchase; only tests change it. */
    public static int nextResponseCode = BILLING_UNAVAILABLE;
    private final PurchasesUpdatedListener listener;

    public interface PurchasesUpdatedListener {
        void onPurchasesUpdated(int responseCode, vp params);
    }

    public BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public int launchBillingFlow(Activity activity, vp params) {
        int answer = nextResponseCode;
        nextResponseCode = BILLING_UNAVAILABLE;
        // The listener is called before launchBillingFlow returns, whereas the real client answers
        // later, once the purchase screen has closed.
        listener.onPurchasesUpdated(answer, params);
        return answer;
    }
}
