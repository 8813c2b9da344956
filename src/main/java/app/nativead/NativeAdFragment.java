/*
 * Fragment that shows the native ad for one AdPosition taken from its arguments. The constructor
 * sets up two lazies: a NativeAdViewModel scoped through this fragment, and the placement.
 * setupContent looks up that placement's LiveData in the view model and passes its updates to
 * CallbackFunction(3, this) through a LiveDataObserver. createBinding inflates the layout and
 * checks that each required view exists. onContentReady attaches the card's click listener, and
 * restoreState installs the insets listener on the root.
 */
package app.nativead;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Reflection;

import androidx.core.view.ViewCompat;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.lifecycle.MutableLiveData;

import app.placement.AdPosition;

import com.airbnb.lottie.LottieAnimationView;
import com.dalravik.noisereduser.removenoise.common.component.ads.native_ad.FullScreenNativeAdView;
import com.google.android.gms.ads.nativead.NativeAd;

import app.databinding.NativeAdBinding;

import app.dispatch.LiveDataObserver;
import app.dispatch.MultiClickListener;


import androidx.lifecycle.LifecycleOwner;


import app.ui.CallbackFunction;
import com.dalravik.noisereduser.removenoise.manipulation.R;

public final class NativeAdFragment extends HiltFragmentBase<NativeAdBinding> {
    public boolean adLoaded;
    /**
     * Resolved on first use. requireArguments throws IllegalStateException when there are no
     * arguments. A missing key gives valueOf(null), which throws NullPointerException, and an
     * unknown name throws IllegalArgumentException.
     */
    public final kotlin.Lazy adClickLazy;
    public NativeAd fullScreenAd;
    /**
     * Resolved on first getValue, through the store, extras and factory producers passed to
     * createViewModelLazy below.
     */
    public final kotlin.Lazy viewModelLazy;

    public NativeAdFragment() {
        SwitchSupplierLambda ownerProducer = new SwitchSupplierLambda(0, this);
        SwitchSupplierLambda storeOwnerProducer = new SwitchSupplierLambda(1, ownerProducer);
        // The owner comes through two suppliers. Selector 0 yields this fragment, and selector 1
        // casts that result to ViewModelStoreOwner.
        kotlin.Lazy ownerLazy = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, storeOwnerProducer);
        // ViewModelOwnerLambda selector 0 supplies the view-model store and selector 1 the creation extras.
        // ViewModelFactoryLambda selector 0 supplies the factory, falling back to this fragment's
        // default factory.
        this.viewModelLazy = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(NativeAdViewModel.class), new ViewModelOwnerLambda(ownerLazy, 0), new ViewModelOwnerLambda(ownerLazy, 1), new ViewModelFactoryLambda(0, this, ownerLazy));
        // The placement comes from the "native_ad_position" argument.
        this.adClickLazy = kotlin.LazyKt.lazy(() -> AdPosition.valueOf(requireArguments().getString("native_ad_position")));
    }

    @Override
    public final void setupContent() {
        // getAdState never returns null. For a position with no entry it returns a new, unstored
        // LiveData that no update ever reaches.
        MutableLiveData adData = ((NativeAdViewModel) this.viewModelLazy.getValue()).getAdState((AdPosition) this.adClickLazy.getValue());
        // The view lifecycle owner ends the observation when the view is destroyed, even while the
        // fragment itself stays alive.
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        CallbackFunction callbackFunction = new CallbackFunction(3, this);
        adData.observe(viewLifecycleOwner, new LiveDataObserver(callbackFunction, 5));
    }

    @Override
    public final Object createBinding() {
        // Inflated with a null parent and attach set to false, so the view is returned detached
        // for the binding to own.
        View viewInflate = getLayoutInflater().inflate(R.layout.fragment_native_ad, null, false);
        // i tracks the ID of the first required view that is missing, for the error message.
        int i = R.id.cdAd;
        CardView cdAd = (CardView) ViewBindings.findChildViewById(viewInflate, R.id.cdAd);
        if (cdAd != null) {
            FullScreenNativeAdView nativeAdView = (FullScreenNativeAdView) ViewBindings.findChildViewById(viewInflate, 2131362159);
            if (nativeAdView != null) {
                ImageView nativeAdImage = (ImageView) ViewBindings.findChildViewById(viewInflate, 2131362234);
                if (nativeAdImage != null) {
                    Guideline guideline = (Guideline) ViewBindings.findChildViewById(viewInflate, 2131362273);
                    if (guideline != null) {
                        // The remaining checks run in order and stop at the first missing view.
                        // For example, when cdAd is found but the nativeAdView ID is absent, i
                        // takes that ID and the exception names it.
                        LinearLayout adCard = (LinearLayout) ViewBindings.findChildViewById(viewInflate, R.id.loadingLayout);
                        if (adCard != null) {
                            // The root view itself must be a ConstraintLayout. The binding exposes
                            // it as rootLayout.
                            ConstraintLayout adContent = (ConstraintLayout) viewInflate;
                            LottieAnimationView adPlaceholder = (LottieAnimationView) ViewBindings.findChildViewById(viewInflate, 2131362617);
                            if (adPlaceholder != null) {
                                // The image, guideline and animation views must exist, but they
                                // are not passed to the binding.
                                return new NativeAdBinding(adContent, cdAd, nativeAdView, adCard);
                            }
                            i = 2131362617;
                        } else {
                            i = R.id.loadingLayout;
                        }
                    } else {
                        i = 2131362273;
                    }
                } else {
                    i = 2131362234;
                }
            } else {
                i = 2131362159;
            }
        }
        String resName = viewInflate.getResources().getResourceName(i);
        // A missing view is reported as a NullPointerException carrying the resource name from
        // getResourceName.
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }

    @Override
    public final void onContentReady() {
        getBinding().cdAd.setOnClickListener(new MultiClickListener(12, this));
    }

    @Override
    public final void restoreState(Bundle unused) {
        // The padding is read before the listener is installed, so the base values are the
        // layout's own padding. If this ran after insets had been applied, the captured base would
        // already include them.
        int nativeAdContentTopPadding = getBinding().rootLayout.getPaddingTop();
        int nativeAdContentBottomPadding = getBinding().rootLayout.getPaddingBottom();
        int nativeAdContentLeftPadding = getBinding().rootLayout.getPaddingLeft();
        int nativeAdContentRightPadding = getBinding().rootLayout.getPaddingRight();
        ConstraintLayout nativeAdContent = getBinding().rootLayout;
        InsetsPaddingListener insetsListener = new InsetsPaddingListener(nativeAdContentLeftPadding, nativeAdContentTopPadding, nativeAdContentRightPadding, nativeAdContentBottomPadding);
        // ViewCompat replaces any insets listener already set on the root view.
        ViewCompat.setOnApplyWindowInsetsListener(nativeAdContent, insetsListener);
    }
}
