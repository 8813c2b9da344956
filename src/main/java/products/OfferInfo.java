package products;

import java.util.List;

/** A subscription offer: its token and pricing phases. */
public final class OfferInfo {
    public final String offerToken;
    public final List<PricingPhase> pricingPhases;

    public OfferInfo(String offerToken, List<PricingPhase> pricingPhases) {
        this.offerToken = offerToken;
        this.pricingPhases = pricingPhases;
    }
}
