package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.dalravik.noisereduser.removenoise.common.component.ads.native_ad.BigNativeAdView;
import com.dalravik.noisereduser.removenoise.manipulation.feature.creation.widget.TabLayoutView;

import androidx.viewbinding.ViewBinding;

import app.databinding.FullScreenNativeBinding;

/** Binding of layout media_creation. */
public final class MediaCreationBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final BigNativeAdView bigNativeAdView;
    public final FrameLayout frameLayout;
    public final RecyclerView recyclerView;
    public final RecyclerView recyclerView2;
    public final TabLayoutView tabLayoutView;
    public final FullScreenNativeBinding fullScreenNativeAd;
    public final LinearLayout includeEmpty;
    public final View mediaTypeSpinner;
    public final RecyclerView rvAudioCreation;
    public final RecyclerView rvVideoCreation;
    public final View tabLayout;

    public MediaCreationBinding(ConstraintLayout rootView, BigNativeAdView bigNativeAdView, FrameLayout frameLayout, RecyclerView recyclerView, RecyclerView recyclerView2, TabLayoutView tabLayoutView, FullScreenNativeBinding fullScreenNativeAd) {
        this.rootView = rootView;
        this.bigNativeAdView = bigNativeAdView;
        this.frameLayout = frameLayout;
        this.recyclerView = recyclerView;
        this.recyclerView2 = recyclerView2;
        this.tabLayoutView = tabLayoutView;
        this.fullScreenNativeAd = fullScreenNativeAd;
        this.includeEmpty = (LinearLayout) rootView.findViewById(com.dalravik.noisereduser.removenoise.manipulation.R.id.includeEmpty);
        this.mediaTypeSpinner = (View) rootView.findViewById(com.dalravik.noisereduser.removenoise.manipulation.R.id.mediaTypeSpinner);
        this.rvAudioCreation = (RecyclerView) rootView.findViewById(com.dalravik.noisereduser.removenoise.manipulation.R.id.rvAudioCreation);
        this.rvVideoCreation = (RecyclerView) rootView.findViewById(com.dalravik.noisereduser.removenoise.manipulation.R.id.rvVideoCreation);
        this.tabLayout = (View) rootView.findViewById(com.dalravik.noisereduser.removenoise.manipulation.R.id.tabLayout);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
