package ads;

import adcallbacks.LoadCallback;

import adformats.FullScreenAd;

import adsdk.LoadFailure;

import kotlin.jvm.internal.Intrinsics;

import D7.k;

import android.util.Log;

import com.google.android.gms.internal.ads.Sb;

import app.view.ViewUtils;

/**
 * Splash loading walks adIds one at a time, moving adIndex forward after each failure.
 */
public final class InterstitialLoadListener extends LoadCallback {
    public final SplashInterstitialManager manager;

    public InterstitialLoadListener(SplashInterstitialManager splashInterstitialManager) {
        this.manager = splashInterstitialManager;
    }

    @Override // LoadCallback
    public final void onAdFailedToLoad(LoadFailure error) {
        Log.d("log_id_inter_splash", "onAdFailedToLoad: " + (String) error.message);
        SplashInterstitialManager splashInterstitialManager = this.manager;
        // Stop after the last id; otherwise try the next one
        if (splashInterstitialManager.adIndex >= k.G(splashInterstitialManager.adIds)) {
            // At the end, adIndex stays where it is and no further request is made.
            splashInterstitialManager.loading = false;
            return;
        }
        splashInterstitialManager.adIndex++;
        // loading must be cleared first, because loadAd does nothing while it is true.
        splashInterstitialManager.loading = false;
        splashInterstitialManager.loadAd();
    }

    @Override // LoadCallback
    public final void onAdLoaded(Object obj) {
        FullScreenAd ad = (FullScreenAd) obj;
        Intrinsics.checkNotNullParameter(ad, "ad");
        Log.d("log_id_inter_splash", "onAdLoaded");
        SplashInterstitialManager splashInterstitialManager = this.manager;
        splashInterstitialManager.interstitialAd = (Sb) ad;
        ViewUtils.prepare(ad);
        // adIndex is kept as is, so the next load reuses the id that succeeded.
        splashInterstitialManager.loading = false;
    }
}
