package app.premium;

import purchase.BillingFlowParams;

import params.ParamsBuilder;

import launch.BuildersKt;

import app.coroutine.UiCoroutine;

import support.UpdateParams;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModel;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.internal.measurement.c2_2;
import com.google.android.gms.internal.play_billing.q_2;

import flow.StateFlowImpl;

import app.ui.CollectionsKt;

import callbacks.Callback;

import billingapi.ProductDetails;
import billingapi.ProductDetailsParams;

import billing.BillingClientWrapper;

import data.PremiumRepository;

import kotlin.jvm.internal.Intrinsics;

import products.OfferInfo;
import products.PriceAmount;
import products.PricingPhase;
import products.ProductInfo;
import products.PurchaseInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds product and purchase state for the premium screen. It registers as a billing listener when
 * built and unregisters in f.
 */
public final class PremiumViewModel extends ViewModel implements Callback {
    public final PremiumRepository repository;
    public final StateFlowImpl repositoryState;
    public final StateFlowImpl yearlyTrialState;
    public final StateFlowImpl monthlyState;
    public final StateFlowImpl weeklyState;
    public String selectedPlan;

    public final StateFlowImpl uiState;
    public final StateFlowImpl uiStateView;


    public PremiumViewModel(PremiumRepository repository) {
        super();
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
        this.repositoryState = repository.productsState;

        // Weekly is the default, so buying without picking a plan uses the weekly product.
        this.selectedPlan = "weekly_pro";

        this.uiState = new StateFlowImpl(IdleState.INSTANCE);
        // Both fields refer to the same flow object.
        this.uiStateView = uiState;
        RepositoryState getInitial = InitialState.INSTANCE;
        // Each per-plan state starts Initial, and buyPremium does nothing until that plan holds a
        // DataState.
        this.yearlyTrialState = new StateFlowImpl(getInitial);
        this.monthlyState = new StateFlowImpl(getInitial);
        this.weeklyState = new StateFlowImpl(getInitial);

        // Added here and removed in f. Without the removal, the billing wrapper would keep calling
        // this view model.
        repository.billing.listeners.add(this);

        BuildersKt.k(ViewModelKt.getViewModelScope(this), null, new UiCoroutine(this, null, 3), 3);
    }

    /**
     * When c2_2.p accepts the id, the price is the formattedPrice of the phase CollectionsKt.O
     * picks from the offer it picks. Otherwise the one-time price is used. Any null along the way
     * gives "unknown".
     */
    public static String formatPrice(ProductInfo it) {
        String result;
        List skuDetails =PremiumSkus.skus;
        if (c2_2.p(it.productId)) {
            List detailsSub = it.offers;
            OfferInfo firstOffer = detailsSub != null ? (OfferInfo) CollectionsKt.O(detailsSub) : null;
            PricingPhase pPhase = firstOffer != null ? (PricingPhase) CollectionsKt.O(firstOffer.pricingPhases) : null;
            result = pPhase != null ? pPhase.formattedPrice : null;
        } else {
            PriceAmount d = it.oneTimePrice;
            // Integer division drops the fraction: 4990000 micros in USD gives "4 USD".
            result = d != null ? d.priceMicros / 1000000 + " " + d.currencyCode : null;
        }
        return result == null ? "unknown" : result;
    }

    @Override
    public void onIndexChanged(int k) {
        // Every code except 1 becomes an ErrorState carrying that code; code 1 emits nothing.
        if (k != 1){
            ErrorState error = new ErrorState(k);
            this.uiState.H(null, error);
        }

    }

    @Override
    public final void f() {
        BillingClientWrapper billing = this.repository.billing;
        billing.listeners.remove(this);
    }

    @Override
    public void onResult(PurchaseInfo object) {
        // Every purchase result is published as a SuccessState.
        SuccessState success = new SuccessState(object);
        this.uiState.H(null, success);
    }

    public final void buyPremium(Activity activity) {
        RepositoryState itemDetail;
        // Any selectedPlan other than the yearly or monthly id uses the weekly state.
        if (Intrinsics.areEqual(selectedPlan, "yearly_trial_pro")) {
             itemDetail = (RepositoryState) yearlyTrialState.F();
        } else if (Intrinsics.areEqual(selectedPlan, "monthly_pro")) {
             itemDetail = (RepositoryState) monthlyState.F();
        } else {
            itemDetail = (RepositoryState) weeklyState.F();
        }
        android.util.Log.d("productDetail", "buyPremium: " + itemDetail);

        // The method returns silently if the plan's data is not loaded, or if the billing wrapper
        // has no ProductDetails cached for the id.
        if (!(itemDetail instanceof DataState)) return;
        ProductInfo item = (ProductInfo) ((DataState) itemDetail).data;
        if (item == null) return;

        PremiumRepository repository = this.repository;

        BillingClientWrapper billing = repository.billing;

        List offer = item.offers;
        List flowParams = null;

        ProductDetails it = (ProductDetails) repository.billing.productDetailsById.get(item.productId);
        if (it == null) return;

        // Products with offers take the path that requires an offer token. An empty token throws
        // IllegalArgumentException out of this method. Products without offers go through the
        // one-time price path.
        if (offer != null && !offer.isEmpty()) {
            OfferInfo offerObj = (OfferInfo) CollectionsKt.K(offer);
            if (offerObj != null) {
                ParamsBuilder builder = new ParamsBuilder(24, false);
                builder.productDetails = it;
                if (it.a() != null) {
                    it.a().getClass();
                    String offerToken = it.a().d;
                    if (offerToken != null) {
                        builder.offerToken = offerToken;
                    }
                }

                // The chosen offer's token replaces any token taken from it.a().
                String offerObject = offerObj.offerToken;
                if (TextUtils.isEmpty(offerObject)) {
                    throw new IllegalArgumentException("offerToken can not be empty");
                } else {
                    builder.offerToken = offerObject;
                    if ((ProductDetails) builder.productDetails == null) {
                        throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
                    } else {
                        flowParams = c2_2.q(new ProductDetailsParams(builder));
                    }
                }
            }
        } else  {
            PriceAmount childObj = item.oneTimePrice;
            if (childObj != null) {
                ParamsBuilder builder = new ParamsBuilder(24, false);
                builder.productDetails = it;
                if (it.a() != null) {
                    it.a().getClass();
                    String offerToken = it.a().d;
                    if (offerToken != null) {
                        builder.offerToken = offerToken;
                    }
                }
                if ((ProductDetails) builder.productDetails == null) {
                    throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
                } else {
                    flowParams = c2_2.q(new ProductDetailsParams(builder));
                }
            } else {
                flowParams = null;
            }
        }

        // This is reached when CollectionsKt.K yields no offer, or when there are no offers and no
        // one-time price; nothing is launched.
        if (flowParams == null) {
            Log.e("Billing", "Không tìm thấy thông tin sản phẩm");
            return;
        }

        ArrayList productDetailsParamsList = new ArrayList(flowParams);
        boolean paramsList2Empty = productDetailsParamsList.isEmpty();

        if (productDetailsParamsList.isEmpty()) {
            throw new IllegalArgumentException("Details of the products must be provided.");
        }

        int listSize = productDetailsParamsList.size();

        for(int e = 0; e < listSize; ++e) {
            Object param = productDetailsParamsList.get(e);
            if ((ProductDetailsParams) param == null) {
                throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
            }
        }
        BillingFlowParams flow = new BillingFlowParams();
        flow.y = !paramsList2Empty && !((ProductDetailsParams)productDetailsParamsList.get(0)).a.b.optString("packageName").isEmpty();


        boolean oldSkuSet = !(TextUtils.isEmpty(null) && TextUtils.isEmpty(null));
        boolean oldPurchaseTokenSet = TextUtils.isEmpty(null);
        if (oldSkuSet && !oldPurchaseTokenSet) {
            throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
        } else {
            flow.z = new UpdateParams();
            flow.B = new ArrayList();
            flow.A = q_2.j(productDetailsParamsList);
            billing.getClient().launchBillingFlow(activity, flow);
        }
    }

}
