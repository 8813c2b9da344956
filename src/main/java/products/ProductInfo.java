/*
 * Copies a billing-library ProductDetails into plain app objects. Each subscription offer becomes
 * an OfferInfo holding its token and the formatted price of every pricing phase, in order. A
 * one-time purchase offer becomes a PriceAmount.
 */
package products;

import com.android.billingclient.api.ProductDetails;

import java.util.ArrayList;
import java.util.List;

/** A premium product as the store describes it: subscription offers or a one-time price. */
public final class ProductInfo {
    public final String productId;
    /**
     * This is null, not empty, when the details have no subscription offers. Likewise oneTimePrice
     * is null without a one-time offer, so callers must null-check both.
     */
    public final List<OfferInfo> offers;
    public final PriceAmount oneTimePrice;

    public ProductInfo(String productId, List<OfferInfo> offers, PriceAmount oneTimePrice) {
        this.productId = productId;
        this.offers = offers;
        this.oneTimePrice = oneTimePrice;
    }

    public static ProductInfo of(ProductDetails details) {
        List<OfferInfo> offers = null;
        if (details.getSubscriptionOfferDetails() != null) {
            offers = new ArrayList<>();
            for (ProductDetails.SubscriptionOfferDetails offer : details.getSubscriptionOfferDetails()) {
                List<PricingPhase> phases = new ArrayList<>();
                for (ProductDetails.PricingPhase phase : offer.getPricingPhases().getPricingPhaseList()) {
                    // Only the formatted price is kept; every other field of the phase is dropped.
                    phases.add(new PricingPhase(phase.getFormattedPrice()));
                }
                offers.add(new OfferInfo(offer.getOfferToken(), phases));
            }
        }
        ProductDetails.OneTimePurchaseOfferDetails oneTime = details.getOneTimePurchaseOfferDetails();
        return new ProductInfo(details.getProductId(), offers,
                oneTime == null ? null : new PriceAmount(oneTime.getPriceAmountMicros(), oneTime.getPriceCurrencyCode()));
    }
}
