/*
 * Moves a screen's player to where the user drags its seek bar; one class serves three screens
 * chosen by kind, and target must be the activity of the matching type or the cast fails.
 */
package app.dispatch;

import android.widget.SeekBar;

import app.adshow.AudioPlayer;

import com.dalravik.noisereduser.removenoise.manipulation.feature.WatchVideoActivity;
import com.dalravik.noisereduser.removenoise.manipulation.feature.creation.PreviewActivity;
import com.dalravik.noisereduser.removenoise.manipulation.feature.export.ExportActivity;

/**
 * Seeks the screen's player when the user drags its seek bar. kind 0: ExportActivity (ms),
 * 2: WatchVideoActivity (seconds), otherwise PreviewActivity (ms).
 */
public final class SeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {
    public final Object target;
    public final int kind;

    public SeekBarChangeListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Changes made from code are ignored, so moving the bar from code never causes a seek.
        if (!fromUser) {
            return;
        }
        switch (kind) {
            case 0: {
                AudioPlayer player = ((ExportActivity) target).myPlayer;
                // The player may not exist yet; then a drag does nothing.
                if (player != null) {
                    player.seek(progress);
                }
                return;
            }
            case 2:
                ((WatchVideoActivity) target).getBinding().videoView.getExoPlayer().seekTo(progress * 1000L);
                return;
            // Kind 1, and every kind other than 0 and 2, lands here and treats target as a
            // PreviewActivity.
            default: {
                AudioPlayer player = ((PreviewActivity) target).player;
                if (player != null) {
                    player.seek(progress);
                }
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
