/*
 * Holds the views of the fragment_preview_player layout: close, save and play controls, the video
 * player, a preview seek bar and a time text. All are set from constructor arguments. Two extra
 * fields name the same player under other names.
 */
package databinding;

import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.dalravik.noisereduser.removenoise.manipulation.feature.control_video.edit_video.widget.ExoVideoPlayer;
import com.dalravik.noisereduser.removenoise.manipulation.feature.controlmusic.editmusic.remove_noise.preview.SelectPreviewPreviewSeekbar;

import androidx.viewbinding.ViewBinding;

/** Binding of layout fragment_preview_player. */
public final class PreviewBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView closeButton;
    public final TextView saveButton;
    public final AppCompatImageView playButton;
    public final ExoVideoPlayer videoPlayer;
    public final SelectPreviewPreviewSeekbar previewSeekbar;
    public final TextView timeText;
    public final ExoVideoPlayer player;
    public final ExoVideoPlayer welveMexView;

    public PreviewBinding(ConstraintLayout rootView, TextView closeButton, TextView saveButton, AppCompatImageView playButton, ExoVideoPlayer videoPlayer, SelectPreviewPreviewSeekbar previewSeekbar, TextView timeText) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.saveButton = saveButton;
        this.playButton = playButton;
        this.videoPlayer = videoPlayer;
        this.previewSeekbar = previewSeekbar;
        this.timeText = timeText;
        // player and welveMexView are both the videoPlayer object, so all three fields control one
        // ExoVideoPlayer.
        this.player = videoPlayer;
        this.welveMexView = videoPlayer;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
