package app.playback;

/** Player state changes of ExoVideoPlayer; each screen overrides the ones it shows. */
public abstract class PlaybackListener {
    public void onBuffering() {
    }

    public void onPaused() {
    }

    public void onPlaying() {
    }

    public void onPrepared() {
    }

    public void onProgress(long positionMs) {
    }
}
