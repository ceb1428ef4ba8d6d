/* Stand-in for Google Play Billing (com.android.billingclient), which no registry here serves: the store has no products and answers unpaid. */
package androidx.core;

import java.util.List;

/** ProductDetails: c the product id, h the subscription offers, a() the one-time offer. */
public final class pf3 {
    public String c;
    public List<of3> h;
    public mf3 i;

    public mf3 a() {
        return i;
    }
}
