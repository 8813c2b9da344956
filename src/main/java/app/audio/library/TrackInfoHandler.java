/*
 * Drives AudioDetailFragment's detail screen. Kind 0 receives a DetailAudio: it stores the tracks
 * on the fragment, starts loading artwork on the IO dispatcher, fills the header according to
 * whether the type string matches the album or the artist resource, then creates a fresh
 * AudioPlayer and SelectableAdapter with the fragment as listener and submits the tracks. Any
 * other kind receives a Boolean and sets the list's bottom padding to HomeViewModel.bottomPadding
 * when true, or 0 when false.
 */
package app.audio.library;


import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import app.adshow.AudioPlayer;
import app.audio.model.DetailAudio;
import databinding.AudioDetailMenuBinding;
import home.HomeViewModel;
import adapter.BaseBindingAdapter;
import app.list.SelectableAdapter;
import app.coroutines.AudioFileCoroutine;
import kotlin.jvm.functions.Function1;
import app.view.ViewUtils;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import java.util.ArrayList;
import com.dalravik.noisereduser.removenoise.manipulation.R;

public final class TrackInfoHandler implements Function1 {
    public final AudioDetailFragment fragment;
    /**
     * 0 handles a DetailAudio; any other value handles the padding Boolean.
     */
    public final int kind;

    public TrackInfoHandler(AudioDetailFragment audioDetailFragment, int kind) {
        this.kind = kind;
        this.fragment = audioDetailFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int action = this.kind;
        Unit unit = Unit.INSTANCE;
        AudioDetailFragment audioDetailFragment = this.fragment;
        switch (action) {
            case 0:
                DetailAudio detailAudio = (DetailAudio) obj;
                ArrayList data = detailAudio.audios;
                int numberSong = detailAudio.numberSong;
                // audios must be non-null; a null list throws NullPointerException here, before
                // anything on screen changes.
                Intrinsics.checkNotNull(data);
                audioDetailFragment.items = data;
                Ref.ObjectRef objectRef = new Ref.ObjectRef();
                // The catch covers only failures while starting the coroutine; exceptions thrown
                // inside its body do not reach it.
                try {
                    // The artwork is loaded in the background into objectRef.
                    // launch returns without waiting, so the null checks on objectRef below see
                    // only what has been set by then.
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new AudioFileCoroutine(objectRef, audioDetailFragment, null, 6));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String type = detailAudio.type;
                AudioDetailMenuBinding audioDetailBinding = audioDetailFragment.getBinding();
                // The type is compared with localized strings, so a DetailAudio built with any
                // other string matches neither branch and leaves header texts and image as they
                // were, while the player and list below are still set up.
                if (Intrinsics.areEqual(type, audioDetailFragment.getString(R.string.album_type))) {
                    if (objectRef.element == null) {
                        audioDetailBinding.image.setImageResource(R.drawable.ic_album_default);
                    }
                    audioDetailBinding.text.setText(detailAudio.nameAlbum);
                    audioDetailBinding.text2.setText(detailAudio.nameSingle);
                    // Example: numberSong 12 gives 12, a space, then the songs string.
                    audioDetailBinding.text4.setText(numberSong + " " + audioDetailFragment.getString(R.string.songs));
                } else if (Intrinsics.areEqual(type, audioDetailFragment.getString(R.string.artist_type))) {
                    if (objectRef.element == null) {
                        audioDetailBinding.image.setImageResource(R.drawable.ic_artist_default);
                    }
                    audioDetailBinding.text.setText(detailAudio.nameAltis);
                    // Here the album count is joined straight to the album_type string, with no
                    // space between.
                    audioDetailBinding.text2.setText(detailAudio.numberAlbum + audioDetailFragment.getString(R.string.album_type));
                    audioDetailBinding.text4.setText(numberSong + " " + audioDetailFragment.getString(R.string.songs));
                }
                // A new player and adapter are made for each DetailAudio, overwriting the
                // fragment's player and playback fields; the fragment listens to both.
                AudioPlayer audioPlayer = new AudioPlayer(true);
                audioPlayer.listener = audioDetailFragment;
                audioDetailFragment.player = audioPlayer;
                SelectableAdapter selectableAdapter = new SelectableAdapter();
                selectableAdapter.listener = audioDetailFragment;
                audioDetailFragment.playback = selectableAdapter;
                audioDetailBinding.recycler.setAdapter(audioDetailFragment.playback);
                // Submitted after setAdapter, using the items field set at the top of this branch.
                BaseBindingAdapter itemAdapter = audioDetailFragment.playback;
                if (itemAdapter != null) {
                    itemAdapter.submitList(audioDetailFragment.items);
                }
                return unit;
            default:
                // True applies the bottom padding stored on HomeViewModel; false sets it back to
                // 0.
                if (((Boolean) obj).booleanValue()) {
                    ViewUtils.setBottomPadding(audioDetailFragment.getBinding().recycler, ((HomeViewModel) audioDetailFragment.viewModel.getValue()).bottomPadding);
                } else {
                    ViewUtils.setBottomPadding(audioDetailFragment.getBinding().recycler, 0);
                }
                return unit;
        }
    }
}
