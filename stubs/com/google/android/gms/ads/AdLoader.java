// Stand-in for Google Mobile Ads (an ad service that cannot run here): loads end in no fill.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public class AdLoader {
    private final AdListener listener;
    private final String adUnitId;

    AdLoader(AdListener listener, String adUnitId) {
        this.listener = listener;
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        if (listener != null) {
            LoadAdError.noFill("native", adUnitId, listener::onAdFailedToLoad);
        }
    }

    public static class Builder {
        private AdListener listener;
        private final String adUnitId;

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        /**
         * The listener is dropped because no ad ever loads here, whereas the SDK calls it with
         * each loaded ad.
         */
        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener onLoaded) {
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(listener, adUnitId);
        }
    }
}
