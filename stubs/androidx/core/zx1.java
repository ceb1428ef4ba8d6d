/* Stand-in for Google Play Billing (com.android.billingclient), which no registry here serves: the store has no products and answers unpaid. */
package androidx.core;

import java.util.List;

/** ProductDetails.PricingPhases: a the phases. */
public final class zx1 {
    public List<nf3> a;
}
