package app.nativead2;

import app.placement.AdPosition;
import app.view.ViewUtils;
import app.work.WorkTaskExecutor;

import com.dalravik.noisereduser.removenoise.common.component.ads.native_ad.BigNativeAdView;
import com.google.android.gms.ads.nativead.NativeAd;

public final class NativeAdBinder {

   public final WorkTaskExecutor adHolder;

   public final BigNativeAdView adView;

   public NativeAdBinder(WorkTaskExecutor adHolder, BigNativeAdView adView) {
      this.adHolder = adHolder;
      this.adView = adView;
   }

   /**
    * Hides the view when it should not show an ad. The loader is asked only while no ad is cached,
    * so a cached ad is reused and a null result is retried on the next bind.
    */
   public final void bindAd() {
      Object value;

      if (!adView.getShouldShowAd()) {
         ViewUtils.hide(adView);
         return;
      }

      if ((NativeAd) adHolder.ad == null) {
         NativeAdLoader nativeAdLoader = (NativeAdLoader) adHolder.loader;
         AdPosition position = (AdPosition) adHolder.position;
         NativeAd ad = nativeAdLoader.getAd(position);
         adHolder.ad = ad;
      }

      value = adHolder.ad;
      if(value != null) {
         ViewUtils.show(adView);
         adView.onAdLoaded((NativeAd) value);
      } else {
         ViewUtils.hide(adView);
      }


   }
}
