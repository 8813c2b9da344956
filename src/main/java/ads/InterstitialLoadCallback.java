/*
 * Per-attempt load callback for InterstitialAdLoader that remembers the id index it was created
 * for, so a failure moves the loader on to index + 1.
 */
package ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import kotlin.jvm.internal.Intrinsics;

import app.view.ViewUtils;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final int index;
    public final InterstitialAdLoader owner;

    public InterstitialLoadCallback(InterstitialAdLoader adLoader, int index) {
        this.owner = adLoader;
        this.index = index;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        this.owner.loadAdAt(this.index + 1);
    }

    @Override
    public final void onAdLoaded(InterstitialAd ad) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        InterstitialAdLoader adLoader = this.owner;
        adLoader.interstitialAd = ad;
        ViewUtils.prepare(ad);
        // A success ends the round: failCount goes back to zero and loading is cleared so
        // loadIfReady can start again later.
        adLoader.retryCounter.failCount = 0;
        adLoader.loading = false;
    }
}
