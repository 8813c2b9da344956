// Stand-in for Google Play Billing (a billing service that cannot run here): it answers unpaid.
package com.android.billingclient.api;

import java.util.List;

/** The store's catalog is not reachable here, so no instance is ever handed out. */
public abstract class ProductDetails {
    public abstract String getProductId();

    public abstract List<SubscriptionOfferDetails> getSubscriptionOfferDetails();

    public abstract OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails();

    public abstract static class SubscriptionOfferDetails {
        public abstract String getOfferToken();

        public abstract PricingPhases getPricingPhases();
    }

    public abstract static class PricingPhases {
        public abstract List<PricingPhase> getPricingPhaseList();
    }

    public abstract static class PricingPhase {
        public abstract String getFormattedPrice();
    }

    public abstract static class OneTimePurchaseOfferDetails {
        public abstract long getPriceAmountMicros();

        public abstract String getPriceCurrencyCode();
    }
}
