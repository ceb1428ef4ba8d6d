/* Stand-in for Google Play Billing (com.android.billingclient), which no registry here serves: the store has no products and answers unpaid. */
package androidx.core;

import java.util.List;

/** BillingFlowParams: the products to buy. */
public final class vp {
    public final List products;

    public vp(List products) {
        this.products = products;
    }
}
