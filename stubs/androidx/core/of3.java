/* Stand-in for Google Play Billing (com.android.billingclient), which no registry here serves: the store has no products and answers unpaid. */
package androidx.core;

/** ProductDetails.SubscriptionOfferDetails: a the offer token, b the pricing phases. */
public final class of3 {
    public String a;
    public zx1 b;
}
