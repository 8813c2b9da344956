package ads;

import adformats.FullScreenAd;

import adsdk.RequestOptions;
import adsdk.RequestSpec;

import android.content.Context;

import app.ads.AdGapCheck;

import app.ui.EmptyLists;

import consent.info.ConsentInfoHolder;

import gate.AdGate;

import throttle.RetryCounter;

import com.google.android.gms.internal.ads.Sb;

import java.util.List;

/**
 * Loads one interstitial at a time, trying adIds in order and counting a failed round when all of
 * them fail.
 */
public final class InterstitialAdLoader {
    public final ConsentInfoHolder connectivity;
    public final Context context;
    public Sb interstitialAd;
    public boolean loading;
    public AdGapCheck retryPolicy;
    public long lastLoadTime;
    public AdGate pendingAd;
    public final RetryCounter retryCounter;

    public InterstitialAdLoader(Context context) {
        this.context = context;
        this.retryCounter = new RetryCounter();
        this.connectivity = ConsentInfoHolder.getInstance(context);
    }

    public List adIds = EmptyLists.EMPTY;

    public final void loadIfReady() {
        boolean ready;
        // Ready only when consent is granted, no ad is cached, no load is in flight, the retry
        // counter is not throttling, and pendingAd is absent or inactive.
        if (connectivity.consentInformation.canRequestAds() && this.interstitialAd == null && !this.loading) {
            if (this.retryCounter.isThrottled()) {
                ready = false;
            } else {
                AdGate gate = this.pendingAd;
                ready = gate != null ? !gate.status.isActive() : true;
            }
        } else {
            ready = false;
        }
        if (!ready) {
            return;
        }
        // loading stays true across the whole chain of ids, until a success or the last failure.
        this.loading = true;
        loadAdAt(0);
    }

    public final void loadAdAt(int index) {
        // All ids tried: record the failed round
        if (index >= this.adIds.size()) {
            this.loading = false;
            RetryCounter counter = this.retryCounter;
            counter.attempts++;
            counter.lastAttemptTime = System.currentTimeMillis();
            return;
        }
        String str = (String) this.adIds.get(index);
        RequestOptions options = new RequestOptions(3);
        RequestSpec request = new RequestSpec(options);
        InterstitialLoadCallback interstitialLoadCallback = new InterstitialLoadCallback(this, index);
        FullScreenAd.load(this.context, str, request, interstitialLoadCallback);
    }
}
