/*
 * Shows a full-screen Google native ad whose assets each appear only when the ad supplies them.
 * The constructor inflates the full-screen layout and checks eight child ids in a fixed order. It
 * builds the binding from six of them plus the root and attaches the NativeAdView, or throws with
 * the first missing id. onAdLoaded shows the frame; for media, call to action, headline, icon and
 * body it either fills and registers the view or hides it, then binds the ad, while
 * onAdUnavailable hides the frame. Unlike the big ad views, this class has no shimmer handling and
 * no click listener.
 */
package com.dalravik.noisereduser.removenoise.common.component.ads.native_ad;

import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.MediaContent;

import bindings.FullScreenNativeAdBinding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;


import app.nativead2.NativeAdListener;

import app.view.ViewUtils;
import com.dalravik.noisereduser.removenoise.manipulation.R;

public final class FullScreenNativeAdView extends FrameLayout implements NativeAdListener {

    /**
     * Set true at the end of a successful constructor; only setShouldShowAd changes it afterwards.
     */
    public boolean shouldShowAd;

    @Override
    public boolean getShouldShowAd() {
        return this.shouldShowAd;
    }

    @Override
    public final void onAdLoaded(NativeAd nativeAd) {
        // Made visible again in case onAdUnavailable hid it for an earlier ad.
        ViewUtils.show(this);

       // With media content, the MediaView is filled, registered and shown; with none, it is
       // hidden and not registered for this ad.
       MediaContent mContent = nativeAd.getMediaContent();
        if(mContent != null) {
            this.binding.media.setMediaContent(mContent);

            var nativeAdView = this.binding.nativeAdView;
            nativeAdView.setMediaView(this.binding.media);
            ViewUtils.show(this.binding.media);
        }else {
            ViewUtils.hide(this.binding.media);
        }

        // A present call to action shows the callToActionCard wrapper rather than just the text
        // view, so with none the whole card disappears.
        if(nativeAd.getCallToAction() != null)
        {
            this.binding.callToAction.setText(nativeAd.getCallToAction());
            var nativeAdView = this.binding.nativeAdView;
            nativeAdView.setCallToActionView(this.binding.callToAction);
            ViewUtils.show(this.binding.callToActionCard);
        }else
        {
            ViewUtils.hide(this.binding.callToActionCard);
        }

        // The headline follows the same rule: set, register and show it when present, otherwise
        // hide it.
        if(nativeAd.getHeadline() != null) {
            this.binding.headline.setText(nativeAd.getHeadline());
            var nativeAdView = this.binding.nativeAdView;
            nativeAdView.setHeadlineView(this.binding.headline);
            ViewUtils.show(this.binding.headline);
        }else {
           ViewUtils.hide(this.binding.headline);
        }

        // The icon image is read once; for an ad without one, the icon view is hidden and
        // setIconView is skipped.
        NativeAd.Image icon = nativeAd.getIcon();
        if(icon == null ) {
           ViewUtils.hide(this.binding.icon);
        }else {
            this.binding.icon.setImageDrawable(icon.getDrawable());
            var nativeAdView = this.binding.nativeAdView;
            nativeAdView.setIconView(this.binding.icon);
            ViewUtils.show(this.binding.icon);
        }

        // The body text is handled like the headline, through binding.body.
        if(nativeAd.getBody() != null) {
            this.binding.body.setText(nativeAd.getBody());
            var nativeAdView = this.binding.nativeAdView;
            nativeAdView.setBodyView(this.binding.body);
            ViewUtils.show(this.binding.body);
        }else {
            ViewUtils.hide(this.binding.body);
        }

        // The ad is bound last, after every available asset view has been registered.
        var nativeAdView = this.binding.nativeAdView;
        nativeAdView.setNativeAd(nativeAd);
    }

    @Override
    public final void onAdUnavailable() {
        // Only hides the frame; the binding is kept for the next onAdLoaded.
        ViewUtils.hide(this);
    }

    public void setShouldShowAd(boolean shouldShowAd) {
        this.shouldShowAd = shouldShowAd;
    }

    /**
     * Final and assigned only on the constructor's success path, so every constructed view has it.
     */
    public final FullScreenNativeAdBinding binding;

    public FullScreenNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflated unattached: the frame receives the root only after every check passes, and the
        // root must be a NativeAdView because of the cast below.
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_full_screen_native_ad, this, false);
        // Each required child is looked up in turn; the id of the first missing one is reported
        int errorId = 2131361914;
        AppCompatTextView titleTextView = (AppCompatTextView)ViewBindings.findChildViewById(rootView, 2131361914);

        if(titleTextView != null) {
            errorId = R.id.callToAction;
            AppCompatTextView bodyTextView = (AppCompatTextView)ViewBindings.findChildViewById(rootView, R.id.callToAction);
            if(bodyTextView != null) {
                errorId = R.id.callToActionCard;
                CardView ctaWrapView = (CardView)ViewBindings.findChildViewById(rootView, R.id.callToActionCard);
                if (ctaWrapView != null) {
                    errorId = R.id.headline;
                    AppCompatTextView ctaTextView = (AppCompatTextView)ViewBindings.findChildViewById(rootView, R.id.headline);
                    if (ctaTextView != null) {
                        errorId = R.id.icon;
                        AppCompatImageView iconImageView = (AppCompatImageView)ViewBindings.findChildViewById(rootView, R.id.icon);
                        if (iconImageView != null) {
                            errorId = 2131362255;
                            // This LinearLayout is only checked for presence and is not handed to
                            // the binding.
                            LinearLayout shimmerContainer = (LinearLayout)ViewBindings.findChildViewById(rootView, 2131362255);
                            if (shimmerContainer != null) {
                                errorId = R.id.media;
                                MediaView adMedia = (MediaView)ViewBindings.findChildViewById(rootView, R.id.media);
                                if (adMedia != null) {
                                    NativeAdView nativeAdView = (NativeAdView)rootView;
                                    errorId = 2131362626;

                                    // The last id is also only checked; the root is passed twice,
                                    // as the binding root and as its nativeAdView.
                                    if ((AppCompatTextView)ViewBindings.findChildViewById(rootView, 2131362626) != null) {
                                        this.binding = new  FullScreenNativeAdBinding(nativeAdView, titleTextView, bodyTextView, ctaWrapView, ctaTextView, iconImageView, adMedia, nativeAdView);
                                        this.addView(nativeAdView);
                                        this.shouldShowAd = true;
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only after a null lookup, with errorId naming that view; a missing icon, for
        // instance, puts the resource name of R.id.icon in the message.
        String missingId = rootView.getResources().getResourceName(errorId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
