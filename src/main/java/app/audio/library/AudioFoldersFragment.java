/*
 * Shows audio folders and, once a folder is opened, that folder's audios in a selectable list.
 * restoreState creates the player and two adapters: a MultiTypeAdapter for folders, given
 * ListUpdateCallback kind 1, whose branch shows an opened folder's audios, and a SelectableAdapter
 * for audios that reports back to this fragment as its ItemActionListener. setupContent observes
 * the SearchViewModel's folders through ListUpdateCallback kind 0, which fills the folder adapter
 * and switches the empty and no-data views. Player calls need restoreState first because myPlayer
 * is set only there. A long press reuses the static ui.screens.AudioDetailFragment dialog
 * instance, which the detail screen in this package also uses.
 */
package app.audio.library;

import app.view.ViewUtils;
import androidx.core.os.BundleKt;

import androidx.viewbinding.ViewBindings;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.adshow.AudioPlayer;
import app.audio.model.Audio;
import app.dispatch.LiveDataObserver;
import app.dispatch.LambdaDispatcher;
import app.dispatch.MultiClickListener;
import app.dispatch.ViewModelStoreProvider;
import app.list.ItemActionListener;
import app.list.MultiTypeAdapter;
import app.list.SelectableAdapter;
import app.nativead.SwitchSupplierLambda;
import app.nativead.ViewModelFactoryLambda;
import app.nativead.ViewModelOwnerLambda;

import kotlin.jvm.internal.Intrinsics;
import search.SearchViewModel;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import databinding.AudioFilesFolderBinding;
import noise.edit.PlayerCallbacks;
import home.HomeViewModel;
import com.dalravik.noisereduser.removenoise.manipulation.feature.MainActivity;
import ui.screens.AudioDetailFragment;
import androidx.lifecycle.LifecycleOwner;
import kotlin.jvm.internal.Reflection;

import com.dalravik.noisereduser.removenoise.manipulation.R;

public final class AudioFoldersFragment extends HiltBaseFragment<AudioFilesFolderBinding>
        implements ItemActionListener {

    /**
     * SearchViewModel resolved through the lazy owner built in the constructor.
     */
    public final kotlin.Lazy folderViewModel;
    /**
     * Holds the folder rows; ListUpdateCallback kind 0 replaces its items in place.
     */
    public MultiTypeAdapter folderAdapter;
    /**
     * Receives an opened folder's audios through submitList in ListUpdateCallback's default
     * branch.
     */
    public SelectableAdapter audioAdapter;
    public AudioPlayer myPlayer;
    public MainActivity host;

    /**
     * ParentViewModelStoreSupplier kinds 0, 1 and 2 give the activity's store, extras and factory,
     * so this HomeViewModel is the activity-scoped instance shared with other screens.
     */
    public final kotlin.Lazy audioViewModel =
            androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(
                    this,
                    Reflection.getOrCreateKotlinClass(HomeViewModel.class),
                    new ParentViewModelStoreSupplier(this, 0),
                    new ParentViewModelStoreSupplier(this, 1),
                    new ParentViewModelStoreSupplier(this, 2));

    public AudioFoldersFragment() {
        ViewModelStoreProvider storeProvider = new ViewModelStoreProvider(2, this);
        SwitchSupplierLambda ownerSupplier = new SwitchSupplierLambda(2, storeProvider);
        // NONE mode resolves the owner without synchronization; store, extras and factory below
        // all come from this one owner.
        Lazy lazyOwner = kotlin.LazyKt.lazy(LazyThreadSafetyMode.NONE, ownerSupplier);
        folderViewModel =
                androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(
                        this,
                        Reflection.getOrCreateKotlinClass(SearchViewModel.class),
                        new ViewModelOwnerLambda(lazyOwner, 2),
                        new ViewModelOwnerLambda(lazyOwner, 3),
                        new ViewModelFactoryLambda(
                                1,
                                this,
                                lazyOwner));
    }

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        if (context instanceof MainActivity) {
            this.host = (MainActivity) context;
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // myPlayer exists only after restoreState; pausing earlier throws.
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
        // Playback is paused before the selected audio is passed on, and a missing player throws
        // instead.
        AudioPlayer audioPlayer = this.myPlayer;
        if (audioPlayer != null) {
            audioPlayer.pause();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("myPlayer");
            throw null;
        }
        LiveDataObserver.observe(audio, new LambdaDispatcher(24, this, audio));
    }

    @Override
    public final void onItemDismissed(Audio audio) {
        Intrinsics.checkNotNullParameter(audio, "audio");
        ((HomeViewModel) this.audioViewModel.getValue()).openedAudio.setValue(audio);
    }

    @Override
    public final void setupContent() {
        MutableLiveData liveData = ((SearchViewModel) this.folderViewModel.getValue()).folders;
        LifecycleOwner owner = this.getViewLifecycleOwner();
        // Kind 0 takes the folder list branch of ListUpdateCallback.
        ListUpdateCallback callback = new ListUpdateCallback(this, 0);
        // Observed with the view lifecycle owner, so updates stop when the view is destroyed.
        liveData.observe(owner, new LiveDataObserver(callback, 6));
    }

    @Override
    public final Object createBinding() {
        View view = this.getLayoutInflater().inflate(R.layout.audio_files_folder, null, false);
        // id follows the lookup in progress, so e.g. a missing tvNoData after every earlier view
        // was found yields an exception naming R.id.tvNoData.
        int id = R.id.bottomLayout;
        LinearLayoutCompat bottom = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.bottomLayout);
        if (bottom != null) {
            id = R.id.contentContainer;
            ConstraintLayout content = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.contentContainer);
            if (content != null) {
                id = R.id.filesLayout;
                LinearLayoutCompat recycler = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.filesLayout);
                if (recycler != null) {
                    id = R.id.optionsRecyclerView;
                    RecyclerView foldersRecycler = (RecyclerView) ViewBindings.findChildViewById(view, R.id.optionsRecyclerView);
                    if (foldersRecycler != null) {
                        id = R.id.recyclerView;
                        RecyclerView recycler2 = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView);
                        if (recycler2 != null) {
                            id = R.id.tv4;
                            AppCompatTextView tv1 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv4);
                            if (tv1 != null) {
                                id = R.id.tvSelectAll;
                                AppCompatTextView tv2 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvSelectAll);
                                if (tv2 != null) {
                                    id = R.id.tvNoData;
                                    AppCompatTextView tv4 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvNoData);
                                    if (tv4 != null) {
                                        // The binding receives bottomLayout, filesLayout,
                                        // optionsRecyclerView, recyclerView, tv4, tvSelectAll and
                                        // tvNoData in this order; ListUpdateCallback reads them by
                                        // these names.
                                        return new AudioFilesFolderBinding((FrameLayout) view, bottom, recycler, foldersRecycler, recycler2, tv1, tv2, tv4);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void onItemDeselected() {
        // A missing player throws here rather than being skipped.
        AudioPlayer audioPlayer = this.myPlayer;
        if (audioPlayer != null) {
            audioPlayer.togglePlay();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("myPlayer");
            throw null;
        }
    }

    @Override
    public final void onItemLongPressed(Audio audio) {
        Intrinsics.checkNotNullParameter(audio, "audio");
        // A single options dialog instance is reused across opens.
        AudioDetailFragment dialog = AudioDetailFragment.instance;
        if (dialog == null) {
            dialog = new AudioDetailFragment();
        }
        // Arguments are replaced on each long press, so the reused dialog shows the audio pressed
        // last.
        Bundle args = BundleKt.bundleOf(new kotlin.Pair("argument_audio", audio));
        dialog.setArguments(args);
        // Stored back so the next long press, here or in the detail screen, reuses this instance.
        AudioDetailFragment.instance = dialog;
        ViewUtils.showDialog(this, dialog);
    }

    @Override
    public final void onContentReady() {
        this.getBinding().filesLayout.setOnClickListener(new MultiClickListener(23, this));
        AudioPlayer audioPlayer = this.myPlayer;
        if (audioPlayer != null) {
            // Player events go to a PlayerCallbacks bound to this fragment.
            audioPlayer.listener = new PlayerCallbacks(this);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("myPlayer");
            throw null;
        }
    }

    @Override
    public final void restoreState(Bundle savedInstanceState) {
        // onPause, onItemSelected, onItemDeselected and onContentReady all rely on this player.
        this.myPlayer = new AudioPlayer(true);
        // ListUpdateCallback kind 1 falls to its default branch, which shows the opened folder's
        // audios.
        this.folderAdapter = new MultiTypeAdapter(new ListUpdateCallback(this, 1));
        // recyclerView lists folders; optionsRecyclerView below lists the audios of the opened
        // folder.
        RecyclerView folderRecycler = this.getBinding().recyclerView;
        MultiTypeAdapter folderAdapter = this.folderAdapter;
        if (folderAdapter != null) {
            folderRecycler.setAdapter(folderAdapter);
            SelectableAdapter selectableAdapter = new SelectableAdapter();
            // Setting this fragment as listener sends the adapter's item events to the
            // ItemActionListener methods above.
            selectableAdapter.listener = this;
            this.audioAdapter = selectableAdapter;
            this.getBinding().optionsRecyclerView.setAdapter(this.audioAdapter);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("audioFolderAdapter");
            throw null;
        }
    }
}
