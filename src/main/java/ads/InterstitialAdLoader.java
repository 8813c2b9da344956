/*
 * Loads one interstitial ad by trying ad unit ids in order. loadIfReady starts a round at index 0,
 * each InterstitialLoadCallback failure calls loadAdAt with the next index, and a success stores
 * the ad and resets the retry count.
 */
package ads;

import app.retry.RetryState;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.Job;
import loadrules.LoadCondition;

import android.content.Context;

import app.ads.AdGapCheck;

import consent.info.ConsentInfoHolder;

import java.util.List;

public final class InterstitialAdLoader {
    public final ConsentInfoHolder connectivity;
    public final Context context;
    public InterstitialAd interstitialAd;
    public boolean loading;
    public AdGapCheck retryPolicy;
    public long lastLoadTime;
    public Job pendingAd;
    public final RetryState retryCounter;
    public LoadCondition loadCondition;

    public InterstitialAdLoader(Context context) {
        this.context = context;
        this.retryCounter = new RetryState();
        this.connectivity = ConsentInfoHolder.getInstance(context);
    }

    /**
     * Starts empty and must be replaced before loading; with no ids, a round fails at once in
     * loadAdAt.
     */
    public List adIds = CollectionsKt.emptyList();

    public final void loadIfReady() {
        boolean ready;
        // A round starts only when consent allows ad requests, no ad is cached, no round is
        // running, the retry counter is not delaying, and pendingAd is null or no longer active.
        if (connectivity.consentInformation.canRequestAds() && this.interstitialAd == null && !this.loading) {
            if (this.retryCounter.isDelaying()) {
                ready = false;
            } else {
                Job gate = this.pendingAd;
                ready = gate != null ? !gate.isActive() : true;
            }
        } else {
            ready = false;
        }
        if (!ready) {
            return;
        }
        this.loading = true;
        loadAdAt(0);
    }

    public final void loadAdAt(int index) {
        // All ids tried: record the failed round
        if (index >= this.adIds.size()) {
            this.loading = false;
            RetryState counter = this.retryCounter;
            // Example: with three ids that all fail, the calls go 0, 1, 2, then 3 reaches here and
            // failCount rises by one.
            counter.failCount++;
            counter.lastFailTime = System.currentTimeMillis();
            return;
        }
        String adId = (String) this.adIds.get(index);
        AdRequest request = new AdRequest.Builder().build();
        InterstitialLoadCallback interstitialLoadCallback = new InterstitialLoadCallback(this, index);
        InterstitialAd.load(this.context, adId, request, interstitialLoadCallback);
    }
}
