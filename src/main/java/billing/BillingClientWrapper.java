/*
 * Holds one Play Billing client with this wrapper as its purchase listener. Callers start the
 * connection and get a callback once setup succeeds. Each purchase update is then passed to every
 * registered Callback: successful purchases as a PurchaseInfo each, and any other outcome as the
 * bare response code. PremiumRepository fills productDetailsById when it loads the plans.
 */
package billing;

import android.content.Context;

import callbacks.Callback;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import products.PurchaseInfo;

/**
 * Owns the Play Billing client: connects it, keeps the product details by id, and reports
 * purchase updates to its listeners.
 */
public final class BillingClientWrapper implements PurchasesUpdatedListener {
    /**
     * Listeners are read through a copy in onPurchasesUpdated, so one that adds or removes a
     * listener during its callback does not disturb the loop.
     */
    public final ArrayList<Callback> listeners = new ArrayList<>();
    /**
     * Filled by PremiumRepository.queryPurchases and keyed by product id; an id is replaced when
     * the same product is loaded again.
     */
    public final Map<String, ProductDetails> productDetailsById = new HashMap<>();
    public final BillingClient client;

    public BillingClientWrapper(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.client = BillingClient.newBuilder(context).setListener(this).enablePendingPurchases().build();
    }

    public final BillingClient getClient() {
        return this.client;
    }

    // onReady runs once the connection is set up.
    public final void startConnection(final Function0 onReady) {
        this.client.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult result) {
                // onReady only runs on an OK setup; any other code is dropped without a retry.
                if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    onReady.invoke();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        // An OK result with a null list still takes the else branch, so listeners get
        // onIndexChanged with the OK code.
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (Purchase purchase : purchases) {
                for (Callback listener : new ArrayList<>(this.listeners)) {
                    // One call per purchase per listener: two purchases and three listeners make
                    // six calls.
                    listener.onResult(new PurchaseInfo(purchase.getProducts(), purchase.getPurchaseToken()));
                }
            }
        } else {
            for (Callback listener : new ArrayList<>(this.listeners)) {
                listener.onIndexChanged(result.getResponseCode());
            }
        }
    }
}
