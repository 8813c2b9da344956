package noise.edit;

import kotlin.jvm.internal.Intrinsics;

import app.audio.library.AudioFoldersFragment;
import app.audio.model.Audio;
import app.list.SelectableAdapter;
import app.view.ViewUtils;

import audiolist.AudioListListener;

import com.dalravik.noisereduser.removenoise.manipulation.feature.MainActivity;
import com.dalravik.noisereduser.removenoise.manipulation.feature.controlmusic.editmusic.remove_noise.ui.EditNoiseMusicActivity;

import home.HomeViewModel;


import java.util.LinkedHashMap;

import app.adshow.AudioPlayer;
import app.adshow.PlayerListener;

/**
 * The owner's type depends on the callback. onPauseRequest and onSeek expect an
 * EditNoiseMusicActivity, the other callbacks an AudioFoldersFragment. Any other owner throws
 * ClassCastException.
 */
public final class PlayerCallbacks implements AudioListListener, PlayerListener {
    public final Object owner;

    @Override
    public void onPause2() {
        AudioFoldersFragment audioFoldersFragment = (AudioFoldersFragment) this.owner;
        SelectableAdapter selectableAdapter = audioFoldersFragment.audioAdapter;
        if (selectableAdapter != null) {
            selectableAdapter.setSelectionMode(false);
        }
        MainActivity playerHost = audioFoldersFragment.host;
        if (playerHost != null) {
            ((MainActivity) playerHost).resetPlayButton();
        }
    }

    @Override
    public void onPauseRequest() {
        AudioPlayer audioPlayer = ((EditNoiseMusicActivity) this.owner).myPlayer;
        if (audioPlayer != null) {
            audioPlayer.pause();
        } else {
            // A missing player always ends in an exception, never a silent return.
            Intrinsics.throwUninitializedPropertyAccessException("myPlayer");
            throw null;
        }
    }

    @Override
    public void onPreparing() {
        AudioFoldersFragment audioFoldersFragment = (AudioFoldersFragment) this.owner;
        Audio audio = ((HomeViewModel) audioFoldersFragment.audioViewModel.getValue()).selectedAudio;
        // Nothing happens until an audio is selected.
        if (audio == null) {
            return;
        }
        MainActivity playerHost = audioFoldersFragment.host;
        if (playerHost != null) {
            AudioPlayer audioPlayer = audioFoldersFragment.myPlayer;
            if (audioPlayer != null) {
                ((MainActivity) playerHost).setAudio(audio, audioPlayer);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("myPlayer");
                throw null;
            }
        }
    }

    @Override
    public void onPlay() {
        AudioFoldersFragment audioFoldersFragment = (AudioFoldersFragment) this.owner;
        SelectableAdapter selectableAdapter = audioFoldersFragment.audioAdapter;
        if (selectableAdapter != null) {
            // Playing turns selection mode on, the opposite of onPause2.
            selectableAdapter.setSelectionMode(true);
        }
        MainActivity playerHost = audioFoldersFragment.host;
        if (playerHost != null) {
            ViewUtils.showPlayer(playerHost);
        }
    }

    @Override
    public void onPrepared() {
        AudioFoldersFragment audioFoldersFragment = (AudioFoldersFragment) this.owner;
        AudioPlayer audioPlayer = audioFoldersFragment.myPlayer;
        if (audioPlayer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("myPlayer");
            throw null;
        }
        // Playback starts as soon as preparation finishes, before the loading indicator hides.
        audioPlayer.play();
        MainActivity playerHost = audioFoldersFragment.host;
        if (playerHost != null) {
            ((MainActivity) playerHost).hideLoading();
        }
    }

    @Override
    public void onProgress(int i) {
        MainActivity playerHost = ((AudioFoldersFragment) this.owner).host;
        if (playerHost != null) {
            ((MainActivity) playerHost).updateSeekTime(i);
        }
    }

    @Override
    public void onSeek(float position) {
        EditNoiseMusicActivity activity = (EditNoiseMusicActivity) this.owner;
        int defaultIndex = EditNoiseMusicActivity.STABLE;
        // For ORIGINAL the position is used as is. Otherwise minNoise is subtracted, for example
        // 5000 with minNoise 1200 seeks to 3800.
        if (Intrinsics.areEqual(activity.getEditViewModel().levelName.d(), "ORIGINAL")) {
            AudioPlayer audioPlayer = activity.myPlayer;
            if (audioPlayer == null) {
                Intrinsics.throwUninitializedPropertyAccessException("myPlayer");
                throw null;
            }
            audioPlayer.seek((int) position);
        } else {
            AudioPlayer audioPlayer2 = activity.myPlayer;
            if (audioPlayer2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("myPlayer");
                throw null;
            }
            // minNoise must already hold a value for any non-original preview.
            Object min = activity.getEditViewModel().previewStart.d();
            Intrinsics.checkNotNull(min);
            audioPlayer2.seek((int) (((int) position) - ((Number) min).floatValue()));
        }
        // Every seek, on either path, resumes playback.
        AudioPlayer audioPlayer3 = activity.myPlayer;
        if (audioPlayer3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("myPlayer");
            throw null;
        }
        audioPlayer3.play();
    }

    @Override
    public void onError() {
    }

    @Override
    public void onPathChanged(String path) {
    }

    public PlayerCallbacks(Object owner) {
        this.owner = owner;
    }

    // Without an owner, holds an access-ordered map instead.
    public PlayerCallbacks() {
        // Access order (third argument true) makes iteration run from least to most recently
        // accessed. Initial capacity is 0 and load factor 0.75. Any callback that casts this owner
        // throws ClassCastException.
        this.owner = new LinkedHashMap<>(0, 0.75F, true);
    }
}
