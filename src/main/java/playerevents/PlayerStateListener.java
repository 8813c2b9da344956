/*
 * One listener class serves three screens: kind picks the screen and owner is cast to that
 * screen's activity, and any kind other than 1 or 24 is handled as the music editor. Play and
 * pause events switch the play button's selected state, and on the video editor they also start or
 * pause the video. onPrepared ends loading: the export screen sizes its seek bar and duration
 * text, and the editors dismiss their dialog and start their player. onProgress moves the seek bar
 * or waveform to each position it receives.
 */
package playerevents;

import app.adshow.AudioPlayer;
import app.adshow.PlayerListener;
import app.format.TimeFormat;
import app.noisefilter.NoiseViewModel;
import com.dalravik.noisereduser.removenoise.manipulation.feature.control_video.remove_noise.RemoveGaltaLiaActivity;
import com.dalravik.noisereduser.removenoise.manipulation.feature.controlmusic.editmusic.remove_noise.ui.EditNoiseMusicActivity;
import com.dalravik.noisereduser.removenoise.manipulation.feature.controlmusic.editmusic.remove_noise.ui.widget.NoiseAudioPreviewPreviewSeekbar;
import com.dalravik.noisereduser.removenoise.manipulation.feature.export.ExportActivity;
import databinding.ActivityBinding;
import databinding.ActivityExportBinding;

/**
 * An AudioPlayer's listener on three screens. kind 1: the export screen's player (play button,
 * progress and times); 24: the video editor, whose video follows the audio; 27: the music editor.
 * On the editors a prepared preview starts playing and the waveform follows the position.
 */
public final class PlayerStateListener implements PlayerListener {
    public final int kind;
    /**
     * This must be the activity that matches kind. A mismatch throws ClassCastException on the
     * first event.
     */
    public final Object owner;

    public PlayerStateListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Keeps the button's look in step with the player. On the video editor, the video is driven
     * here too, so picture and sound start and stop together.
     */
    private void setPlaying(boolean playing) {
        switch (kind) {
            case 1:
                ((ExportActivity) owner).getBinding().ivPlay.setSelected(playing);
                return;
            case 24: {
                RemoveGaltaLiaActivity activity = (RemoveGaltaLiaActivity) owner;
                ActivityBinding binding = activity.getBinding();
                binding.imageView.setSelected(playing);
                if (playing) {
                    binding.videoPlayer.getExoPlayer().play();
                } else {
                    binding.videoPlayer.pausePlayback();
                }
                return;
            }
            default:
                ((EditNoiseMusicActivity) owner).getBinding().btnAddSong.setSelected(playing);
        }
    }

    @Override
    public void onPlayerPaused() {
        setPlaying(false);
    }

    /**
     * Nothing happens while preparing. Editors dismiss their progress dialog only in onPrepared.
     */
    @Override
    public void onPreparing() {
    }

    @Override
    public void onPlay() {
        setPlaying(true);
    }

    @Override
    public void onPrepared() {
        switch (kind) {
            case 1: {
                ExportActivity activity = (ExportActivity) owner;
                // The seek bar's maximum is the track duration, so the positions later passed to
                // onProgress fit the bar in the same units.
                int duration = activity.myPlayer.player.getDuration();
                ActivityExportBinding binding = activity.getBinding();
                binding.seekBar.setMax(duration);
                binding.tvDuration.setText(TimeFormat.formatDuration(duration));
                return;
            }
            case 24: {
                RemoveGaltaLiaActivity activity = (RemoveGaltaLiaActivity) owner;
                // The helper can be null, and this check lets playback start either way.
                if (activity.progressDialogHelper != null) {
                    activity.progressDialogHelper.dismissDialog();
                }
                activity.mediaPlayer.play();
                return;
            }
            default: {
                EditNoiseMusicActivity activity = (EditNoiseMusicActivity) owner;
                if (activity.progressDialogHelper != null) {
                    activity.progressDialogHelper.dismissDialog();
                }
                activity.myPlayer.play();
            }
        }
    }

    @Override
    public void onProgress(int position) {
        if (kind == 1) {
            ActivityExportBinding binding = ((ExportActivity) owner).getBinding();
            binding.seekBar.setProgress(position);
            binding.progressPlayer.setProgress(position);
            binding.tvCurrentTime.setText(TimeFormat.formatDuration(position));
            return;
        }
        NoiseViewModel viewModel;
        NoiseAudioPreviewPreviewSeekbar seekbar;
        if (kind == 24) {
            RemoveGaltaLiaActivity activity = (RemoveGaltaLiaActivity) owner;
            viewModel = activity.getNoiseViewModel();
            seekbar = activity.getBinding().previewSeekbar;
        } else {
            EditNoiseMusicActivity activity = (EditNoiseMusicActivity) owner;
            viewModel = activity.getEditViewModel();
            seekbar = activity.getBinding().previewSeekbar;
        }
        // The original sound plays the whole track; a preview plays from the range start.
        if ("ORIGINAL".equals(viewModel.levelName.getValue())) {
            seekbar.setProgress(position);
        } else {
            // A null levelName also lands in this branch, because equals is called on the literal.
            // An unset previewStart falls back to 0.0, the same as a preview starting at the
            // beginning.
            Float start = (Float) viewModel.previewStart.getValue();
            seekbar.moveCursor(position, start != null ? start : 0.0f);
        }
    }

    @Override
    public void onError() {
    }
}
