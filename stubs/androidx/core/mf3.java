/* Stand-in for Google Play Billing (com.android.billingclient), which no registry here serves: the store has no products and answers unpaid. */
package androidx.core;

/** ProductDetails.OneTimePurchaseOfferDetails: a the formatted price, b the offer id. */
public final class mf3 {
    public String a;
    public String b;
}
