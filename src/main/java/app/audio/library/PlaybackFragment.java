/*
 * Plays tracks from a selectable list and reacts to AudioLibraryViewModel.playingState.
 * restoreState creates the AudioPlayer and a SelectableAdapter that reports item actions back
 * here, onContentReady attaches PlayerCallbacks to that player, onPause pauses it and
 * onDestroyView releases it and collapses the activity's bottom sheet. Those player steps and the
 * selection callbacks throw if restoreState has not yet set myPlayer. Dismissal writes into the
 * activity-scoped HomeViewModel, and a long press opens an options dialog kept in a static field.
 */
package app.audio.library;

import androidx.core.os.BundleKt;

import app.view.ViewUtils;

import androidx.viewbinding.ViewBindings;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.adshow.AudioPlayer;
import app.audio.model.Audio;
import noise.edit.PlayerCallbacks;
import library.AudioLibraryViewModel;
import app.dispatch.LiveDataObserver;
import binding.IncludeBinding;
import app.databinding.PlaybackBinding;
import app.dispatch.LambdaDispatcher;
import app.dispatch.ViewModelStoreProvider;
import home.HomeViewModel;
import app.list.ItemActionListener;
import app.list.SelectableAdapter;
import app.nativead.SwitchSupplierLambda;
import app.nativead.ViewModelFactoryLambda;
import app.nativead.ViewModelOwnerLambda;
import app.ui.CallbackFunction;
import ui.screens.AudioDetailFragment;

import com.dalravik.noisereduser.removenoise.manipulation.R;
import com.dalravik.noisereduser.removenoise.manipulation.feature.MainActivity;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class PlaybackFragment extends HiltBaseFragment<PlaybackBinding> implements ItemActionListener {
    /**
     * Built in restoreState with this fragment as listener, so list actions arrive at the
     * ItemActionListener methods below.
     */
    public SelectableAdapter audioAdapter;
    /**
     * Recreated in each restoreState and released in onDestroyView; every read here throws while
     * it is still null.
     */
    public AudioPlayer myPlayer;
    public MainActivity host;
    public final Lazy playbackViewModel;
    public final Lazy audioViewModel;

    public PlaybackFragment() {
        // NONE means no locking on this lazy, so it must be read from one thread; view models
        // resolve on first getValue.
        Lazy lazy = kotlin.LazyKt.lazy(LazyThreadSafetyMode.NONE, new SwitchSupplierLambda(2, new ViewModelStoreProvider(2, this)));
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(AudioLibraryViewModel.class);
        ViewModelOwnerLambda storeProducer = new ViewModelOwnerLambda(lazy, 2);
        ViewModelOwnerLambda extrasProducer = new ViewModelOwnerLambda(lazy, 3);
        this.playbackViewModel = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, viewModelClass, storeProducer, extrasProducer, new ViewModelFactoryLambda(1, this, lazy));
        // Supplied by the activity's store, extras and factory, so this HomeViewModel is the one
        // other screens of the activity see.
        this.audioViewModel = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(HomeViewModel.class), new PlaybackViewModelOwnerSupplier(this, 0), new PlaybackViewModelOwnerSupplier(this, 1), new PlaybackViewModelOwnerSupplier(this, 2));
    }

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // The host is kept only if it is a MainActivity; otherwise
        // the field stays null.
        if (context instanceof MainActivity) {
            this.host = (MainActivity) context;
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The player is paused every time the screen leaves view (another tab or screen), so a
        // track left playing does not carry on under the next one.
        AudioPlayer audioPlayer = this.myPlayer;
        if (audioPlayer != null) {
            audioPlayer.pause();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("myPlayer");
            throw null;
        }
    }

    @Override
    public final void onItemSelected(Audio audio) {
        Intrinsics.checkNotNullParameter(audio, "audio");
        AudioPlayer audioPlayer = this.myPlayer;
        if (audioPlayer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("myPlayer");
            throw null;
        }
        // Pausing first stops the track playing so far before the selected audio is handed to the
        // dispatcher.
        audioPlayer.pause();
        LiveDataObserver.observe(audio, new LambdaDispatcher(22, this, audio));
    }

    @Override
    public final void onItemDismissed(Audio audio) {
        // Publishes the dismissed audio on the shared HomeViewModel, where other screens of the
        // same activity can observe it.
        Intrinsics.checkNotNullParameter(audio, "audio");
        ((HomeViewModel) this.audioViewModel.getValue()).audioSelection.setValue(audio);
    }

    /**
     * Observed with the fragment itself as owner rather than its view lifecycle owner, so it stays
     * registered until the fragment is destroyed.
     */
    @Override
    public final void setupContent() {
        ((AudioLibraryViewModel) this.playbackViewModel.getValue()).playingState.observe(this, new LiveDataObserver(new CallbackFunction(12, this), 4));
    }

    @Override
    public final Object createBinding() {
        // The binding is built by hand: include, main and recycler are looked up in that order,
        // and id is moved on before each lookup so the exception names the first view missing.
        View viewInflate = getLayoutInflater().inflate(R.layout.fragment_playback, null, false);
        int id = R.id.include;
        View childViewById = ViewBindings.findChildViewById(viewInflate, R.id.include);
        if (childViewById != null) {
            IncludeBinding includeBinding = IncludeBinding.bind(childViewById);
            id = R.id.main;
            // main is only checked for presence; PlaybackBinding keeps the root FrameLayout, the
            // include binding and the recycler.
            if (((ConstraintLayout) ViewBindings.findChildViewById(viewInflate, R.id.main)) != null) {
                id = R.id.recycler;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(viewInflate, R.id.recycler);
                if (recyclerView != null) {
                    return new PlaybackBinding((FrameLayout) viewInflate, includeBinding, recyclerView);
                }
            }
        }
        // Example: include found but main absent leaves id at R.id.main, so the message ends with
        // that view's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(id)));
    }

    @Override
    public final void onItemDeselected() {
        AudioPlayer audioPlayer = this.myPlayer;
        if (audioPlayer != null) {
            // Deselecting toggles the play state instead of only pausing.
            audioPlayer.togglePlay();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("myPlayer");
            throw null;
        }
    }

    @Override
    public final void onItemLongPressed(Audio audio) {
        Intrinsics.checkNotNullParameter(audio, "audio");
        // One dialog instance is reused through the static field on
        // ui.screens.AudioDetailFragment; a new one is made only when that field is null.
        ui.screens.AudioDetailFragment audioOptionsDialog = ui.screens.AudioDetailFragment.instance;
        if (audioOptionsDialog == null) {
            audioOptionsDialog = new ui.screens.AudioDetailFragment();
        }
        // Arguments are replaced on each long press, so the reused dialog carries the audio just
        // pressed, under the key argument_audio.
        Bundle arguments = BundleKt.bundleOf(new Pair("argument_audio", audio));
        audioOptionsDialog.setArguments(arguments);
        ui.screens.AudioDetailFragment.instance = audioOptionsDialog;
        ViewUtils.showDialog(this, audioOptionsDialog);
    }

    @Override
    public final void onContentReady() {
        AudioPlayer audioPlayer = this.myPlayer;
        if (audioPlayer != null) {
            // Callbacks go to the player created in restoreState, so this must follow that call to
            // reach the current instance.
            audioPlayer.listener = new PlayerCallbacks(this);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("myPlayer");
            throw null;
        }
    }

    @Override
    public final void restoreState(Bundle bundle) {
        // A new player replaces the field on each call, so anything holding the old one, such as
        // its listener, must be set again afterwards.
        this.myPlayer = new AudioPlayer(true);
        SelectableAdapter selectableAdapter = new SelectableAdapter();
        selectableAdapter.listener = this;
        this.audioAdapter = selectableAdapter;
        RecyclerView recyclerView = getBinding().recycler;
        SelectableAdapter selectableAdapter2 = this.audioAdapter;
        if (selectableAdapter2 != null) {
            recyclerView.setAdapter(selectableAdapter2);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("audioAdapter");
            throw null;
        }
    }

    @Override
    public final void onDestroyView() {
        AudioPlayer audioPlayer = this.myPlayer;
        if (audioPlayer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("myPlayer");
            throw null;
        }
        // Release comes before collapsing the sheet and before super.onDestroyView; the activity
        // must be a MainActivity or the cast throws.
        audioPlayer.release();
        ((MainActivity) requireActivity()).collapseBottomSheet();
        super.onDestroyView();
    }
}
