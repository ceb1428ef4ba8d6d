/* Stand-in for Google Play Billing (com.android.billingclient), which no registry here serves: the store has no products and answers unpaid. */
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

/** The products to buy. */
public final class BillingFlowParams {
    public final List productDetailsParamsList;

    public BillingFlowParams(List products) {
        this.productDetailsParamsList = products;
    }

    /** Builds the parameters from the product params and the update params. */
    public static final class Builder {
        public ArrayList productDetailsParamsList;
        public SubscriptionUpdateParams subscriptionUpdateParams;

        public BillingFlowParams build() {
            return new BillingFlowParams(productDetailsParamsList);
        }
    }

    /** One product to buy, with the offer token; it is its own builder. */
    public static final class ProductDetailsParams {
        public ProductDetails productDetails;
        public String offerToken;

        public ProductDetailsParams build() {
            return this;
        }
    }

    /** Whether the offer is personalised. */
    public static final class SubscriptionUpdateParams {
        public boolean offerPersonalized;
    }
}
