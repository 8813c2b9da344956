/*
 * Holds the views of fragment_native_ad: a card holding a full-screen native ad view, and a
 * loading layout; it only stores the views it is given.
 */
package app.databinding;

import android.widget.LinearLayout;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.dalravik.noisereduser.removenoise.common.component.ads.native_ad.FullScreenNativeAdView;

import androidx.viewbinding.ViewBinding;

/** Binding of layout fragment_native_ad. */
public final class NativeAdBinding implements ViewBinding {
    /**
     * The root field is rootLayout here, and getRoot hands it out as the tree a host attaches.
     */
    public final ConstraintLayout rootLayout;
    public final CardView cdAd;
    public final FullScreenNativeAdView nativeAdView;
    public final LinearLayout loadingLayout;

    public NativeAdBinding(ConstraintLayout rootLayout, CardView cdAd, FullScreenNativeAdView nativeAdView, LinearLayout loadingLayout) {
        this.rootLayout = rootLayout;
        this.cdAd = cdAd;
        this.nativeAdView = nativeAdView;
        this.loadingLayout = loadingLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
