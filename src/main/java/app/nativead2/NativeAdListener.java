/*
 * Callbacks for a view that receives a native ad or none.
 */
package app.nativead2;

import com.google.android.gms.ads.nativead.NativeAd;

public interface NativeAdListener {
   void onAdLoaded(NativeAd loadedAd);

   void onAdUnavailable();

   boolean getShouldShowAd();
}
