/* Stand-in for Google Play Billing (com.android.billingclient), which no registry here serves: the store has no products and answers unpaid. */
package androidx.core;

/** ProductDetails.PricingPhase: a the formatted price. */
public final class nf3 {
    public String a;
}
