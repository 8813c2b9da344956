/*
 * Acts on a boolean outcome for one audio on an AudioDetailFragment. Kind 0 opens the editing
 * screen through ViewUtils.createEditIntent when true and shows a ConfirmDialogFragment when
 * false. Any other kind, when true, records the audio as HomeViewModel.selectedAudio and points
 * the fragment's player at its url; when false it shows the same dialog, clears the list selection
 * and collapses the bottom sheet.
 */
package app.audio.library;

import app.view.ViewUtils;

import app.adshow.AudioPlayer;
import app.audio.model.Audio;
import home.HomeViewModel;
import app.list.SelectableAdapter;
import kotlin.jvm.functions.Function1;
import com.dalravik.noisereduser.removenoise.manipulation.feature.MainActivity;
import com.dalravik.noisereduser.removenoise.manipulation.feature.controlmusic.editmusic.remove_noise.ui.EditNoiseMusicActivity;
import ui.screens.ConfirmDialogFragment;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class PlaybackToggleHandler implements Function1 {
    public final Audio audio;
    public final AudioDetailFragment fragment;
    /**
     * 0 selects the edit branch; all other values select the playback branch.
     */
    public final int kind;

    public PlaybackToggleHandler(AudioDetailFragment audioDetailFragment, Audio audio, int kind) {
        this.kind = kind;
        this.fragment = audioDetailFragment;
        this.audio = audio;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int action = this.kind;
        Unit unit = Unit.INSTANCE;
        Audio audio = this.audio;
        AudioDetailFragment audioDetailFragment = this.fragment;
        // The argument must be a non-null Boolean; anything else fails in this cast or unboxing.
        boolean granted = ((Boolean) obj).booleanValue();
        switch (action) {
            case 0:
                if (granted) {
                    int defaultIndex = EditNoiseMusicActivity.STABLE;
                    // The host activity must be an AppCompatActivity for this cast.
                    audioDetailFragment.startActivity(ViewUtils.createEditIntent((androidx.appcompat.app.AppCompatActivity) audioDetailFragment.requireActivity(), audio));
                } else {
                    ViewUtils.showDialog(audioDetailFragment, new ConfirmDialogFragment());
                }
                break;
            default:
                if (granted) {
                    HomeViewModel viewModel = (HomeViewModel) audioDetailFragment.viewModel.getValue();
                    Intrinsics.checkNotNullParameter(audio, "audio");
                    viewModel.selectedAudio = audio;
                    AudioPlayer audioPlayer = audioDetailFragment.player;
                    // The player may still be null if the fragment has not set it up; then only
                    // selectedAudio changes.
                    if (audioPlayer != null) {
                        audioPlayer.setSource(audio.url);
                    }
                } else {
                    ViewUtils.showDialog(audioDetailFragment, new ConfirmDialogFragment());
                    SelectableAdapter selectableAdapter = audioDetailFragment.playback;
                    if (selectableAdapter != null) {
                        int previousIndex = selectableAdapter.selectedIndex;
                        // Example: with row 4 selected, the index becomes -1 and row 4 is redrawn
                        // unselected; selectionChanged is reset too.
                        selectableAdapter.selectedIndex = -1;
                        selectableAdapter.selectionChanged = false;
                        selectableAdapter.notifyItemChanged(previousIndex);
                    }
                    ((MainActivity) audioDetailFragment.requireActivity()).collapseBottomSheet();
                }
                break;
        }
        return unit;
    }
}
