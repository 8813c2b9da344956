// Stand-in for Google Mobile Ads (an ad service that cannot run here).
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

/** A banner slot: every load ends in no fill, so the app's no-banner path runs. */
public class AdView extends FrameLayout {
    private AdListener adListener;
    private AdSize adSize;
    private String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdSize getAdSize() {
        return this.adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        LoadAdError.noFill("banner", this.adUnitId, error -> {
            if (this.adListener != null) {
                this.adListener.onAdFailedToLoad(error);
            }
        });
    }

    public void destroy() {
        this.adListener = null;
    }
}
