/*
 * Holds the views of the big native ad layout, with the root and the ad view passed in separately.
 */
package bindings;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import androidx.viewbinding.ViewBinding;

/** Binding of layout layout_big_native_ad. */
public final class BigNativeAdBinding implements ViewBinding {
    public final NativeAdView rootView;
    public final AppCompatImageView adChoice;
    public final AppCompatTextView callToAction;
    public final AppCompatTextView headline;
    public final ShimmerFrameLayout shimmerContainer;
    public final MediaView media;
    /**
     * Kept apart from rootView, so code can use whichever of the two the caller passed, whether it
     * is the same view or not.
     */
    public final NativeAdView nativeAdView;
    /**
     * Stored as given; nothing in this class reads it.
     */
    public final int kind;

    public BigNativeAdBinding(NativeAdView rootView, AppCompatImageView adChoice, AppCompatTextView callToAction, AppCompatTextView headline, ShimmerFrameLayout shimmerContainer, MediaView media, NativeAdView nativeAdView, int kind) {
        this.rootView = rootView;
        this.adChoice = adChoice;
        this.callToAction = callToAction;
        this.headline = headline;
        this.shimmerContainer = shimmerContainer;
        this.media = media;
        this.nativeAdView = nativeAdView;
        this.kind = kind;
    }

    @Override
    public NativeAdView getRoot() {
        return rootView;
    }
}
