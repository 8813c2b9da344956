/*
 * Flow collector for the premium screen, whose kind, fixed at construction, picks which of two
 * state streams it renders. Kind 0 takes RepositoryState values: loading or an empty product list
 * shows textView14 and hides the billing layout, while a non-empty list shows the billing layout
 * and fills the weekly, yearly trial and monthly price texts via PremiumViewModel.formatPrice. Any
 * other kind takes PurchaseState values and shows an error dialog, or a success dialog followed by
 * activity.onPurchased. Both branches return Unit and throw NoWhenBranchMatchedException for a
 * state subclass they do not know.
 */
package app.premium;

import android.util.Log;
import android.widget.TextView;

import com.dalravik.noisereduser.removenoise.manipulation.R;
import com.dalravik.noisereduser.removenoise.manipulation.feature.premium.PremiumActivity;

import java.util.List;

import androidx.fragment.app.FragmentManager;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;

import products.ProductInfo;

import app.view.ViewUtils;

import databinding.ErrorDialogBinding;
import databinding.SuccessDialogBinding;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;
import kotlin.NoWhenBranchMatchedException;

import app.ads.base.BindingDialogFragment;

import dialogs.ErrorDialogFragment;
import dialogs.SuccessDialogFragment;

public final class PremiumStateObserver implements FlowCollector {
    /**
     * 0 selects the product-state branch; every other value treats the emitted value as a
     * PurchaseState.
     */
    public final int kind;

    public final PremiumActivity activity;

    public PremiumStateObserver(PremiumActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        PremiumActivity activity = this.activity;

        switch (kind) {
            case 0:
                RepositoryState state = (RepositoryState) value;
                android.util.Log.d("log_premium", "initObserver: " + state);
                if (state instanceof DataState) {
                    Object data = ((DataState) state).data;
                    // The list must hold ProductInfo items, since each is cast to it when
                    // searched.
                    List skuDetails = (List) data;
                    // An empty list is shown the same way as loading: the message text stays and
                    // the billing layout is hidden.
                    if (skuDetails.isEmpty()) {
                        ViewUtils.show(activity.getBinding().textView14);
                        ViewUtils.hide(activity.getBinding().layoutBilling);
                        ViewUtils.hide(activity.getBinding().textView17);
                        ViewUtils.hide(activity.getBinding().layoutError);
                        ViewUtils.show(activity.getBinding().llTerm);
                    } else {
                        // Data arriving hides textView17, the view shown by the restore click, and
                        // the error layout.
                        ViewUtils.hide(activity.getBinding().textView14);
                        ViewUtils.show(activity.getBinding().layoutBilling);
                        ViewUtils.show(activity.getBinding().llTerm);
                        ViewUtils.hide(activity.getBinding().textView17);
                        ViewUtils.hide(activity.getBinding().layoutError);
                        // Each plan's product is found by a linear search on its id. The flag found
                        // records a match, because element holds the last item visited even when
                        // nothing matched.
                        Iterable products = (Iterable) data;
                        Object element = null;
                        boolean found = false;
                        for (Object item : products) {
                            element = item;
                            if (Intrinsics.areEqual(((ProductInfo) element).productId, "weekly_pro")) {
                                found = true;
                                break;
                            }
                        }
                        // With no weekly match, detail is null and the weekly price text keeps
                        // whatever it showed before.
                        Object detail = found ? element : null;
                        if (detail != null) {
                            TextView textView = activity.getBinding().tvWeekPrice;
                            activity.getViewModel();
                            String price = activity.getString(R.string.weekly_sub, PremiumViewModel.formatPrice((ProductInfo) detail));
                            textView.setText(price);
                        }

                        // found is reset before each search; element needs no reset because a
                        // match is only trusted through found.
                        found = false;
                        // Each search stops at the first match, so with duplicate ids the earliest
                        // product in the list wins.
                        for (Object item : products) {
                            element = item;
                            if (Intrinsics.areEqual(((ProductInfo) element).productId, "yearly_trial_pro")) {
                                found = true;
                                break;
                            }
                        }
                        detail = found ? element : null;
                        if (detail != null) {
                            TextView textView2 = activity.getBinding().tvWeekPriceY;
                            activity.getViewModel();
                            String string = activity.getString(R.string.yearly_trial, PremiumViewModel.formatPrice((ProductInfo) detail));
                            textView2.setText(string);

                            // The yearly trial price is written to both tvWeekPriceY and view6
                            // with the same text.
                            TextView textView3 = activity.getBinding().view6;
                            activity.getViewModel();
                            String g0 = activity.getString(R.string.yearly_trial, PremiumViewModel.formatPrice((ProductInfo) detail));
                            textView3.setText(g0);
                        }

                        found = false;
                        for (Object item : products) {
                            element = item;
                            if (Intrinsics.areEqual(((ProductInfo) element).productId, "monthly_pro")) {
                                found = true;
                                break;
                            }
                        }
                        detail = found ? element : null;
                        if (detail != null) {
                            TextView textView4 = activity.getBinding().tvWeekPriceLine;
                            activity.getViewModel();
                            String h0 = activity.getString(R.string.monthly_sub, PremiumViewModel.formatPrice((ProductInfo) detail));
                            textView4.setText(h0);
                        }

                    }
                } else if (state instanceof LoadingState) {
                    ViewUtils.show(activity.getBinding().textView14);
                    ViewUtils.hide(activity.getBinding().layoutBilling);
                    ViewUtils.show(activity.getBinding().llTerm);
                    ViewUtils.hide(activity.getBinding().layoutError);
                    ViewUtils.hide(activity.getBinding().textView17);
                } else if (!Intrinsics.areEqual(state, InitialState.INSTANCE)) {
                    // Any RepositoryState other than the data, loading and initial states ends
                    // collection with this exception.
                    throw new NoWhenBranchMatchedException();
                }

                return Unit.INSTANCE;
            default:
                // Idle produces no dialog; it is the value the purchase flow starts from.
                PurchaseState event = (PurchaseState) value;
                if (event instanceof ErrorState) {
                    // A new dialog instance is shown each time, tagged by its class's simple name;
                    // the error code is not passed to it.
                    BindingDialogFragment<ErrorDialogBinding> dialog = new ErrorDialogFragment();
                    FragmentManager r = activity.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(r, "getSupportFragmentManager(...)");
                    dialog.show(r, ErrorDialogFragment.class.getSimpleName());
                } else if (!Intrinsics.areEqual(event, IdleState.INSTANCE)) {
                    if (event instanceof SuccessState) {
                        BindingDialogFragment<SuccessDialogBinding> finish = new SuccessDialogFragment();
                        FragmentManager p = activity.getSupportFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(p, "getSupportFragmentManager(...)");
                        finish.show(p, SuccessDialogFragment.class.getSimpleName());
                        // onPurchased is called right after the success dialog is shown, within
                        // the same emission.
                        activity.onPurchased();
                    } else {
                        throw new NoWhenBranchMatchedException();
                    }
                }

                return Unit.INSTANCE;
        }
    }
}
