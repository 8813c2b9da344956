/*
 * Tracks the full-screen life of one app-open ad on one activity and mirrors each change into the
 * manager. A shown ad moves showState to SHOWING and sets isAdShowing. A dismissal or a failure to
 * show moves them back to DISMISSED and false. Only a dismissal stamps lastDismissedAt. Clicks and
 * impressions are only logged. Every state change is written before logState runs, so the logged
 * snapshot already shows the new state.
 */
package app.ads2;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;
import kotlinx.coroutines.flow.MutableStateFlow;

import android.app.Activity;
import android.os.SystemClock;
import android.util.Log;

import ads.AdRepoState;

/**
 * Full-screen events for one shown ad. These keep showState and AdRepoState.isAdShowing in
 * step, and canLoadAds() refuses to load while that flag is true.
 */
public final class FullScreenCallback extends FullScreenContentCallback {
    public final InterstitialAdManager manager;
    /**
     * Passed to logState, which logs its class name and its finishing and destroyed flags.
     */
    public final Activity activity;
    /**
     * Used only to identify this ad in log lines through describeAd.
     */
    public final AppOpenAd ad;

    public FullScreenCallback(final InterstitialAdManager iam, final Activity activity, final AppOpenAd loadedAd) {
        manager = iam;
        this.activity = activity;
        ad = loadedAd;
    }
    @Override
    public void onAdClicked() {
        Log.d("OpexxxxxnAd", "fs:onClicked t=" + SystemClock.elapsedRealtime() + " showing=" + InterstitialAdManager.describeAd(ad));
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        final InterstitialAdManager iam = manager;
        final MutableStateFlow showState = iam.showState;
        showState.setValue(ShowState.DISMISSED);
        // Wall-clock millis of the dismissal; a failed show leaves this unchanged.
        iam.lastDismissedAt = System.currentTimeMillis();
        AdRepoState.isAdShowing = false;
        final String string = "dismissed=" + InterstitialAdManager.describeAd(ad);
        iam.logState(activity, "fs:onDismissed", string);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(final AdError adError) {
        final InterstitialAdManager iam = manager;
        final MutableStateFlow showState = iam.showState;
        // A show that never started also returns to DISMISSED and clears isAdShowing, so
        // canLoadAds() is not left refusing.
        showState.setValue(ShowState.DISMISSED);
        AdRepoState.isAdShowing = false;
        Log.e("OpexxxxxnAd", "fs:onFailedToShow t=" + SystemClock.elapsedRealtime() + " errCode=" + adError.getCode() + " msg=" + adError.getMessage() + " domain=" + adError.getDomain());
        final String string = "failed=" + InterstitialAdManager.describeAd(ad);
        iam.logState(activity, "fs:onFailed", string);
    }

    @Override
    public void onAdImpression() {
        Log.d("OpexxxxxnAd", "fs:onImpression t=" + SystemClock.elapsedRealtime() + " showing=" + InterstitialAdManager.describeAd(ad));
    }

    @Override
    public void onAdShowedFullScreenContent() {
        final InterstitialAdManager iam = manager;
        final MutableStateFlow showState = iam.showState;
        showState.setValue(ShowState.SHOWING);
        // Set before logState so the logged repoFullScreen value already reads true.
        AdRepoState.isAdShowing = true;
        final String string = "showing=" + InterstitialAdManager.describeAd(ad);
        iam.logState(activity, "fs:onShowed", string);
    }
}
