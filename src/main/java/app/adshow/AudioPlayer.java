/*
 * Wraps one MediaPlayer with a prepared flag, a listener, and a ticker runnable that a main-looper
 * handler runs while audio plays. Calls follow an order: setSource resets the player and starts an
 * async prepare, then onPrepared sets isPrepared, and only after that do play, pause and
 * togglePlay act. Before that point they return without effect. Playback and source failures are
 * caught, logged and reported through onError rather than thrown. After release the player is
 * null, so later calls do nothing beyond removing the ticker.
 */
package app.adshow;

import tasks.TaskRunnable;

import kotlin.jvm.internal.Intrinsics;

import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public final class AudioPlayer implements MediaPlayer.OnPreparedListener {
    public final String tag;
    public final boolean looping;

    public MediaPlayer player;
    public PlayerListener listener;
    public final TaskRunnable ticker;
    public final Handler handler;
    /**
     * Set true when setSource throws, and set false once an async prepare has been queued. Only
     * setSource writes it.
     */
    public boolean hasError;
    /**
     * False from construction and from each setSource until MediaPlayer calls onPrepared. play,
     * pause and togglePlay check it first.
     */
    public boolean isPrepared;

    public AudioPlayer(boolean looping) {
        this.looping = looping;
        this.tag = AudioPlayer.class.getSimpleName();
        // The ticker takes this player. It is posted on handler when playback starts and removed
        // on pause, on caught pause or toggle errors, and on release.
        this.ticker = new TaskRunnable(26, this);
        this.isPrepared = false;
        if (this.player != null) {
            this.player.release();
        }
        player = new MediaPlayer();
        // Music content with media usage sends playback through the media volume stream.
        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .build();
        player.setAudioAttributes(audioAttributes);
        // Registering this object as the prepared listener is what lets onPrepared set isPrepared;
        // without it, play would never act.
        player.setOnPreparedListener(this);

        // The main looper means the ticker runs on the UI thread, whichever thread calls play.
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Pauses only a prepared, playing player. On success it reports onPlayerPaused and stops the
     * ticker. On any exception, such as an IllegalStateException from isPlaying, it still stops
     * the ticker and reports onError.
     */
    public void pause() {
        TaskRunnable playbackTicker = this.ticker;
        Handler handler = this.handler;
        try {
            if (this.isPrepared) {

                MediaPlayer mediaPlayer = this.player;
                // The isPlaying check means onPlayerPaused fires only on a real transition from
                // playing, not on a repeated pause.
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();

                    PlayerListener listener = this.listener;
                    if (listener != null) {
                        listener.onPlayerPaused();
                    }

                    if (handler != null) {
                        handler.removeCallbacks(playbackTicker);
                    }
                }
            }
        } catch (Exception ex) {
            Log.d(tag, "pause : " + ex);
            if (handler != null) {
                handler.removeCallbacks(playbackTicker);
            }
            PlayerListener listener = this.listener;
            if (listener != null) {
                listener.onError();
            }

            ex.printStackTrace();
        }
    }

    public void play() {

        try {
            if (isPrepared) {
                MediaPlayer mediaPlayer = this.player;
                // The not-playing check limits onPlay and the ticker post to one per start.
                // Without it, calling play twice would queue the ticker twice.
                if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
                    mediaPlayer.start();
                    mediaPlayer.setLooping(looping);
                    PlayerListener listener = this.listener;
                    if (listener != null) {
                        listener.onPlay();
                    }

                    Handler handler = this.handler;
                    if (handler != null) {
                        handler.postDelayed(this.ticker, 0L);
                    }
                }
            }
        } catch (Exception ex) {
            Log.d(tag, "play : " + ex);
            ex.printStackTrace();
            PlayerListener listener = this.listener;
            if (listener != null) {
                listener.onError();
            }

        }
    }

    /**
     * Clears the listener first so that no callback fires during or after release, then frees the
     * player and removes any queued ticker. With player null, every method that needs the player
     * returns early, and a second release only repeats the callback removal.
     */
    public void release() {
        listener = null;
        MediaPlayer mediaPlayer = this.player;
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        player = null;
        Handler handler = this.handler;
        if (handler != null) {
            handler.removeCallbacks(this.ticker);
        }
    }

    /**
     * Seeks to progress in milliseconds without checking isPrepared. A seek that MediaPlayer
     * rejects in its current state is caught and reported as onError, and hasError is left
     * unchanged.
     */
    public void seek(int progress) {
        try {
            MediaPlayer mediaPlayer = this.player;
            if (mediaPlayer != null) {
                mediaPlayer.seekTo(progress);
            }
        } catch (Exception ex) {
            Log.d(tag, "seekTo : " + ex);
            ex.printStackTrace();
            PlayerListener listener = this.listener;
            if (listener != null) {
                listener.onError();
            }
        }
    }

    public void setSource(String url) {
        // A null url throws here, before onPreparing fires or the player is reset.
        Intrinsics.checkNotNullParameter(url, "url");
        MediaPlayer mediaPlayer = this.player;
        if (mediaPlayer != null) {
            try {
                PlayerListener listener = this.listener;
                if (listener != null) {
                    listener.onPreparing();
                }

                // reset returns the player to the idle state, so setDataSource may be called on a
                // player that already has a source; it is not prepared again until onPrepared.
                this.isPrepared = false;
                mediaPlayer.reset();
                mediaPlayer.setDataSource(url);
                mediaPlayer.prepareAsync();
                // hasError is cleared only after prepareAsync is queued; a failure in reset,
                // setDataSource or prepareAsync skips this line and sets it true. Example: a bad
                // path makes setDataSource throw, so isPrepared stays false and play does nothing.
                this.hasError = false;
            } catch (Exception ex) {
                this.hasError = true;
                Log.d(tag, "setDataSource : " + ex);
                ex.printStackTrace();
                PlayerListener listener = this.listener;
                if (listener != null) {
                    listener.onError();
                }

            }
        }
    }

    /**
     * Combines pause and play on one prepared player. A playing player is paused, reports
     * onPlayerPaused and loses its ticker. A stopped player starts with the stored looping flag,
     * reports onPlay and gets an immediate ticker post. Any exception removes the ticker and
     * reports onError.
     */
    public void togglePlay() {
        TaskRunnable playbackTicker = this.ticker;
        Handler handler = this.handler;
        try {
            if (this.isPrepared) {

                MediaPlayer mediaPlayer = this.player;
                if (mediaPlayer != null) {
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.pause();
                        PlayerListener listener = this.listener;
                        if (listener != null) {
                            listener.onPlayerPaused();
                        }

                        if (handler != null) {
                            handler.removeCallbacks(playbackTicker);
                        }
                    } else {
                        mediaPlayer.start();
                        mediaPlayer.setLooping(looping);
                        PlayerListener listener = this.listener;
                        if (listener != null) {
                            listener.onPlay();
                        }

                        if (handler != null) {
                            handler.postDelayed(playbackTicker, 0L);
                        }
                    }
                }
            }
        } catch (Exception ex) {
            Log.d(tag, "togglePlay : " + ex);
            if (handler != null) {
                handler.removeCallbacks(playbackTicker);
            }
            PlayerListener listener = this.listener;
            if (listener != null) {
                listener.onError();
            }

            ex.printStackTrace();
        }
    }

    /**
     * Marks the player ready and tells the listener, but does not start playback; the caller must
     * call play or togglePlay after this.
     */
    @Override // android.media.MediaPlayer.OnPreparedListener
    public void onPrepared(MediaPlayer mediaPlayer) {
        this.isPrepared = true;
        PlayerListener listener = this.listener;
        if (listener != null) {
            listener.onPrepared();
        }
    }
}
