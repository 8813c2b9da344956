// Stand-in for Google Mobile Ads (an ad service that cannot run here).
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    /** How the stand-in ends every load. */
    public final void failNoFill(String format, String adUnitId) {
        LoadAdError.noFill(format, adUnitId, this::onAdFailedToLoad);
    }
}
