/* Stand-in for Google Play Billing (com.android.billingclient), which no registry here serves: the store has no products and answers unpaid. */
package com.android.billingclient.api;

import java.util.List;

/** A product of the store: its id, its subscription offers and its one-time offer. */
public final class ProductDetails {
    public String productId;
    public List<SubscriptionOfferDetails> subscriptionOfferDetails;
    public OneTimePurchaseOfferDetails oneTimePurchaseOfferDetails;

    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
        return oneTimePurchaseOfferDetails;
    }

    /** The one-time offer: its formatted price and offer id. */
    public static final class OneTimePurchaseOfferDetails {
        public String formattedPrice;
        public String offerId;
    }

    /** A subscription offer: its token and pricing phases. */
    public static final class SubscriptionOfferDetails {
        public String offerToken;
        public PricingPhases pricingPhases;
    }

    /** The pricing phases of a subscription offer. */
    public static final class PricingPhases {
        public List<PricingPhase> pricingPhaseList;
    }

    /** One pricing phase: its formatted price. */
    public static final class PricingPhase {
        public String formattedPrice;
    }
}
