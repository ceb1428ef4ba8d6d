/* Stand-in for Google Play Billing (com.android.billingclient), which no registry here serves: the store has no products and answers unpaid. */
package androidx.core;

/** BillingFlowParams.SubscriptionUpdateParams: b whether the offer is personalised. */
public final class up {
    public boolean b;
}
