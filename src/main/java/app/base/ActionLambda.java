/*
 * Runs one of several small UI actions as a Kotlin Function0, with invoke switching on kind. The
 * actions hide ad or layout views, move to the next screen or back, finish an activity, build an
 * ExoPlayer, fetch ad preferences from the Hilt graph, start preview playback, or add a row to a
 * tab layout. The single target given at construction is cast to whatever type the chosen case
 * expects. Most cases return Kotlin's Unit, but cases 4, 11, 13 and the default return a new or
 * looked-up object, so each caller must cast the result to the type its kind yields.
 */
package app.base;

import dagger.hilt.android.EntryPointAccessors;


import android.app.Activity;
import android.net.Uri;
import android.view.View;

import androidx.media3.exoplayer.ExoPlayer;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;


import app.ads.base.BaseAdActivity;
import app.ads.base.BaseAdFragment;
import app.adshow.AppComponent;
import databinding.PreviewBinding;
import app.entrypoint.PreferencesEntryPoint;
import video.VideoItem;
import app.navigation.FragmentNavigator;
import app.welvemex.PreviewPlayerFragment;
import app.prefs.AdPreferences;
import app.ui2.FeedbackFragment;
import app.ui2.SettingsFragment;
import app.ui.handlers.PlayerCallbacks;
import app.adapters.VideoViewHolderFragment;
import app.view.ViewUtils;

import com.dalravik.noisereduser.removenoise.common.component.ads.native_ad.BigNativeAdView2;
import com.dalravik.noisereduser.removenoise.manipulation.feature.control_video.edit_video.widget.ExoVideoPlayer;
import com.dalravik.noisereduser.removenoise.manipulation.feature.creation.PreviewActivity;
import com.dalravik.noisereduser.removenoise.manipulation.feature.creation.widget.TabLayoutView;
import com.dalravik.noisereduser.removenoise.manipulation.feature.onboarding.SplashActivity;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.fragment.app.FragmentManager;

/**
 * Zero-argument actions chosen by kind. target holds one captured object whose type depends on the
 * case, so a mismatched pairing fails at the cast.
 */
public final class ActionLambda implements Function0 {
    /**
     * Picks the branch in invoke; any value without its own case runs the default branch.
     */
    public final int kind;
    /**
     * Its runtime type must match the cast in the case for kind, e.g. HomeFragment for 0,
     * SplashActivity for 2, ExoVideoPlayer for 11.
     */
    public final Object target;

    public ActionLambda(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Shared result for the cases that only cause side effects.
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                // The not-null check throws NullPointerException if the binding holds no ad view,
                // before hide is called.
                BigNativeAdView2 bigNativeAdView = ((HomeFragment) target).getBinding().bigNativeAdView;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bigNativeAdView, "bigNativeAdView");
                ViewUtils.hide(bigNativeAdView);
                return unit;
            case 2:
                SplashActivity splashActivity = (SplashActivity) target;
                splashActivity.openNextScreen();
                return unit;
            case 3:
                LinearLayout linearLayout = (LinearLayout) target;
                // GONE, so the layout takes no space, not just becomes invisible.
                linearLayout.setVisibility(View.GONE);
                return unit;
            case 4:
                // Returns the activity's view binding instead of Unit, so the caller gets it back
                // as an Object.
                return (androidx.viewbinding.ViewBinding) ((BaseAdActivity) target).createBinding();
            case 5:
                ((ViewGroup) target).setVisibility(View.GONE);
                return unit;
            case 6:
                ((Function0) target).invoke();
                return unit;
            case 7:
                // A null banner container makes this a no-op; otherwise hiding it and removing all
                // children drops any ad view it held.
                ViewGroup bannerContainer = ((BaseAdFragment) target).getBannerContainer();
                if (bannerContainer != null) {
                    bannerContainer.setVisibility(View.GONE);
                    bannerContainer.removeAllViews();
                }
                return unit;
            case 8:
                // If no FragmentManager is found, nothing happens.
                FragmentManager fragmentManager = FragmentNavigator.findFragmentManager((FeedbackFragment) target);
                if (fragmentManager != null) {
                    // Acts only when the back stack holds at least one entry.
                    if (fragmentManager.getBackStackEntryCount() >= 1) {
                        fragmentManager.popBackStack();
                    }
                }
                return unit;
            case 9:
                // Back navigation is handed to FragmentNavigator rather than popped here as in
                // case 8.
                FragmentNavigator.navigateBack((SettingsFragment) target);
                return unit;
            case 11:
                View playerView = (ExoVideoPlayer) target;
                int playerState = ExoVideoPlayer.defaultState;
                // Each invoke builds a separate ExoPlayer with the view's context and hands it to
                // the caller, which then holds it.
                return new ExoPlayer.Builder(playerView.getContext()).build();
            case 13:
                // Gets the PreferencesEntryPoint from the application component through the holder
                // fragment's context, casts it to AppComponent and returns the provider's
                // AdPreferences.
                return (AdPreferences) ((AppComponent) EntryPointAccessors.fromApplication(((VideoViewHolderFragment) target).context, PreferencesEntryPoint.class)).sharedPrefProvider.get();
            case 14:
                PreviewPlayerFragment previewPlayerFragment = (PreviewPlayerFragment) target;
                // editParams decides the path: with a video item the player is wired up and
                // loaded, without one the preview host is closed.
                if (previewPlayerFragment.editParams != null) {
                    ((PreviewBinding) previewPlayerFragment.getBinding()).videoPlayer.setVideoStateChangeListener(new PlayerCallbacks(2, previewPlayerFragment));
                    ((PreviewBinding) previewPlayerFragment.getBinding()).videoPlayer.setVolume(0.0f);
                    ExoVideoPlayer exoVideoPlayer = ((PreviewBinding) previewPlayerFragment.getBinding()).videoPlayer;
                    VideoItem videoItem = previewPlayerFragment.editParams;
                    if (videoItem != null) {
                        Uri uri = videoItem.uri;
                        // A null uri skips loading but does not close the host, leaving the player
                        // empty.
                        if (uri != null) {
                            exoVideoPlayer.loadVideo(uri);
                        }
                    }
                } else {
                    previewPlayerFragment.getPreviewHost().close();
                }
                return unit;
            case 16:
                Activity previewActivity = (PreviewActivity) target;
                int previewIndex = PreviewActivity.STABILITY;
                // Ends the preview activity; the same Unit is returned as in the other side-effect
                // cases.
                previewActivity.finish();
                return unit;
            default:
                // Reached by every kind without its own case, such as 1, 10, 12 or 15, so target
                // must then be a TabLayoutView.
                TabLayoutView tabLayoutView = (TabLayoutView) target;
                int tabIndex = TabLayoutView.STABILITY;
                LinearLayout row = new LinearLayout(tabLayoutView.getContext());
                // A full-width row as tall as its children. The row is added before it is returned.
                row.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
                tabLayoutView.addView(row);
                return row;
        }
    }
}
