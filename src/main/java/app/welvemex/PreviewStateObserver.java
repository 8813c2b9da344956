/*
 * Applies LiveData values to the preview dialog, chosen by kind: 0 for play state, 1 for playback
 * position, 2 for range start, and any other kind for range end. The position handler also keeps
 * playback inside the selected range. The start and end handlers copy the range into the preview
 * model and into the video view's noise preview.
 */
package app.welvemex;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import databinding.PreviewBinding;

import android.view.View;
import android.widget.TextView;

import app.core.PlaybackState;

import noise.NoisePreview;

import com.dalravik.noisereduser.removenoise.manipulation.feature.controlmusic.editmusic.remove_noise.preview.SelectPreviewPreviewSeekbar;

import com.dalravik.noisereduser.removenoise.manipulation.R;

public final class PreviewStateObserver implements Function1 {
    public final int kind;
    public final PreviewPlayerFragment fragment;

    public PreviewStateObserver(PreviewPlayerFragment previewPlayerFragment, int kind) {
        this.kind = kind;
        this.fragment = previewPlayerFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean playing;
        switch (this.kind) {
            case 0:
                PlaybackState playbackState = (PlaybackState) obj;
                final PreviewPlayerFragment previewPlayerFragment = this.fragment;
                View playButton = ((PreviewBinding) previewPlayerFragment.getBinding()).playButton;
                // Only PLAY plays the video and every other state pauses it. The play button is
                // selected exactly when the state is PLAY.
                if (playbackState == PlaybackState.PLAY) {
                    ((PreviewBinding) previewPlayerFragment.getBinding()).player.getExoPlayer().play();
                    playing = true;
                } else {
                    ((PreviewBinding) previewPlayerFragment.getBinding()).player.pausePlayback();
                    playing = false;
                }
                playButton.setSelected(playing && playbackState == PlaybackState.PLAY);
                return Unit.INSTANCE;
            case 1:
                Integer num = (Integer) obj;
                TextView textView = ((PreviewBinding) fragment.getBinding()).timeText;
                Intrinsics.checkNotNull(num);
                int position = num.intValue();
                // Position is in milliseconds. For example, 3725000 gives 1 hour, 2 minutes and 5
                // seconds and shows 01:02:05, while 125000 has no hours and shows 02:05. Hours
                // wrap at 24.
                int seconds = position / 1000 % 60;
                int minutes = position / 60000 % 60;
                int hours = position / 3600000 % 24;
                textView.setText(fragment.getString(R.string.position_format, hours != 0
                        ? String.format("%02d:%02d:%02d", hours, minutes, seconds)
                        : String.format("%02d:%02d", minutes, seconds), fragment.getViewModel().durationText));
                // A position before the start or past the end sends both players back to the
                // start, with the float truncated to int. With a range of 2000 to 8000, a position
                // of 9000 seeks to 2000 and the seek bar shows 2000.
                if (num.intValue() < fragment.getPreviewViewModel().startPosition) {
                    num = (int) fragment.getPreviewViewModel().startPosition;
                    ((PreviewBinding) fragment.getBinding()).player.getExoPlayer().seekTo(num.intValue());
                    fragment.getPreviewViewModel().player.seekTo(num.intValue());
                } else if (num.intValue() > fragment.getPreviewViewModel().endPosition) {
                    num = (int) fragment.getPreviewViewModel().startPosition;
                    ((PreviewBinding) fragment.getBinding()).player.getExoPlayer().seekTo(num.intValue());
                    fragment.getPreviewViewModel().player.seekTo(num.intValue());
                }
                ((PreviewBinding) fragment.getBinding()).previewSeekbar.setProgress(num.intValue());
                return Unit.INSTANCE;
            case 2:
                final Float start = (Float) obj;
                SelectPreviewPreviewSeekbar selectPreviewPreviewSeekbar = ((PreviewBinding) fragment.getBinding()).previewSeekbar;
                // A null start throws NullPointerException before any view or model is updated.
                Intrinsics.checkNotNull(start);
                selectPreviewPreviewSeekbar.setStart(start.floatValue());
                NoisePreview previewNoise = ((PreviewBinding) fragment.getBinding()).player.getPreviewNoise();
                if (previewNoise != null) {
                    previewNoise.start = start;
                }
                // The preview model keeps the start, so the position handler and the save button
                // read the same value.
                fragment.getPreviewViewModel().startPosition = start;
                return Unit.INSTANCE;
            default:
                // The end goes only to the preview model and the video's noise preview. The seek
                // bar receives no end here.
                Float end = (Float) obj;
                fragment.getPreviewViewModel().endPosition = end;
                NoisePreview endNoise = ((PreviewBinding) fragment.getBinding()).player.getPreviewNoise();
                if (endNoise != null) {
                    endNoise.end = end;
                }
                return Unit.INSTANCE;
        }
    }
}
