package seekbar;

import app.listener.SeekbarListener;
import com.dalravik.noisereduser.removenoise.manipulation.feature.control_video.remove_noise.RemoveGaltaLiaActivity;

/**
 * The video editor's waveform: a touch pauses sound and picture, letting go seeks the video there,
 * brings the sound to the same place and plays on.
 */
public final class PreviewProgressListener implements SeekbarListener {
    public final RemoveGaltaLiaActivity activity;

    public PreviewProgressListener(RemoveGaltaLiaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTouchDown() {
        activity.mediaPlayer.pause();
        activity.getBinding().videoPlayer.pausePlayback();
    }

    @Override
    public void onSeek(float position) {
        activity.getBinding().videoPlayer.getExoPlayer().seekTo((long) position);
        RemoveGaltaLiaActivity.syncPreviewPosition(activity);
    }

    @Override
    public void onTimeText(String time) {
    }
}
