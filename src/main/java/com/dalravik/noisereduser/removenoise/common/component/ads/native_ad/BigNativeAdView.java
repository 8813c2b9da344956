/*
 * Hosts a large Google native ad inside a FrameLayout. The constructor inflates the ad layout and
 * checks each required child in a fixed order. It then stores the children in a binding, wires the
 * ad-choice click and adds the NativeAdView; if any child is missing it throws, so a built
 * instance always has a binding. onAdLoaded later reveals the view, ends the shimmer placeholder
 * and fills media, call to action and headline before binding the ad, while onAdUnavailable just
 * hides the frame.
 */
package com.dalravik.noisereduser.removenoise.common.component.ads.native_ad;

import androidx.viewbinding.ViewBindings;

import app.dispatch.MultiClickListener;

import bindings.BigNativeAdBinding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;


import app.nativead2.NativeAdListener;

import app.view.ViewUtils;
import com.dalravik.noisereduser.removenoise.manipulation.R;

public final class BigNativeAdView extends FrameLayout implements NativeAdListener {
    public static final int DEFAULT_MODE;
    public final BigNativeAdBinding binding;
    /**
     * Becomes true only when the constructor succeeds; afterwards only setShouldShowAd changes it.
     */
    public boolean shouldShowAd;

    static {
        DEFAULT_MODE = 0;
    }

    public BigNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflated with attachToRoot false, so nothing joins this frame until every check passes;
        // the root must be a NativeAdView because it is cast below.
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_big_native_ad, this, false);
        // Each required child is looked up in turn; the id of the first missing one is reported
        int radius = R.id.adChoice;
        AppCompatImageView adChoiceImageView = (AppCompatImageView)ViewBindings.findChildViewById(rootView, R.id.adChoice);
        if (adChoiceImageView != null) {
            radius = R.id.callToAction;
            AppCompatTextView bodyTextView = (AppCompatTextView)ViewBindings.findChildViewById(rootView, R.id.callToAction);
            if (bodyTextView != null) {
                radius = R.id.headline;
                AppCompatTextView headlineTextView = (AppCompatTextView)ViewBindings.findChildViewById(rootView, R.id.headline);
                if (headlineTextView != null) {
                    radius = R.id.shimmerContainer;
                    ShimmerFrameLayout shimmerContainer = (ShimmerFrameLayout)ViewBindings.findChildViewById(rootView, R.id.shimmerContainer);
                    if (shimmerContainer != null) {
                        radius = R.id.media;
                        MediaView adMedia = (MediaView)ViewBindings.findChildViewById(rootView, R.id.media);
                        if (adMedia != null) {
                            NativeAdView nativeAdView = (NativeAdView)rootView;
                            // This id and the next are only checked for presence; neither view is
                            // kept in the binding.
                            radius = 2131362593;
                            if ((LinearLayout)ViewBindings.findChildViewById(rootView, 2131362593) != null) {
                                radius = 2131362626;
                                if ((AppCompatTextView)ViewBindings.findChildViewById(rootView, 2131362626) != null) {
                                    // The root goes in twice, as the binding root and as its
                                    // nativeAdView; this class passes 1 as the last argument where
                                    // BigNativeAdView2 passes 0.
                                    BigNativeAdBinding binding = new BigNativeAdBinding(nativeAdView, adChoiceImageView, bodyTextView, headlineTextView, shimmerContainer, adMedia, nativeAdView, 1);
                                    this.binding = binding;
                                    this.shouldShowAd = true;
                                    // Ad-choice clicks go to a MultiClickListener built with 10
                                    // and this view.
                                    adChoiceImageView.setOnClickListener(new MultiClickListener(10, this));
                                    this.addView(nativeAdView);
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup, so radius holds that view's id; if the headline is
        // missing, for example, the message carries the resource name of R.id.headline.
        String missingId = rootView.getResources().getResourceName(radius);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public boolean getShouldShowAd() {
        return this.shouldShowAd;
    }

    @Override
    public final void onAdLoaded(NativeAd nativeAd) {
        // Shown first because onAdUnavailable may have hidden this view for an earlier request.
        ViewUtils.show(this);
        BigNativeAdBinding b2 = this.binding;
        ShimmerFrameLayout shimmerFrameLayout = b2.shimmerContainer;
        TextView textView = b2.headline;
        TextView textView2 = b2.callToAction;
        MediaView mediaView = b2.media;
        NativeAdView nativeAdView = b2.nativeAdView;
        shimmerFrameLayout.stopShimmer();
        // Stop and hide the loading shimmer
        ShimmerFrameLayout shimmerFrameLayout2 = b2.shimmerContainer;
        if (shimmerFrameLayout2.isShimmerVisible()) {
            shimmerFrameLayout2.hideShimmer();
        }
        // Each asset is set on its view and then registered on the NativeAdView, so the ads SDK
        // knows which view shows which asset.
        mediaView.setMediaContent(nativeAd.getMediaContent());
        nativeAdView.setMediaView(mediaView);
        textView2.setText(nativeAd.getCallToAction());
        nativeAdView.setCallToActionView(textView2);
        textView.setText(nativeAd.getHeadline());
        nativeAdView.setHeadlineView(textView);
        // Binding the ad comes last, after every asset view is registered.
        nativeAdView.setNativeAd(nativeAd);
    }

    @Override
    public final void onAdUnavailable() {
        // Only visibility changes; the binding stays in place, so a later onAdLoaded can show the
        // ad again.
        ViewUtils.hide(this);
    }

    public void setShouldShowAd(boolean shouldShowAd) {
        this.shouldShowAd = shouldShowAd;
    }
}
