package app.ads.base;

import kotlin.jvm.functions.Function1;

import app.nativead2.NativeAdListener;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Receives a native ad result and stores it only for the fragment request that asked for it.
 */
public final class NativeAdLoadCallback implements Function1 {
    public final BaseAdFragment owner;
    public final long requestId;

    public NativeAdLoadCallback(BaseAdFragment baseAdFragment, long requestId) {
        this.owner = baseAdFragment;
        this.requestId = requestId;
    }

    @Override
    public final Object invoke(Object obj) {
        NativeAd nativeAd = (NativeAd) obj;
        BaseAdFragment baseAdFragment = this.owner;
        // Only a still-attached fragment whose latest request matches this one may take the ad.
        if (!(baseAdFragment.isAdded() && baseAdFragment.getView() != null && this.requestId == baseAdFragment.adRequestId)) {
            if (nativeAd != null) {
                // Any ad that is not stored is destroyed.
                nativeAd.destroy();
            }
            return kotlin.Unit.INSTANCE;
        }
        NativeAdListener nativeAdListener = baseAdFragment.getNativeAdHolder();
        if (nativeAdListener == null) {
            if (nativeAd != null) {
                nativeAd.destroy();
            }
            return kotlin.Unit.INSTANCE;
        }
        // A null result means no ad: the holder is told, and the previously held ad is dropped
        // too.
        if (nativeAd == null) {
            nativeAdListener.onAdUnavailable();
            NativeAd previousAd = baseAdFragment.nativeAd;
            if (previousAd != null) {
                previousAd.destroy();
            }
            baseAdFragment.nativeAd = null;
            return kotlin.Unit.INSTANCE;
        }
        NativeAd previousAd = baseAdFragment.nativeAd;
        // The old ad is destroyed before being replaced, so the fragment holds at most one.
        if (previousAd != null) {
            previousAd.destroy();
        }
        baseAdFragment.nativeAd = nativeAd;
        nativeAdListener.onAdLoaded(nativeAd);
        return kotlin.Unit.INSTANCE;
    }
}
