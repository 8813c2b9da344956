/*
 * Wraps a PlayerView with no controller that fills this FrameLayout, plus an ExoPlayer created on
 * first use. loadVideo attaches the player, registers this view as its listener and prepares the
 * media. The listener callbacks turn ExoPlayer state into PlaybackListener calls: buffering and
 * prepared are reported only until the first ready state after each load, while playing and paused
 * are reported on every change. While the video plays, a coroutine on the view's main scope runs
 * as the position job. It is cancelled on each play-state change and in close, and the whole scope
 * is cancelled on detach.
 */
package com.dalravik.noisereduser.removenoise.manipulation.feature.control_video.edit_video.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import app.base.ActionLambda;
import app.coroutine.UiCoroutine;
import app.playback.PlaybackListener;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import noise.NoisePreview;

/**
 * A video view over a media3 ExoPlayer (built lazily): loads a uri, plays and pauses, and reports
 * buffering while it prepares, prepared, playing, paused and the position to its listener.
 */
public final class ExoVideoPlayer extends FrameLayout implements Player.Listener {
    public static int defaultState;
    /**
     * Built on the first getExoPlayer call. Both release paths check isInitialized, so they never
     * create a player only to free it.
     */
    private final Lazy exoPlayerLazy = LazyKt.lazy(new ActionLambda(11, this));
    private final PlayerView playerView;
    /**
     * Main-thread scope owned by this view. It is cancelled on detach, after which it starts no
     * new work.
     */
    private final CoroutineScope scope = CoroutineScopeKt.MainScope();
    public PlaybackListener videoStateChangeListener;
    private NoisePreview previewNoise;
    /**
     * True once STATE_READY has been reported for the current load. loadVideo resets it so the
     * next load reports buffering and prepared again.
     */
    private boolean prepared;
    private Job progressJob;

    public ExoVideoPlayer(Context context) {
        this(context, null);
    }

    public ExoVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        playerView = new PlayerView(context);
        playerView.setUseController(false);
        addView(playerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ExoPlayer getExoPlayer() {
        return (ExoPlayer) exoPlayerLazy.getValue();
    }

    public static long durationOf(ExoVideoPlayer player) {
        return player.getDuration();
    }

    public void setVideoStateChangeListener(PlaybackListener listener) {
        videoStateChangeListener = listener;
    }

    public NoisePreview getPreviewNoise() {
        return previewNoise;
    }

    public void setPreviewNoise(NoisePreview previewNoise) {
        this.previewNoise = previewNoise;
    }

    public void setVolume(float volume) {
        getExoPlayer().setVolume(volume);
    }

    public void loadVideo(Uri uri) {
        ExoPlayer player = getExoPlayer();
        prepared = false;
        playerView.setPlayer(player);
        // Removing before adding keeps this view registered only once, even when loadVideo is
        // called again on the same player.
        player.removeListener(this);
        player.addListener(this);
        player.setMediaItem(MediaItem.fromUri(uri));
        player.prepare();
    }

    public long getDuration() {
        // ExoPlayer reports C.TIME_UNSET, a negative value, while the duration is unknown.
        // Clamping turns that into 0.
        return Math.max(getExoPlayer().getDuration(), 0L);
    }

    public long getCurrentPosition() {
        return getExoPlayer().getCurrentPosition();
    }

    public void togglePlay() {
        if (getExoPlayer().isPlaying()) {
            pausePlayback();
        } else {
            getExoPlayer().play();
        }
    }

    public void pausePlayback() {
        getExoPlayer().pause();
    }

    /** Ends the player when its screen has no video to show: the position job stops, the player is freed. */
    public void close() {
        if (progressJob != null) {
            progressJob.cancel(null);
        }
        if (exoPlayerLazy.isInitialized()) {
            getExoPlayer().release();
        }
    }

    /** Called by the position job near the end: playback stops and goes back to the start. */
    public void onPlaybackEnded() {
        ExoPlayer player = getExoPlayer();
        player.pause();
        player.seekTo(0L);
        if (videoStateChangeListener != null) {
            videoStateChangeListener.onProgress(0L);
        }
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        // With no listener the state is ignored and prepared is not set, so readiness reached
        // before a listener exists is reported only if the player enters STATE_READY again.
        if (videoStateChangeListener == null) {
            return;
        }
        // Buffering is reported while the video prepares: only onPrepared takes the screens'
        // loading state away, so a seek's short buffering is not reported.
        if (state == Player.STATE_BUFFERING && !prepared) {
            videoStateChangeListener.onBuffering();
        } else if (state == Player.STATE_READY && !prepared) {
            prepared = true;
            videoStateChangeListener.onPrepared();
        }
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        // Any running position job is cancelled first, so at most one runs at a time and a pause
        // leaves none.
        if (progressJob != null) {
            progressJob.cancel(null);
            progressJob = null;
        }
        if (isPlaying) {
            // launch returns at once. The job keeps running on the main scope until the next
            // play-state change, close or detach.
            progressJob = BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new UiCoroutine(this, null, 7));
        }
        if (videoStateChangeListener != null) {
            if (isPlaying) {
                videoStateChangeListener.onPlaying();
            } else {
                videoStateChangeListener.onPaused();
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The player and the scope are torn down together. The lazy still returns the same, now
        // released, instance from getExoPlayer afterwards.
        if (exoPlayerLazy.isInitialized()) {
            getExoPlayer().release();
        }
        CoroutineScopeKt.cancel(scope, null);
    }
}
