/*
 * Binds the main home layout. inflate builds the view tree from its layout resource, bind looks up
 * each child by id under that root, and the constructor stores the results. includeBannerBottomApp
 * is resolved by handing its found view to IncludeBinding.bind, so the nested binding is built in
 * the same pass.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.dalravik.noisereduser.removenoise.common.component.ads.native_ad.BigNativeAdView2;

import androidx.viewbinding.ViewBinding;

import binding.IncludeBinding;

/** Binding of layout fragment_main_home. */
public final class HomeBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView ivArrowBack;
    public final LinearLayout llExtract;
    public final LinearLayout llDenoise;
    public final LinearLayout llReduce;
    public final LinearLayout llSplit;
    public final LinearLayout llSettings;
    public final LinearLayout llPremium;
    public final BigNativeAdView2 bigNativeAdView;
    public final IncludeBinding includeBannerBottomApp;

    /**
     * The constructor does no lookups and keeps whatever references it gets, null included. bind
     * is the path that matches each field to its id.
     */
    public HomeBinding(ConstraintLayout rootView, ImageView ivArrowBack, LinearLayout llExtract, LinearLayout llDenoise, LinearLayout llReduce, LinearLayout llSplit, LinearLayout llSettings, LinearLayout llPremium, BigNativeAdView2 bigNativeAdView, IncludeBinding includeBannerBottomApp) {
        this.rootView = rootView;
        this.ivArrowBack = ivArrowBack;
        this.llExtract = llExtract;
        this.llDenoise = llDenoise;
        this.llReduce = llReduce;
        this.llSplit = llSplit;
        this.llSettings = llSettings;
        this.llPremium = llPremium;
        this.bigNativeAdView = bigNativeAdView;
        this.includeBannerBottomApp = includeBannerBottomApp;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static HomeBinding inflate(android.view.LayoutInflater inflater) {
        // Inflates without a parent and without attaching, so the caller adds getRoot to a
        // container itself.
        return inflate(inflater, null, false);
    }

    public static HomeBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // As with any LayoutInflater call, a true attachToParent with a parent makes inflate
        // return the parent, which bind then casts to ConstraintLayout.
        return bind(inflater.inflate(com.dalravik.noisereduser.removenoise.manipulation.R.layout.fragment_main_home, parent, attachToParent));
    }

    public static HomeBinding bind(android.view.View view) {
        // Each child is found under view by its own id and cast to its field type. An absent id
        // yields null, and a view of another type throws ClassCastException. The six LinearLayout
        // rows share a type, so the argument order here is what ties each id to its field.
        return new HomeBinding((ConstraintLayout) view,
                (ImageView) view.findViewById(com.dalravik.noisereduser.removenoise.manipulation.R.id.ivArrowBack),
                (LinearLayout) view.findViewById(com.dalravik.noisereduser.removenoise.manipulation.R.id.llExtract),
                (LinearLayout) view.findViewById(com.dalravik.noisereduser.removenoise.manipulation.R.id.llDenoise),
                (LinearLayout) view.findViewById(com.dalravik.noisereduser.removenoise.manipulation.R.id.llReduce),
                (LinearLayout) view.findViewById(com.dalravik.noisereduser.removenoise.manipulation.R.id.llSplit),
                (LinearLayout) view.findViewById(com.dalravik.noisereduser.removenoise.manipulation.R.id.llSettings),
                (LinearLayout) view.findViewById(com.dalravik.noisereduser.removenoise.manipulation.R.id.llPremium),
                (BigNativeAdView2) view.findViewById(com.dalravik.noisereduser.removenoise.manipulation.R.id.bigNativeAdView),
                IncludeBinding.bind(view.findViewById(com.dalravik.noisereduser.removenoise.manipulation.R.id.includeBannerBottomApp)));
    }
}
