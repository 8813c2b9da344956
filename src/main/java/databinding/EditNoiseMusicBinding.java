/*
 * Holds the views of the edit_noise_music layout so the screen reaches them as typed fields
 * instead of looking them up by id. The constructor takes fourteen views and stores each one. Five
 * more fields are second names for views passed in: frequencyText, optionNoise,
 * optionNoiseStrength, seekbar and valueText point at the same objects as tvCutAudio,
 * option_noise, option_noise_strength, previewSeekbar and tvCut. levelPanel and previewLayout are
 * the only fields found by searching the root at construction time. getRoot returns the root
 * layout.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import com.dalravik.noisereduser.removenoise.common.component.ads.native_ad.BigNativeAdView;
import com.dalravik.noisereduser.removenoise.manipulation.feature.controlmusic.editmusic.remove_noise.ui.widget.NoiseAudioPreviewPreviewSeekbar;

import androidx.viewbinding.ViewBinding;

import app.databinding.FullScreenNativeBinding;

/** Binding of layout edit_noise_music. */
public final class EditNoiseMusicBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final BigNativeAdView adView;
    public final FrameLayout bannerContainer;
    public final ImageView btnAddSong;
    public final ConstraintLayout content;
    public final RecyclerView option_noise;
    public final RecyclerView option_noise_strength;
    public final NoiseAudioPreviewPreviewSeekbar previewSeekbar;
    public final NestedScrollView scroll;
    public final FullScreenNativeBinding toolbarLayout;
    public final TextView tvAddSong;
    public final TextView tvDelete;
    public final TextView tvCut;
    public final TextView tvCutAudio;
    public final TextView frequencyText;
    public final View levelPanel;
    public final RecyclerView optionNoise;
    public final RecyclerView optionNoiseStrength;
    public final View previewLayout;
    public final NoiseAudioPreviewPreviewSeekbar seekbar;
    public final TextView valueText;

    public EditNoiseMusicBinding(ConstraintLayout rootView, BigNativeAdView adView, FrameLayout bannerContainer, ImageView btnAddSong, ConstraintLayout content, RecyclerView option_noise, RecyclerView option_noise_strength, NoiseAudioPreviewPreviewSeekbar previewSeekbar, NestedScrollView scroll, FullScreenNativeBinding toolbarLayout, TextView tvAddSong, TextView tvDelete, TextView tvCut, TextView tvCutAudio) {
        this.rootView = rootView;
        this.adView = adView;
        this.bannerContainer = bannerContainer;
        this.btnAddSong = btnAddSong;
        this.content = content;
        this.option_noise = option_noise;
        this.option_noise_strength = option_noise_strength;
        this.previewSeekbar = previewSeekbar;
        this.scroll = scroll;
        this.toolbarLayout = toolbarLayout;
        this.tvAddSong = tvAddSong;
        this.tvDelete = tvDelete;
        this.tvCut = tvCut;
        this.tvCutAudio = tvCutAudio;
        // frequencyText is the tvCutAudio view itself, so text set through either field shows in
        // one place.
        this.frequencyText = tvCutAudio;
        // findViewById searches the whole tree under rootView and returns null when no view has
        // this id, so levelPanel can be null.
        this.levelPanel = rootView.findViewById(com.dalravik.noisereduser.removenoise.manipulation.R.id.levelPanel);
        this.optionNoise = option_noise;
        this.optionNoiseStrength = option_noise_strength;
        // Looked up the same way as levelPanel, so previewLayout is also null when the id is
        // absent.
        this.previewLayout = rootView.findViewById(com.dalravik.noisereduser.removenoise.manipulation.R.id.previewLayout);
        this.seekbar = previewSeekbar;
        // valueText and tvCut are the same TextView.
        this.valueText = tvCut;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
