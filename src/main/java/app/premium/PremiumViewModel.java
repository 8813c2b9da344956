/*
 * View model behind the premium screen that ties the billing client to UI state flows. The
 * constructor registers it as a billing listener, removed again in onCleared, and launches a
 * UiCoroutine in the view-model scope. Billing callbacks feed uiState: onResult stores a
 * SuccessState and onIndexChanged an ErrorState. buyPremium reads the state flow of selectedPlan
 * and, once it holds a product, launches the billing flow for it; formatPrice turns a product into
 * the price text the screen shows.
 */
package app.premium;


import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import app.coroutine.UiCoroutine;


import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModel;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;


import callbacks.Callback;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProductDetails;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;


import billing.BillingClientWrapper;

import billing.PremiumRepository;

import kotlin.jvm.internal.Intrinsics;

import products.OfferInfo;
import products.PriceAmount;
import products.PricingPhase;
import products.ProductInfo;
import products.PurchaseInfo;

import java.util.List;

public final class PremiumViewModel extends ViewModel implements Callback {
    public final PremiumRepository repository;
    /**
     * The same flow object as the repository's productsState, not a copy, so both see every
     * update.
     */
    public final MutableStateFlow repositoryState;
    /**
     * The three per-plan flows start at InitialState; buyPremium can buy only after one of them
     * holds a DataState with a product.
     */
    public final MutableStateFlow yearlyTrialState;
    public final MutableStateFlow monthlyState;
    public final MutableStateFlow weeklyState;
    /**
     * Plan id chosen for purchase; an id other than the yearly trial or monthly one buys through
     * weeklyState.
     */
    public String selectedPlan;

    public final MutableStateFlow uiState;
    public final MutableStateFlow uiStateView;


    public PremiumViewModel(PremiumRepository repository) {
        super();
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
        this.repositoryState = repository.productsState;

        this.selectedPlan = "weekly_pro";

        this.uiState = StateFlowKt.MutableStateFlow(IdleState.INSTANCE);
        // uiStateView is the same flow as uiState, not a separate one.
        this.uiStateView = uiState;
        RepositoryState getInitial = InitialState.INSTANCE;
        this.yearlyTrialState = StateFlowKt.MutableStateFlow(getInitial);
        this.monthlyState = StateFlowKt.MutableStateFlow(getInitial);
        this.weeklyState = StateFlowKt.MutableStateFlow(getInitial);

        // Registering here and removing in onCleared keeps the billing client from calling back
        // into a cleared view model.
        repository.billing.listeners.add(this);

        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new UiCoroutine(this, null, 3));
    }

    /**
     * When the id is a subscription, the price is the formattedPrice of the first pricing phase of
     * the first offer. Otherwise the one-time price is used. Any null along the way
     * gives "unknown".
     */
    public static String formatPrice(ProductInfo it) {
        String result;
        List skuDetails = PremiumSkus.skus;
        // Membership in PremiumSkus.skus decides the branch, not the product type; an id outside
        // that list is priced from oneTimePrice.
        if (skuDetails.contains(it.productId)) {
            List detailsSub = it.offers;
            OfferInfo firstOffer = detailsSub != null ? (OfferInfo) CollectionsKt.firstOrNull(detailsSub) : null;
            PricingPhase pPhase = firstOffer != null ? CollectionsKt.firstOrNull(firstOffer.pricingPhases) : null;
            result = pPhase != null ? pPhase.formattedPrice : null;
        } else {
            PriceAmount d = it.oneTimePrice;
            result = d != null ? d.priceMicros / 1000000 + " " + d.currencyCode : null;
        }
        return result == null ? "unknown" : result;
    }

    @Override
    public void onIndexChanged(int k) {
        // Index 1 is ignored; any other index becomes an ErrorState. Because StateFlow drops a
        // value equal to the current one, the same code twice in a row shows only one error.
        if (k != 1){
            ErrorState error = new ErrorState(k);
            this.uiState.setValue(error);
        }

    }

    @Override
    public final void onCleared() {
        BillingClientWrapper billing = this.repository.billing;
        billing.listeners.remove(this);
    }

    @Override
    public void onResult(PurchaseInfo object) {
        SuccessState success = new SuccessState(object);
        // As with errors, an equal SuccessState set twice in a row is emitted only once.
        this.uiState.setValue(success);
    }

    public final void buyPremium(Activity activity) {
        RepositoryState itemDetail;
        if (Intrinsics.areEqual(selectedPlan, "yearly_trial_pro")) {
             itemDetail = (RepositoryState) yearlyTrialState.getValue();
        } else if (Intrinsics.areEqual(selectedPlan, "monthly_pro")) {
             itemDetail = (RepositoryState) monthlyState.getValue();
        } else {
            itemDetail = (RepositoryState) weeklyState.getValue();
        }
        android.util.Log.d("productDetail", "buyPremium: " + itemDetail);

        // Every early return here leaves the UI unchanged: no state is set and no dialog appears.
        if (!(itemDetail instanceof DataState)) return;
        ProductInfo item = (ProductInfo) ((DataState) itemDetail).data;
        if (item == null) return;

        PremiumRepository repository = this.repository;

        BillingClientWrapper billing = repository.billing;

        List offer = item.offers;
        List flowParams = null;

        // The billing client's ProductDetails for this id is also required; without it nothing is
        // launched.
        ProductDetails it = repository.billing.productDetailsById.get(item.productId);
        if (it == null) return;

        if (offer != null && !offer.isEmpty()) {
            // Only the first offer is bought, even when the product lists several.
            OfferInfo offerObj = (OfferInfo) CollectionsKt.firstOrNull(offer);
            if (offerObj != null) {
                // The chosen offer's token goes with the product; an empty one is refused.
                String offerObject = offerObj.offerToken;
                if (TextUtils.isEmpty(offerObject)) {
                    throw new IllegalArgumentException("offerToken can not be empty");
                }
                flowParams = CollectionsKt.listOf(BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(it).setOfferToken(offerObject).build());
            }
        } else {
            PriceAmount childObj = item.oneTimePrice;
            if (childObj != null) {
                flowParams = CollectionsKt.listOf(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(it).build());
            } else {
                flowParams = null;
            }
        }

        // This is reached when no offer is found, or when there are no offers and no one-time
        // price; nothing is launched.
        if (flowParams == null) {
            Log.e("Billing", "Không tìm thấy thông tin sản phẩm");
            return;
        }
        // One product goes into each billing flow, and the call's return value is not used.
        billing.getClient().launchBillingFlow(activity, BillingFlowParams.newBuilder().setProductDetailsParamsList(flowParams).build());
    }

}
