/*
 * Holds a single splash interstitial and loads it from an id list, one id per call, starting at
 * adIndex. InterstitialLoadListener advances adIndex on failure and stores the ad on success.
 */
package ads;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import kotlin.collections.CollectionsKt;

import android.content.Context;
import android.util.Log;

import consent.info.ConsentInfoHolder;

import java.util.List;

public final class SplashInterstitialManager {
    public final ConsentInfoHolder connectivity;
    public final Context context;

    public final List adIds;

    public SplashInterstitialManager(Context context, List adIds) {
        this.context = context;
        this.adIds = adIds;
        this.connectivity = ConsentInfoHolder.getInstance(context);
    }

    /**
     * The load listener advances this and AdTimerCallback resets it to 0 after a close; it must
     * index into adIds.
     */
    public int adIndex;
    public boolean loading;
    public InterstitialAd interstitialAd;

    public final void loadAd() {
        // No request is made when consent disallows ads, an ad is already held, or a load is
        // running; an empty id list is an error.
        if (connectivity.consentInformation.canRequestAds()) {
            if (this.interstitialAd != null) {
                return;
            }
            if (!this.loading) {
                List list = this.adIds;
                if (list.isEmpty()) {
                    throw new IllegalStateException("Interstitial ad ids are not set");
                }
                String adId = (String) list.get(this.adIndex);
                Log.d("log_id_inter_splash", "loadAd: " + adId);
                this.loading = true;
                AdRequest request = new AdRequest.Builder().build();
                Log.d("log_id_inter_splash", "index: " + this.adIndex + " ---  " + CollectionsKt.getLastIndex(list));
                InterstitialLoadListener callback = new InterstitialLoadListener(this);
                InterstitialAd.load(this.context, adId, request, callback);
            }
        }
    }
}
