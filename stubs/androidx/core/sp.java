/* Stand-in for Google Play Billing (com.android.billingclient), which no registry here serves: the store has no products and answers unpaid. */
package androidx.core;

import java.util.ArrayList;

/** BillingFlowParams.Builder: J the product params, L the update params; a() builds. */
public final class sp {
    public ArrayList J;
    public up L;

    public vp a() {
        return new vp(J);
    }
}
