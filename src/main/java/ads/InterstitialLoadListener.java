/*
 * Load callback for SplashInterstitialManager that walks its ad ids one at a time through the
 * manager's adIndex, stopping at the last id.
 */
package ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import android.util.Log;

import app.view.ViewUtils;

public final class InterstitialLoadListener extends InterstitialAdLoadCallback {
    public final SplashInterstitialManager manager;

    public InterstitialLoadListener(SplashInterstitialManager splashInterstitialManager) {
        this.manager = splashInterstitialManager;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        Log.d("log_id_inter_splash", "onAdFailedToLoad: " + error.getMessage());
        SplashInterstitialManager splashInterstitialManager = this.manager;
        // Stop after the last id; otherwise try the next one
        if (splashInterstitialManager.adIndex >= CollectionsKt.getLastIndex(splashInterstitialManager.adIds)) {
            splashInterstitialManager.loading = false;
            return;
        }
        // loading is cleared before loadAd because loadAd does nothing while it is true. Example:
        // with three ids, failures at 0 and 1 retry at 1 and 2, and a failure at 2 stops with
        // adIndex left at 2.
        splashInterstitialManager.adIndex++;
        splashInterstitialManager.loading = false;
        splashInterstitialManager.loadAd();
    }

    @Override
    public final void onAdLoaded(InterstitialAd ad) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        Log.d("log_id_inter_splash", "onAdLoaded");
        SplashInterstitialManager splashInterstitialManager = this.manager;
        splashInterstitialManager.interstitialAd = ad;
        ViewUtils.prepare(ad);
        // adIndex is not touched on success, so it stays at the id that loaded.
        splashInterstitialManager.loading = false;
    }
}
