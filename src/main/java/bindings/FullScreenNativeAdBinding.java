/*
 * Holds the views of the full-screen native ad layout: the texts, icon, media, call-to-action card
 * and the ad view.
 */
package bindings;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import androidx.viewbinding.ViewBinding;

/** Binding of layout layout_full_screen_native_ad. */
public final class FullScreenNativeAdBinding implements ViewBinding {
    public final NativeAdView rootView;
    public final AppCompatTextView headline;
    public final AppCompatTextView body;
    /**
     * The card wraps the call-to-action text and is kept in its own field, so the card and the
     * text can be reached apart.
     */
    public final CardView callToActionCard;
    public final AppCompatTextView callToAction;
    public final AppCompatImageView icon;
    public final MediaView media;
    /**
     * Passed apart from rootView, so the caller decides whether both fields hold the same view.
     */
    public final NativeAdView nativeAdView;

    public FullScreenNativeAdBinding(NativeAdView rootView, AppCompatTextView headline, AppCompatTextView body, CardView callToActionCard, AppCompatTextView callToAction, AppCompatImageView icon, MediaView media, NativeAdView nativeAdView) {
        this.rootView = rootView;
        this.headline = headline;
        this.body = body;
        this.callToActionCard = callToActionCard;
        this.callToAction = callToAction;
        this.icon = icon;
        this.media = media;
        this.nativeAdView = nativeAdView;
    }

    @Override
    public NativeAdView getRoot() {
        return rootView;
    }
}
