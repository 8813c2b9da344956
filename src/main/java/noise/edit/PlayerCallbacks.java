/*
 * Forwards seekbar and player events to whichever screen created the callbacks. The edit screen
 * uses only the seek events: touching pauses its player, and a seek moves and restarts it. The
 * playlist, file and folder tabs use the playback events to update row selection and the
 * MainActivity host's player controls. Private helpers pick the host, player, view model and
 * adapter by checking the owner's type.
 */
package noise.edit;

import kotlin.jvm.internal.Intrinsics;

import app.audio.library.AudioFoldersFragment;
import app.audio.model.Audio;
import app.list.SelectableAdapter;
import app.view.ViewUtils;

import app.listener.SeekbarListener;
import app.audio.library.AudioFilesFragment;
import app.audio.library.PlaybackFragment;
import app.list.AudioFileAdapter;
import kotlin.Lazy;

import com.dalravik.noisereduser.removenoise.manipulation.feature.MainActivity;
import com.dalravik.noisereduser.removenoise.manipulation.feature.controlmusic.editmusic.remove_noise.ui.EditNoiseMusicActivity;

import home.HomeViewModel;


import java.util.LinkedHashMap;

import app.adshow.AudioPlayer;
import app.adshow.PlayerListener;

/**
 * The owner's type depends on the callback. onTouchDown and onSeek expect an
 * EditNoiseMusicActivity, the other callbacks the playlist, file or folder tab that owns the
 * player. Any other owner throws ClassCastException.
 */
public final class PlayerCallbacks implements SeekbarListener, PlayerListener {
    /**
     * Set once by a constructor; its runtime type decides which branch every helper takes.
     */
    public final Object owner;

    // The list fragment that owns the player: the playlist, file or folder tab.
    private MainActivity host() {
        if (this.owner instanceof PlaybackFragment) {
            return ((PlaybackFragment) this.owner).host;
        }
        // The same three-way type check is repeated in player, viewModel and setSelectionMode, so
        // a new owner type must be added to each of them.
        return this.owner instanceof AudioFilesFragment ? ((AudioFilesFragment) this.owner).host : ((AudioFoldersFragment) this.owner).host;
    }

    private AudioPlayer player() {
        if (this.owner instanceof PlaybackFragment) {
            return ((PlaybackFragment) this.owner).myPlayer;
        }
        return this.owner instanceof AudioFilesFragment ? ((AudioFilesFragment) this.owner).myPlayer : ((AudioFoldersFragment) this.owner).myPlayer;
    }

    private Lazy viewModel() {
        if (this.owner instanceof PlaybackFragment) {
            return ((PlaybackFragment) this.owner).audioViewModel;
        }
        return this.owner instanceof AudioFilesFragment ? ((AudioFilesFragment) this.owner).audioViewModel : ((AudioFoldersFragment) this.owner).audioViewModel;
    }

    // Playing shows the selected row as selected; a pause takes that back.
    private void setSelectionMode(boolean playing) {
        // The file tab ignores playing: it always clears selectionChanged and redraws the whole
        // list.
        if (this.owner instanceof AudioFilesFragment) {
            AudioFileAdapter fileAdapter = ((AudioFilesFragment) this.owner).fileAdapter;
            if (fileAdapter != null) {
                fileAdapter.selectionChanged = false;
                fileAdapter.notifyDataSetChanged();
            }
            return;
        }
        SelectableAdapter selectableAdapter = this.owner instanceof PlaybackFragment ? ((PlaybackFragment) this.owner).audioAdapter : ((AudioFoldersFragment) this.owner).audioAdapter;
        // An adapter that does not exist yet turns the selection change into a no-op.
        if (selectableAdapter != null) {
            selectableAdapter.setSelectionMode(playing);
        }
    }

    @Override
    public void onPlayerPaused() {
        setSelectionMode(false);
        MainActivity playerHost = host();
        // A null host skips the button reset.
        if (playerHost != null) {
            playerHost.resetPlayButton();
        }
    }

    @Override
    public void onTouchDown() {
        AudioPlayer audioPlayer = ((EditNoiseMusicActivity) this.owner).myPlayer;
        // Touching the seekbar only pauses; onSeek later seeks and starts playback again.
        if (audioPlayer != null) {
            audioPlayer.pause();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("myPlayer");
            throw null;
        }
    }

    @Override
    public void onPreparing() {
        // The Lazy creates the view model on its first getValue; nothing happens until an audio is
        // selected.
        Audio audio = ((HomeViewModel) viewModel().getValue()).selectedAudio;
        if (audio == null) {
            return;
        }
        MainActivity playerHost = host();
        if (playerHost != null) {
            AudioPlayer audioPlayer = player();
            if (audioPlayer != null) {
                // The host receives the selected audio together with the owner's player.
                playerHost.setAudio(audio, audioPlayer);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("myPlayer");
                throw null;
            }
        }
    }

    @Override
    public void onPlay() {
        // Playing turns selection mode on, the opposite of onPlayerPaused.
        setSelectionMode(true);
        MainActivity playerHost = host();
        if (playerHost != null) {
            ViewUtils.showPlayer(playerHost);
        }
    }

    @Override
    public void onPrepared() {
        AudioPlayer audioPlayer = player();
        if (audioPlayer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("myPlayer");
            throw null;
        }
        // Playback starts as soon as preparation ends, before the host hides its loading
        // indicator.
        audioPlayer.play();
        MainActivity playerHost = host();
        if (playerHost != null) {
            playerHost.hideLoading();
        }
    }

    @Override
    public void onProgress(int positionMs) {
        MainActivity playerHost = host();
        if (playerHost != null) {
            // The position is passed to the host unchanged.
            playerHost.updateSeekTime(positionMs);
        }
    }

    @Override
    public void onSeek(float position) {
        EditNoiseMusicActivity activity = (EditNoiseMusicActivity) this.owner;
        int defaultIndex = EditNoiseMusicActivity.STABLE;
        // With the ORIGINAL level the seekbar position is used as is; otherwise it is made
        // relative to the preview's start. For example, position 5000.7 with previewStart 2000
        // truncates to 5000 and seeks to 3000.
        if (Intrinsics.areEqual(activity.getEditViewModel().levelName.getValue(), "ORIGINAL")) {
            AudioPlayer audioPlayer = activity.myPlayer;
            if (audioPlayer == null) {
                Intrinsics.throwUninitializedPropertyAccessException("myPlayer");
                throw null;
            }
            audioPlayer.seek((int) position);
        } else {
            AudioPlayer audioPlayer = activity.myPlayer;
            if (audioPlayer == null) {
                Intrinsics.throwUninitializedPropertyAccessException("myPlayer");
                throw null;
            }
            Object min = activity.getEditViewModel().previewStart.getValue();
            // previewStart must be set whenever a level other than ORIGINAL is chosen, or this
            // throws.
            Intrinsics.checkNotNull(min);
            audioPlayer.seek((int) (((int) position) - ((Number) min).floatValue()));
        }
        AudioPlayer audioPlayer3 = activity.myPlayer;
        if (audioPlayer3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("myPlayer");
            throw null;
        }
        // Playback resumes after every seek, whichever branch ran.
        audioPlayer3.play();
    }

    /**
     * Errors and time text are ignored by these callbacks.
     */
    @Override
    public void onError() {
    }

    @Override
    public void onTimeText(String time) {
    }

    public PlayerCallbacks(Object owner) {
        this.owner = owner;
    }

    // Without an owner, holds an access-ordered map instead.
    public PlayerCallbacks() {
        this.owner = new LinkedHashMap<>(0, 0.75F, true);
    }
}
