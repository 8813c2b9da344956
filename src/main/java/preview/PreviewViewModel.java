package preview;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.core.PlaybackState;

/**
 * The preview dialog's sound: a MediaPlayer on the track, playing between startPosition and
 * endPosition (ms); playState and progress (ms, ten times a second while playing) follow it.
 */
public final class PreviewViewModel extends ViewModel {
    public final MediaPlayer player = new MediaPlayer();
    public final MutableLiveData playState = new MutableLiveData(PlaybackState.PAUSE);
    public final MutableLiveData progress = new MutableLiveData(0);
    public float startPosition;
    public float endPosition;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            progress.setValue(player.getCurrentPosition());
            handler.postDelayed(this, 100L);
        }
    };

    /** The track is prepared: playback starts at the range start. */
    public void onPlayerReady() {
        player.seekTo((int) startPosition);
        play();
    }

    public void play() {
        player.start();
        playState.setValue(PlaybackState.PLAY);
        handler.post(ticker);
    }

    public void pause() {
        if (player.isPlaying()) {
            player.pause();
        }
        playState.setValue(PlaybackState.PAUSE);
        handler.removeCallbacks(ticker);
    }

    @Override
    protected void onCleared() {
        handler.removeCallbacks(ticker);
        player.release();
    }
}
