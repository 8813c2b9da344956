package app.ads2;

import H4.w_2;

import L4.l_2;

import android.os.SystemClock;
import android.util.Log;

import app.retry.RetryState;
import app.view.ViewUtils;

import com.google.android.gms.internal.ads.S7;

/**
 * Receives the load result for one manager. Both outcomes clear loading, so load() is no longer
 * blocked by isLoading afterwards.
 */
public final class AdLoadCallback extends N4.a_2 {
    public final InterstitialAdManager manager;

    public AdLoadCallback(final InterstitialAdManager iam) {
        manager = iam;
    }

    @Override
    public void c(final l_2 adError) {
        Log.e("OpexxxxxnAd", "load:onAdFailedToLoad t=" + SystemClock.elapsedRealtime() + " code=" + adError.b + " msg=" + ((String)adError.c) + " cause=" + ((w_2)adError.e));
        final InterstitialAdManager iam = manager;
        final RetryState retryState = iam.retryState;
        // The count keeps growing across consecutive failures and goes back to 0 only after a
        // successful load.
        retryState.failCount++;
        retryState.lastFailTime = System.currentTimeMillis();
        iam.loading = false;
        InterstitialAdManager.logEvent(iam, "load:done", null, "result=fail", 2);
    }

    @Override
    public void f(final Object o) {
        final S7 loadedAd = (S7)o;
        Log.d("OpexxxxxnAd", "load:onAdLoaded t=" + SystemClock.elapsedRealtime() + " " + InterstitialAdManager.describeAd(loadedAd));
        ViewUtils.registerLoadedAd(loadedAd);
        final InterstitialAdManager iam = manager;
        // While loadedAd is set, load() stops with adAlreadyReady.
        iam.loadedAd = loadedAd;
        iam.retryState.failCount = 0;
        iam.loading = false;
        InterstitialAdManager.logEvent(iam, "load:done", null, "result=success loaded=" + InterstitialAdManager.describeAd(loadedAd), 2);
    }
}
