/*
 * Shows the detail screen for one audio and drives its playback, connecting list item actions,
 * player callbacks and the hosting MainActivity's player and loading UI. createBinding inflates
 * the layout. restoreState hands the toolbar binding to the SearchBar created during injection,
 * and onContentReady then wires the back and menu actions, so restoreState has to run first.
 * setupContent observes the detail-audio entry in the HomeViewModel's saved state and its
 * audioInfo. Player callbacks switch the list's selection mode and forward progress to the host,
 * and each call made through the host or player field is skipped while that field is null.
 */
package app.audio.library;

import app.view.ViewUtils;
import androidx.core.os.BundleKt;
import org.greenrobot.eventbus.Subscribe;

import androidx.viewbinding.ViewBindings;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.recyclerview.widget.RecyclerView;

import app.adshow.AudioPlayer;
import app.adshow.PlayerListener;
import app.audio.model.Audio;
import app.dispatch.LiveDataObserver;
import app.list.ItemActionListener;
import app.list.SelectableAdapter;
import app.livedata.ActionClickListener;
import app.livedata.SearchBar;

import kotlin.jvm.internal.Intrinsics;
import databinding.AudioDetailMenuBinding;
import app.databinding.FullScreenNativeBinding;
import events.HomeReturnEvent;
import home.HomeViewModel;
import com.dalravik.noisereduser.removenoise.manipulation.feature.MainActivity;
import app.navigation.FragmentNavigator;
import kotlin.jvm.internal.Reflection;

import com.dalravik.noisereduser.removenoise.manipulation.R;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements both item actions, which react to audio rows, and player callbacks, which mirror
 * playback state in the list and the host.
 */
public final class AudioDetailFragment extends HiltBaseFragment<AudioDetailMenuBinding>
        implements ItemActionListener,
        PlayerListener {

    /**
     * Constant true returned by usesEventBus; onHomeReturn is the subscriber that goes with it.
     */
    public final boolean handlesBack = true;
    /**
     * Checked for null before every use in this class.
     */
    public AudioPlayer player;
    public MainActivity host;
    public SelectableAdapter playback;
    /**
     * Created by HiltBaseFragment.injectIfNecessary with the wrapped context; code here treats
     * null as an uninitialized-property error.
     */
    public SearchBar toolbar;

    /**
     * Resolved on the first getValue; the three suppliers give the store, the creation extras and
     * the factory, in the order of createViewModelLazy's parameters.
     */
    public final kotlin.Lazy viewModel =
            androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(
                    this,
                    Reflection.getOrCreateKotlinClass(HomeViewModel.class),
                    new AudioSelectionViewModelOwnerSupplier(this, 0),
                    new AudioSelectionViewModelOwnerSupplier(this, 1),
                    new AudioSelectionViewModelOwnerSupplier(this, 2));

    public ArrayList items = new ArrayList<>();

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // host stays null when the context is not a MainActivity, and every host callback below is
        // then skipped.
        if (context instanceof MainActivity) {
            this.host = (MainActivity) context;
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Pausing whenever the fragment pauses stops audio once the screen leaves the foreground.
        AudioPlayer audioPlayer = this.player;
        if (audioPlayer != null) {
            audioPlayer.pause();
        }
    }

    @Override
    public final void onItemSelected(Audio audio) {
        Intrinsics.checkNotNullParameter(audio, "audio");
        // Any current playback is paused before the selected audio is handed on.
        AudioPlayer audioPlayer = this.player;
        if (audioPlayer != null) {
            audioPlayer.pause();
        }
        LiveDataObserver.observe(
                audio,
                new PlaybackToggleHandler(
                        this
                , audio,
                        1));
    }

    @Override
    public final void onItemDismissed(Audio audio) {
        Intrinsics.checkNotNullParameter(audio, "audio");
        ((MainActivity) this.requireActivity()).collapseBottomSheet();
        LiveDataObserver.observe(
                audio,
                new PlaybackToggleHandler(
                        this
                , audio,
                        0));
    }

    @Override
    public final void setupContent() {
        kotlin.Lazy viewModelLazy = this.viewModel;
        // Reading viewModel.getValue() creates or fetches the HomeViewModel on first use.
        SavedStateHandle savedState = ((HomeViewModel) viewModelLazy.getValue()).savedState;
        // The saved-state live data for the detail audio key, created on first use.
        MutableLiveData liveData = savedState.getLiveData("KEY_DETAIL_AUDIO");
        TrackInfoHandler audioHandler = new TrackInfoHandler(this, 0);
        // Observed with the fragment itself as lifecycle owner, so updates keep arriving while the
        // fragment exists, not only while its view does.
        liveData.observe(this, new LiveDataObserver(audioHandler, 13));
        // audioInfo is a second, separate source observed the same way with its own handler.
        MutableLiveData audioInfo = ((HomeViewModel) viewModelLazy.getValue()).audioInfo;
        TrackInfoHandler infoHandler = new TrackInfoHandler(this, 1);
        audioInfo.observe(this, new LiveDataObserver(infoHandler, 13));
    }

    @Override
    public final void onItemDeselected() {
        AudioPlayer audioPlayer = this.player;
        if (audioPlayer != null) {
            audioPlayer.togglePlay();
        }
    }

    @Override
    public final void onItemLongPressed(Audio audio) {
        Intrinsics.checkNotNullParameter(audio, "audio");
        // A single options dialog instance is reused across opens.
        ui.screens.AudioDetailFragment dialog = ui.screens.AudioDetailFragment.instance;
        if (dialog == null) {
            dialog = new ui.screens.AudioDetailFragment();
        }
        // Arguments are replaced on each long press, so the reused dialog shows the audio pressed
        // last.
        dialog.setArguments(BundleKt.bundleOf(new kotlin.Pair("argument_audio", audio)));
        // Stored back so the next long press, here or in AudioFoldersFragment, reuses this same
        // instance.
        ui.screens.AudioDetailFragment.instance = dialog;
        ViewUtils.showDialog(this, dialog);
    }

    @Override
    public final void onPlay() {
        // While playing, the adapter is put into selection mode; onPlayerPaused turns it off again.
        SelectableAdapter selectableAdapter = this.playback;
        if (selectableAdapter != null) {
            selectableAdapter.setSelectionMode(true);
        }
        MainActivity activity = this.host;
        if (activity != null) {
            ViewUtils.showPlayer(activity);
        }
    }


    @Override
    public final void onPlayerPaused() {
        SelectableAdapter selectableAdapter = this.playback;
        if (selectableAdapter != null) {
            selectableAdapter.setSelectionMode(false);
        }
        MainActivity activity = this.host;
        // The host must be a MainActivity; any other MainActivity fails this cast.
        if (activity != null) {
            activity.resetPlayButton();
        }
    }


    @Override
    public final void onError() {
    }

    @Override
    public final void onPrepared() {
        // Playback starts only once the player reports it is prepared, and the host's loading
        // indicator is dropped at the same moment.
        AudioPlayer audioPlayer = this.player;
        if (audioPlayer != null) {
            audioPlayer.play();
        }
        MainActivity activity = this.host;
        if (activity != null) {
            activity.hideLoading();
        }
    }

    @Override
    public final void onPreparing() {
        AudioPlayer audioPlayer = this.player;
        // Forwards only when player, selectedAudio and host are all present; otherwise nothing
        // happens.
        if (audioPlayer != null) {
            kotlin.Lazy viewModelLazy = this.viewModel;
            Audio audio = ((HomeViewModel) viewModelLazy.getValue()).selectedAudio;
            if (audio != null) {
                MainActivity activity = this.host;
                if (activity != null) {
                    activity.setAudio(audio, audioPlayer);
                }
            }
        }
    }

    @Override
    public final void onProgress(int seek) {
        // seek is passed unchanged to the host's seek-time display.
        MainActivity activity = this.host;
        if (activity != null) {
            activity.updateSeekTime(seek);
        }
    }

    @Override
    public final Object createBinding() {
        // Inflated without a parent through the wrapped inflater from
        // HiltBaseFragment.onGetLayoutInflater; the root becomes the binding's ConstraintLayout.
        View view = this.getLayoutInflater().inflate(R.layout.audio_detail_menu, null, false);
        // id tracks the view being looked up, so a failed lookup names exactly that view; e.g.
        // with audioImage and bottomLayout present but optionsRecyclerView absent, id ends as
        // R.id.optionsRecyclerView.
        int id = R.id.audioImage;
        RoundedImageView image = (RoundedImageView) ViewBindings.findChildViewById(view, R.id.audioImage);
        if (image != null) {
            id = R.id.bottomLayout;
            LinearLayoutCompat layout = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.bottomLayout);
            if (layout != null) {
                id = R.id.optionsRecyclerView;
                RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(view, R.id.optionsRecyclerView);
                if (recycler != null) {
                    id = R.id.toolbar;
                    View toolbarView = ViewBindings.findChildViewById(view, R.id.toolbar);
                    if (toolbarView != null) {
                        // The toolbar view is bound as a FullScreenNativeBinding; setupListeners
                        // later reads its menuIcon.
                        FullScreenNativeBinding toolbarBinding = FullScreenNativeBinding.bind(toolbarView);
                        id = R.id.tv1;
                        AppCompatTextView text = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv1);
                        if (text != null) {
                            id = R.id.tv2;
                            AppCompatTextView text2 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv2);
                            if (text2 != null) {
                                id = R.id.tv4;
                                AppCompatTextView text4 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv4);
                                if (text4 != null) {
                                    return new AudioDetailMenuBinding((ConstraintLayout) view, image, recycler, toolbarBinding, text, text2, text4);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required child is missing; getResourceName turns the stored id into
        // its full resource name for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final boolean usesEventBus() {
        return this.handlesBack;
    }

    @Override
    public final void onContentReady() {
        // toolbar is set only by injection; throwUninitializedPropertyAccessException throws, so
        // throw null just ends the branch for the compiler.
        SearchBar bar = this.toolbar;
        if (bar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbar");
            throw null;
        }
        // Bound to the view lifecycle owner so the back handling ends with the view.
        bar.bindBackAction(requireActivity(), this.getViewLifecycleOwner(), new ShowDialogAction(this, 0));
        bar = this.toolbar;
        if (bar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbar");
            throw null;
        }
        ShowDialogAction listener = new ShowDialogAction(
                this, 1);
        // binding is set in restoreState; if onContentReady ran before it, this check throws.
        FullScreenNativeBinding binding = bar.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Taps on the toolbar's menu icon go through ActionClickListener to the ShowDialogAction
        // of kind 1.
        binding.menuIcon.setOnClickListener(new ActionClickListener(listener, 1));
    }

    @Override
    public final void restoreState(Bundle savedInstanceState) {
        SearchBar searchBar = this.toolbar;
        if (searchBar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbar");
            throw null;
        }
        // Hands the toolbar binding built in createBinding to the SearchBar; onContentReady later
        // reads its menuIcon.
        searchBar.binding = this.getBinding().toolbarBinding;
        // The title comes from the audio_selection string resource.
        String title = getString(R.string.audio_selection);
        Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
        SearchBar.updateSearchBar(searchBar, title, 78);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onHomeReturn(HomeReturnEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // Delivered on the main thread, so navigateBack can touch fragment state directly.
        FragmentNavigator.navigateBack(this);
    }
}
