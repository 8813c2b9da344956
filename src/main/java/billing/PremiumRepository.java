/*
 * Loads the premium plans and works out whether the user is premium, using the wrapper's connected
 * client. queryPurchases starts two async queries: held subscriptions set the premium flag in
 * AdPreferences, and the plans' product details fill two state flows and the wrapper's details
 * map. Both flows start Initial and go to Loading before the details query. Afterwards
 * productsState always holds Data, while billingState holds Data or an error.
 */
package billing;

import app.premium.DataState;
import app.premium.DataStateError;
import app.premium.InitialState;
import app.premium.LoadingState;
import app.premium.PremiumSkus;
import app.prefs.AdPreferences;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import products.ProductInfo;

/**
 * The premium plans and the user's premium state: the plans' product list (Initial, Loading, then
 * Data) and the premium flag, set from the subscriptions the user holds.
 */
public final class PremiumRepository {
    public final BillingClientWrapper billing;
    public final AdPreferences sharedPref;
    /**
     * Set to Data with whatever came back, even on a failed or empty query.
     */
    public final MutableStateFlow productsState = StateFlowKt.MutableStateFlow(InitialState.INSTANCE);
    // The plans' products for the purchase: Data, or DataStateError when the query fails or finds none.
    public final MutableStateFlow billingState = StateFlowKt.MutableStateFlow(InitialState.INSTANCE);
    /**
     * The same flow object as billingState under a second name, not a copy.
     */
    public final MutableStateFlow dataState = billingState;

    public PremiumRepository(BillingClientWrapper billing, AdPreferences sharedPref) {
        Intrinsics.checkNotNullParameter(billing, "billing");
        Intrinsics.checkNotNullParameter(sharedPref, "sharedPref");
        this.billing = billing;
        this.sharedPref = sharedPref;
    }

    public final BillingClientWrapper getBillingClient() {
        return this.billing;
    }

    // Once billing is connected: the user is premium while holding any of the plans, and the
    // plans' details are loaded.
    public final void queryPurchases() {
        BillingClient client = this.billing.getClient();
        client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(),
                (result, purchases) -> {
                    // On a failed query the stored premium flag is left as it was.
                    if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                        return;
                    }
                    // Starts false, so an OK result without a held plan clears an earlier premium
                    // flag.
                    boolean premium = false;
                    for (Purchase purchase : purchases) {
                        // Pending purchases do not count toward premium.
                        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                            for (String product : purchase.getProducts()) {
                                // Any one product of any purchased subscription being a plan is
                                // enough.
                                premium |= PremiumSkus.skus.contains(product);
                            }
                        }
                    }
                    this.sharedPref.setPremium(premium);
                });
        List<QueryProductDetailsParams.Product> products = new ArrayList<>();
        for (Object sku : PremiumSkus.skus) {
            products.add(QueryProductDetailsParams.Product.newBuilder().setProductId((String) sku)
                    .setProductType(BillingClient.ProductType.SUBS).build());
        }
        // Both flows show Loading until the details callback sets them again.
        this.productsState.setValue(LoadingState.INSTANCE);
        this.billingState.setValue(LoadingState.INSTANCE);
        client.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(products).build(), (result, details) -> {
            List<ProductInfo> infos = new ArrayList<>();
            for (ProductDetails detail : details) {
                // Cached on the wrapper so a purchase can later find the details by product id.
                this.billing.productDetailsById.put(detail.getProductId(), detail);
                infos.add(ProductInfo.of(detail));
            }
            this.productsState.setValue(new DataState(infos));
            // For example, an OK code with no details found gives failed = true and an error that
            // carries the debug message.
            boolean failed = result.getResponseCode() != BillingClient.BillingResponseCode.OK || infos.isEmpty();
            this.billingState.setValue(failed ? new DataStateError(result.getDebugMessage()) : new DataState(infos));
        });
    }
}
