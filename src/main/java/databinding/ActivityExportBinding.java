/*
 * Holds the views of the export layout for view binding, all passed in by the caller except
 * layoutAudio, which is looked up by id from the root. getRoot returns the ConstraintLayout root.
 * Four fields are second names for views already held, so two names can point at the same progress
 * views and texts.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.dalravik.noisereduser.removenoise.common.component.ads.native_ad.BigNativeAdView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.makeramen.roundedimageview.RoundedImageView;

import androidx.viewbinding.ViewBinding;

import app.databinding.FullScreenNativeBinding;

/** Binding of layout activity_export. */
public final class ActivityExportBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final BigNativeAdView nativeAdView;
    public final LinearLayout btnShareFirst;
    public final LinearLayout btnShareSecond;
    public final LinearLayout btnShareThird;
    public final LinearLayout btnShareFourth;
    public final LinearLayout btnShareFifth;
    public final ConstraintLayout cslContainer;
    public final LinearLayout cslExportDone;
    public final ConstraintLayout cslLoadExport;
    public final RoundedImageView ivThumbnail;
    public final AppCompatImageView ivPreview;
    public final ImageView ivLoading;
    public final ImageView ivPlay;
    public final LinearLayout layoutShare;
    public final ProgressBar progressBar;
    public final LinearProgressIndicator progressIndicator;
    public final SeekBar seekBar;
    public final FullScreenNativeBinding toolbarBinding;
    public final TextView tvProgress;
    public final TextView tvCurrentTime;
    public final TextView tvDuration;
    public final TextView tvTitle;
    public final TextView tvFileName;
    /**
     * Typed as plain View, so a caller needing the layout's concrete type must cast it.
     */
    public final View layoutAudio;
    public final LinearProgressIndicator progressExport;
    public final ProgressBar progressPlayer;
    public final TextView tvName;
    public final TextView tvPath;

    /**
     * The constructor takes 24 arguments in this fixed order. Swapping two of the same type, such
     * as the five share buttons or the TextViews, compiles but binds the wrong views.
     */
    public ActivityExportBinding(ConstraintLayout rootView, BigNativeAdView nativeAdView, LinearLayout btnShareFirst, LinearLayout btnShareSecond, LinearLayout btnShareThird, LinearLayout btnShareFourth, LinearLayout btnShareFifth, ConstraintLayout cslContainer, LinearLayout cslExportDone, ConstraintLayout cslLoadExport, RoundedImageView ivThumbnail, AppCompatImageView ivPreview, ImageView ivLoading, ImageView ivPlay, LinearLayout layoutShare, ProgressBar progressBar, LinearProgressIndicator progressIndicator, SeekBar seekBar, FullScreenNativeBinding toolbarBinding, TextView tvProgress, TextView tvCurrentTime, TextView tvDuration, TextView tvTitle, TextView tvFileName) {
        this.rootView = rootView;
        this.nativeAdView = nativeAdView;
        this.btnShareFirst = btnShareFirst;
        this.btnShareSecond = btnShareSecond;
        this.btnShareThird = btnShareThird;
        this.btnShareFourth = btnShareFourth;
        this.btnShareFifth = btnShareFifth;
        this.cslContainer = cslContainer;
        this.cslExportDone = cslExportDone;
        this.cslLoadExport = cslLoadExport;
        this.ivThumbnail = ivThumbnail;
        this.ivPreview = ivPreview;
        this.ivLoading = ivLoading;
        this.ivPlay = ivPlay;
        this.layoutShare = layoutShare;
        this.progressBar = progressBar;
        this.progressIndicator = progressIndicator;
        this.seekBar = seekBar;
        this.toolbarBinding = toolbarBinding;
        this.tvProgress = tvProgress;
        this.tvCurrentTime = tvCurrentTime;
        this.tvDuration = tvDuration;
        this.tvTitle = tvTitle;
        this.tvFileName = tvFileName;
        // findViewById returns null if the layout has no layoutAudio id, so this field may be
        // null.
        this.layoutAudio = rootView.findViewById(com.dalravik.noisereduser.removenoise.manipulation.R.id.layoutAudio);
        // progressExport, progressPlayer, tvName and tvPath are the same objects as
        // progressIndicator, progressBar, tvTitle and tvFileName. Updating either name changes one
        // view.
        this.progressExport = progressIndicator;
        this.progressPlayer = progressBar;
        this.tvName = tvTitle;
        this.tvPath = tvFileName;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
