/*
 * Shows a BigNativeAdView only when the view asks for an ad and an ad exists for its holder. Once
 * an ad has been taken from the holder's NativeAdLoader, it is cached in the NativeAdHolder and
 * reused by later binds.
 */
package app.nativead2;

import app.placement.AdPosition;
import app.view.ViewUtils;
import adholder.NativeAdHolder;

import com.dalravik.noisereduser.removenoise.common.component.ads.native_ad.BigNativeAdView;
import com.google.android.gms.ads.nativead.NativeAd;

public final class NativeAdBinder {

   public final NativeAdHolder adHolder;

   public final BigNativeAdView adView;

   public NativeAdBinder(NativeAdHolder adHolder, BigNativeAdView adView) {
      this.adHolder = adHolder;
      this.adView = adView;
   }

   public final void bind() {
      Object value;

      // The view's own flag wins: when it is false, the view is hidden and the loader is not
      // consulted at all.
      if (!adView.getShouldShowAd()) {
         ViewUtils.hide(adView);
         return;
      }

      if ((NativeAd) adHolder.nativeAd == null) {
         NativeAdLoader nativeAdLoader = adHolder.loader;
         AdPosition position = adHolder.position;
         NativeAd ad = nativeAdLoader.getAd(position);
         adHolder.nativeAd = ad;
      }

      value = adHolder.nativeAd;
      // A null here also covers getAd refusing through its show condition or having nothing
      // cached; the holder stays empty, so the next bind asks the loader again.
      if(value != null) {
         ViewUtils.show(adView);
         adView.onAdLoaded((NativeAd) value);
      } else {
         ViewUtils.hide(adView);
      }


   }
}
