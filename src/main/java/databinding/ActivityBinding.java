/*
 * Holds the views of an activity layout for view binding. The constructor receives views the
 * caller has already found, and getRoot hands back the ConstraintLayout root. Several fields are
 * second names for the same objects, and two views are looked up by id from the root during
 * construction.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import com.dalravik.noisereduser.removenoise.manipulation.feature.control_video.edit_video.widget.ExoVideoPlayer;
import com.dalravik.noisereduser.removenoise.manipulation.feature.controlmusic.editmusic.remove_noise.ui.widget.NoiseAudioPreviewPreviewSeekbar;

import androidx.viewbinding.ViewBinding;

import app.databinding.FullScreenNativeBinding;

/** Binding of layout activity. */
public final class ActivityBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final FrameLayout frameLayout;
    public final ImageView imageView;
    public final ExoVideoPlayer videoPlayer;
    public final RecyclerView firstList;
    public final RecyclerView secondList;
    public final NestedScrollView scrollView;
    public final FullScreenNativeBinding adBinding;
    public final TextView marqueeView;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView frequencyValueText;
    public final View intensityGroup;
    public final TextView intensityValueText;
    public final View originalBadge;
    public final ExoVideoPlayer playerView;
    public final NoiseAudioPreviewPreviewSeekbar previewSeekbar;
    public final FullScreenNativeBinding toolbarBinding;

    /**
     * Arguments are positional, and previewSeekbar comes after secondList here, unlike the field
     * order. Passing two views of the same type in the wrong slots compiles but binds the wrong
     * views.
     */
    public ActivityBinding(ConstraintLayout rootView, FrameLayout frameLayout, ImageView imageView, ExoVideoPlayer videoPlayer, RecyclerView firstList, RecyclerView secondList, NoiseAudioPreviewPreviewSeekbar previewSeekbar, NestedScrollView scrollView, FullScreenNativeBinding adBinding, TextView marqueeView, TextView firstText, TextView secondText) {
        this.rootView = rootView;
        this.frameLayout = frameLayout;
        this.imageView = imageView;
        this.videoPlayer = videoPlayer;
        this.firstList = firstList;
        this.secondList = secondList;
        this.scrollView = scrollView;
        this.adBinding = adBinding;
        this.marqueeView = marqueeView;
        this.firstText = firstText;
        this.secondText = secondText;
        // frequencyValueText, intensityValueText, playerView and toolbarBinding are the same
        // objects as secondText, firstText, videoPlayer and adBinding, so a change through either
        // name affects one view.
        this.frequencyValueText = secondText;
        // findViewById searches the root's subtree and returns null when no view has this id, so
        // intensityGroup and originalBadge may be null.
        this.intensityGroup = rootView.findViewById(com.dalravik.noisereduser.removenoise.manipulation.R.id.intensityGroup);
        this.intensityValueText = firstText;
        this.originalBadge = rootView.findViewById(com.dalravik.noisereduser.removenoise.manipulation.R.id.originalBadge);
        this.playerView = videoPlayer;
        this.previewSeekbar = previewSeekbar;
        this.toolbarBinding = adBinding;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
