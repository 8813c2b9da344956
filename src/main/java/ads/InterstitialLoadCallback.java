package ads;

import adcallbacks.LoadCallback;

import adformats.FullScreenAd;

import adsdk.LoadFailure;

import kotlin.jvm.internal.Intrinsics;

import app.view.ViewUtils;

import com.google.android.gms.internal.ads.Sb;

/**
 * Handles the load result for the id at index in the owner's list. A failure moves on to index +
 * 1.
 */
public final class InterstitialLoadCallback extends LoadCallback {
    public final int index;
    public final InterstitialAdLoader owner;

    public InterstitialLoadCallback(InterstitialAdLoader adLoader, int index) {
        this.owner = adLoader;
        this.index = index;
    }

    @Override // LoadCallback
    public final void onAdFailedToLoad(LoadFailure error) {
        this.owner.loadAdAt(this.index + 1);
    }

    @Override // LoadCallback
    public final void onAdLoaded(Object obj) {
        FullScreenAd ad = (FullScreenAd) obj;
        Intrinsics.checkNotNullParameter(ad, "ad");
        InterstitialAdLoader adLoader = this.owner;
        adLoader.interstitialAd = (Sb) ad;
        ViewUtils.prepare(ad);
        // Success resets the failure count used for throttling and ends the loading chain.
        adLoader.retryCounter.attempts = 0;
        adLoader.loading = false;
    }
}
