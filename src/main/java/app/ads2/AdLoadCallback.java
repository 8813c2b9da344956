/*
 * Receives the result of one app-open ad load started by InterstitialAdManager.load() and writes
 * it back into that manager's fields. A failure raises the retry failure count and stamps the
 * wall-clock failure time. A success stores the ad and resets the failure count to zero. Both
 * paths clear the loading flag, so the next load() is no longer stopped at reason=isLoading_true.
 */
package app.ads2;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import android.os.SystemClock;
import android.util.Log;

import app.retry.RetryState;
import app.view.ViewUtils;

public final class AdLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final InterstitialAdManager manager;

    public AdLoadCallback(final InterstitialAdManager iam) {
        manager = iam;
    }

    @Override
    public void onAdFailedToLoad(final LoadAdError adError) {
        Log.e("OpexxxxxnAd", "load:onAdFailedToLoad t=" + SystemClock.elapsedRealtime() + " code=" + adError.getCode() + " msg=" + adError.getMessage() + " cause=" + adError.getCause());
        final InterstitialAdManager iam = manager;
        final RetryState retryState = iam.retryState;
        retryState.failCount++;
        retryState.lastFailTime = System.currentTimeMillis();
        iam.loading = false;
        InterstitialAdManager.logEvent(iam, "load:done", null, "result=fail", 2);
    }

    @Override
    public void onAdLoaded(final AppOpenAd loadedAd) {
        Log.d("OpexxxxxnAd", "load:onAdLoaded t=" + SystemClock.elapsedRealtime() + " " + InterstitialAdManager.describeAd(loadedAd));
        ViewUtils.registerLoadedAd(loadedAd);
        final InterstitialAdManager iam = manager;
        // While loadedAd stays non-null, later load() calls stop at reason=adAlreadyReady.
        iam.loadedAd = loadedAd;
        iam.retryState.failCount = 0;
        iam.loading = false;
        InterstitialAdManager.logEvent(iam, "load:done", null, "result=success loaded=" + InterstitialAdManager.describeAd(loadedAd), 2);
    }
}
