/*
 * Runs one MediaPlayer in a started service for two kinds of sound: tracks that come as parcelable
 * Audio extras, and noise previews that come as local files. Every load goes through
 * resetMediaPlayer, then prepareAsync; onPrepared then sets the prepared flag and starts playback.
 * Play, pause, toggle and seek all act on that shared player, and they check the prepared flag and
 * currentAudio. Each change of play state schedules or cancels progressTicker on the main-thread
 * handler and posts a PlaybackEvent on EventBus.
 */
package com.dalravik.noisereduser.removenoise.manipulation.service;


import tasks.TaskRunnable;

import noise.NoisePreview;

import app.audio.model.Audio;

import app.adshow.ScopeHolder;

import android.app.Service;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcelable;
import android.util.Log;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import app.event.PlaybackEvent;

public final class PlayerService extends Service implements MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnBufferingUpdateListener, GeneratedComponentManager<Object> {

    /**
     * Points at the running service from onCreate until onDestroy and is null otherwise, so other
     * code can reach the player without binding.
     */
    public static PlayerService instance;

    public MediaPlayer mediaPlayer;
    public Audio currentAudio;
    /**
     * False from each reset until onPrepared fires; startPlayback and togglePlayback will not
     * start an unprepared player.
     */
    public boolean prepared;
    /**
     * Holds "action_not_init" until the first start or pause, then the action string of the latest
     * play or pause.
     */
    public String currentAction = "action_not_init";
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Posted to the main handler when playback starts and removed on pause, completion or a new
     * toggle-to-pause, so it only runs while sound is playing.
     */
    public final TaskRunnable progressTicker = new TaskRunnable(23, this);

    /**
     * Swaps in a fresh player so each load starts from the idle state, and clears prepared first
     * so nothing starts the new player before it loads. Callers must set the prepared listener and
     * data source afterwards, because this method attaches only the completion listener.
     */
    public void resetMediaPlayer() {
        prepared = false;

        MediaPlayer mediaPlayer = this.mediaPlayer;
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
        }

        MediaPlayer mediaPlayer2 = new MediaPlayer();
        mediaPlayer2.setAudioAttributes(new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .build());
        mediaPlayer2.setOnCompletionListener(player -> {
            // At the end the progress updates stop and the screens hear that playback ended.
            handler.removeCallbacks(progressTicker);
            EventBus.getDefault().post(new PlaybackEvent());
        });

        this.mediaPlayer = mediaPlayer2;
    }

    public volatile ServiceComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    /**
     * Runs the component lookup once, then calls the framework's onCreate, so onCreate delegates
     * its super call here.
     */
    public void injectIfNeeded() {
        if (!injected) {
            injected = true;
            // Resolves the component; this service has nothing injected
            ((ScopeHolder) generatedComponent()).getClass();
        }

        super.onCreate();
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // second null check stops two threads from each creating a manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returns null, so clients can only start this service with intents and cannot bind to it.
        return null;
    }

    @Override
    public void onCreate() {
        injectIfNeeded();

        // Published only after injection, so code that reads instance sees a set-up service.
        instance = this;
    }

    @Override
    public void onDestroy() {
        Log.d("PlayerServiceLOG", "onDestroy: ");

        // Cleared before the player is released, so code that reads instance after this point gets
        // null rather than a dead player.
        instance = null;

        if (mediaPlayer != null) mediaPlayer.release();
        mediaPlayer = null;
        // The STOPPED event lets screens reset even when playback was never paused first.
        EventBus.getDefault().post(PlaybackEvent.STOPPED);
        super.onDestroy();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        return false;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        Log.d("PlayerServiceLOG", "onPrepared: ");
        // Set before startPlayback, which would otherwise return at once; a load therefore starts
        // playing without a separate play request.
        prepared = true;
        startPlayback();
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        Log.d("PlayerServiceLOG", "onBufferingUpdate: ");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent or action falls through to the return and changes nothing.
        String action = intent != null ? intent.getAction() : null;
        if (action != null) {
            switch (action) {
                case "action_play_new_media":
                    Parcelable parcelableExtra = intent.getParcelableExtra("audio");

                    if (parcelableExtra != null) {
                        Audio audio = (Audio) parcelableExtra;
                        // Matching on id makes a second request for the same track act as
                        // play/pause. For example, sending track 7 twice in a row first starts a
                        // load, and then toggles; if the load has not finished, the player is not
                        // playing and prepared is still false, so the toggle does nothing.
                        if (currentAudio != null && audio.id == currentAudio.id) {
                            Log.d("PlayerServiceLOG", "onStartCommand: ACTION_PLAY_NEW_MEDIA togglePlay");
                            togglePlayback();
                        } else {
                            Log.d("PlayerServiceLOG", "onStartCommand: ACTION_PLAY_NEW_MEDIA start new");
                            currentAudio = audio;
                            // The new track is recorded before the reset, so the catch below can
                            // clear it if the source fails to load.
                            resetMediaPlayer();
                            try {
                                if (mediaPlayer != null) {
                                    mediaPlayer.setOnPreparedListener(this);
                                    mediaPlayer.setDataSource(audio.url);
                                    mediaPlayer.prepareAsync();
                                }
                            } catch (Exception e) {
                                // The track did not load, so a new request for it loads it again.
                                currentAudio = null;
                                e.printStackTrace();
                            }
                        }
                    }
                    break;
                case "action_play_media":
                    Log.d("PlayerServiceLOG", "onStartCommand: ACTION_PLAY");
                    // Does nothing unless the player is prepared and not already playing.
                    startPlayback();
                    break;
                // Preview plays a local file in place of the track, so no track is current any more.
                // A missing file or path leaves the freshly reset player idle.
                case "action_preview_noise":
                    // Lấy NoisePreview từ Intent
                    NoisePreview preview = (NoisePreview) intent.getSerializableExtra("extra_preview_noise");

                    if (preview != null) {
                        resetMediaPlayer();
                        // Clearing currentAudio also stops the pause, play and toggle paths from
                        // posting events for the preview.
                        currentAudio = null;
                        try {
                            if (mediaPlayer != null) {
                                File f = preview.file;
                                String absolutePath = (f != null) ? f.getAbsolutePath() : null;
                                if (absolutePath != null) {
                                    mediaPlayer.setOnPreparedListener(this);
                                    mediaPlayer.setDataSource(absolutePath);
                                    mediaPlayer.prepareAsync();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;

                case "action_toggle_play":
                    Log.d("PlayerServiceLOG", "onStartCommand: ACTION_TOGGLE_PLAY");
                    togglePlayback();
                    break;
                case "action_pause_media":
                    Log.d("PlayerServiceLOG", "onStartCommand: ACTION_PAUSE");
                    try {
                        // Only a playing player is paused; a request while idle or still preparing
                        // changes no state.
                        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                            int position = mediaPlayer.getCurrentPosition();
                            currentAction = "action_pause_media";
                            mediaPlayer.pause();
                            handler.removeCallbacks(progressTicker);
                            if (currentAudio != null) {
                                EventBus.getDefault().post(new PlaybackEvent());
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case "action_seek_to":
                    Log.d("PlayerServiceLOG", "onStartCommand: ACTION_SEEK_TO");
                    if (mediaPlayer != null) {
                        try {
                            // The current position is the default, so an intent without the extra
                            // leaves the position unchanged.
                            int position = intent.getIntExtra("extra_seek_to", mediaPlayer.getCurrentPosition());
                            mediaPlayer.seekTo(position);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case "action_stop_media":
                    Log.d("PlayerServiceLOG", "onStartCommand: ACTION_STOP");
                    // stopSelf leads to onDestroy, which releases the player and posts the STOPPED
                    // event.
                    stopSelf();
                    break;
            }
        }
        // Not sticky, so if the process is killed the system does not recreate the service with a
        // null intent, and the player is not restored.
        return START_NOT_STICKY;
    }

    public void startPlayback() {
        try {
            if (prepared && mediaPlayer != null && !mediaPlayer.isPlaying()) {
                currentAction = "action_play_media";
                mediaPlayer.start();
                // A zero delay runs the first tick on the next pass of the main looper, not inside
                // this call.
                handler.postDelayed(progressTicker, 0L);
                if (currentAudio != null) {
                    EventBus.getDefault().post(new PlaybackEvent());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Pauses when playing and starts when paused and prepared. With no prepared player it does
     * nothing, so a toggle during loading is lost, not queued.
     */
    public void togglePlayback() {
        try {
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    currentAction = "action_pause_media";
                    mediaPlayer.pause();
                    handler.removeCallbacks(progressTicker);
                    if (currentAudio != null) {
                        EventBus.getDefault().post(new PlaybackEvent());
                    }
                } else if (prepared) {
                    currentAction = "action_play_media";
                    mediaPlayer.start();
                    handler.postDelayed(progressTicker, 0L);
                    if (currentAudio != null) {
                        EventBus.getDefault().post(new PlaybackEvent());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
