package app.ads2;

import H4.w_2;

import L4.u_2;

import android.app.Activity;
import android.os.SystemClock;
import android.util.Log;

import ads.AdRepoState;

import com.google.android.gms.internal.ads.S7;

import d8.z_2;

/**
 * Full-screen events for one shown ad. These keep showState and AdRepoState.isAdShowing in
 * step, and canLoadAds() refuses to load while that flag is true.
 */
public final class FullScreenCallback extends u_2 {
    public final InterstitialAdManager manager;
    public final Activity activity;
    public final S7 ad;

    public FullScreenCallback(final InterstitialAdManager iam, final Activity activity, final S7 loadedAd) {
        manager = iam;
        this.activity = activity;
        ad = loadedAd;
    }
    @Override
    public void a() {
        Log.d("OpexxxxxnAd", "fs:onClicked t=" + SystemClock.elapsedRealtime() + " showing=" + InterstitialAdManager.describeAd(ad));
    }

    @Override
    public void b() {
        final InterstitialAdManager iam = manager;
        final z_2 showState = iam.showState;
        // Only a dismissal stamps lastDismissedAt. A failed show also returns to DISMISSED but
        // leaves the timestamp unchanged.
        showState.H(null, ShowState.DISMISSED);
        iam.lastDismissedAt = System.currentTimeMillis();
        AdRepoState.isAdShowing = false;
        final String string = "dismissed=" + InterstitialAdManager.describeAd(ad);
        iam.logState(activity, "fs:onDismissed", string);
    }

    @Override
    public void d(final w_2 adError) {
        final InterstitialAdManager iam = manager;
        final z_2 showState = iam.showState;
        // The flag is cleared on failure too; otherwise canLoadAds() would keep returning false
        // with nothing on screen.
        showState.H(null, ShowState.DISMISSED);
        AdRepoState.isAdShowing = false;
        Log.e("OpexxxxxnAd", "fs:onFailedToShow t=" + SystemClock.elapsedRealtime() + " errCode=" + adError.b + " msg=" + ((String)adError.c) + " domain=" + ((String)adError.d));
        final String string = "failed=" + InterstitialAdManager.describeAd(ad);
        iam.logState(activity, "fs:onFailed", string);
    }

    @Override
    public void e() {
        Log.d("OpexxxxxnAd", "fs:onImpression t=" + SystemClock.elapsedRealtime() + " showing=" + InterstitialAdManager.describeAd(ad));
    }

    @Override
    public void g() {
        final InterstitialAdManager iam = manager;
        final z_2 showState = iam.showState;
        // State and flag are set before logState, so the logged line already reads SHOWING.
        showState.H(null, ShowState.SHOWING);
        AdRepoState.isAdShowing = true;
        final String string = "showing=" + InterstitialAdManager.describeAd(ad);
        iam.logState(activity, "fs:onShowed", string);
    }
}
