/* Stand-in for Google Play Billing (com.android.billingclient), which no registry here serves: the store has no products and answers unpaid. */
package androidx.core;

/** BillingFlowParams.ProductDetailsParams.Builder: H the product, I the offer token; d() builds. */
public final class un0 {
    public pf3 H;
    public String I;

    public un0 d() {
        return this;
    }
}
