/*
 * Acts as one Kotlin no-argument callback whose effect depends on the kind passed at construction:
 * kinds 0 and 1 navigate back from the home fragment, kind 2 hides its native ad view, kind 3
 * builds the video adapter, and any other kind builds the category adapter. HomeFragment uses it
 * as both a lazy initializer and a listener, and HomeEventListener hands it to
 * showInterstitialThen.
 */
package app.home;


import home.HomeViewModel;
import android.content.Context;

import com.dalravik.noisereduser.removenoise.common.component.ads.native_ad.BigNativeAdView2;

import app.adapters.VideoItemFragment;
import app.adapters.VideoViewHolderFragment;
import app.navigation.FragmentNavigator;
import app.view.ViewUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

// Handles the home screen's no-argument callbacks and adapter creation, selected by kind.
public final class AdapterFactory implements Function0 {
    /**
     * Fixed at construction; HomeFragment uses kinds 2, 3 and 4, and HomeEventListener uses kinds
     * 0 and 1.
     */
    public final int kind;
    public final HomeFragment fragment;

    public AdapterFactory(HomeFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                FragmentNavigator.navigateBack(this.fragment);
                return Unit.INSTANCE;
            case 1:
                FragmentNavigator.navigateBack(this.fragment);
                return Unit.INSTANCE;
            case 2: {
                // Runs when the ad view's collapse listener fires, as wired in
                // HomeFragment.onContentReady; the null check throws if the binding lacks the
                // view.
                BigNativeAdView2 adView = this.fragment.getBinding().bigNativeAdView;
                Intrinsics.checkNotNullExpressionValue(adView, "bigNativeAdView");
                ViewUtils.hide(adView);
                return Unit.INSTANCE;
            }
            case 3: {
                HomeFragment fragment = this.fragment;
                HomeViewModel viewModel = fragment.getHomeViewModel();
                // requireContext throws if the fragment is not attached, so the video adapter lazy
                // must first be read after attachment.
                Context context = fragment.requireContext();
                return new VideoViewHolderFragment(viewModel, context);
            }
            default:
                this.fragment.getHomeViewModel();
                return new VideoItemFragment();
        }
    }
}
