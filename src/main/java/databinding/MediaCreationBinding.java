/*
 * Holds the views of the media_creation layout: the root, a native ad view, an ad container, a
 * nested binding for the empty state, separate audio and video lists, a tab view and a full-screen
 * native binding. Every field is set from a constructor argument, and none is looked up by id.
 * mediaTypeSpinner is a second name for the tab view.
 */
package databinding;

import android.widget.FrameLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.dalravik.noisereduser.removenoise.common.component.ads.native_ad.BigNativeAdView;
import com.dalravik.noisereduser.removenoise.manipulation.feature.creation.widget.TabLayoutView;

import androidx.viewbinding.ViewBinding;

import app.databinding.FullScreenNativeBinding;

import binding.IncludeBinding;

/** Binding of layout media_creation. */
public final class MediaCreationBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final BigNativeAdView bigNativeAdView;
    public final FrameLayout adContainer;
    /**
     * includeEmpty is a binding, not a view. Its own views are reached through it, and it is not a
     * child field of this class.
     */
    public final IncludeBinding includeEmpty;
    public final RecyclerView rvAudioCreation;
    public final RecyclerView rvVideoCreation;
    public final TabLayoutView tabLayout;
    public final FullScreenNativeBinding fullScreenNativeAd;
    public final TabLayoutView mediaTypeSpinner;

    public MediaCreationBinding(ConstraintLayout rootView, BigNativeAdView bigNativeAdView, FrameLayout adContainer, IncludeBinding includeEmpty, RecyclerView rvAudioCreation, RecyclerView rvVideoCreation, TabLayoutView tabLayout, FullScreenNativeBinding fullScreenNativeAd) {
        this.rootView = rootView;
        this.bigNativeAdView = bigNativeAdView;
        this.adContainer = adContainer;
        this.includeEmpty = includeEmpty;
        this.rvAudioCreation = rvAudioCreation;
        this.rvVideoCreation = rvVideoCreation;
        this.tabLayout = tabLayout;
        this.fullScreenNativeAd = fullScreenNativeAd;
        // mediaTypeSpinner and tabLayout are one TabLayoutView, so a listener or selection set
        // through either name affects the same widget.
        this.mediaTypeSpinner = tabLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
