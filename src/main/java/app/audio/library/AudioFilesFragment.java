/*
 * Lists audio files under the device's external storage root. restoreState records and shows the
 * root path, hides the content area and attaches an AudioFileAdapter to the file list, and
 * setupContent observes the SearchViewModel's audioFiles. The fragment owns one AudioPlayer
 * created in restoreState. onPause and onContentReady read it, so both need restoreState to have
 * run or they throw an uninitialized-property error. A HomeViewModel from the hosting activity's
 * store is kept alongside the SearchViewModel.
 */
package app.audio.library;

import androidx.viewbinding.ViewBindings;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.adshow.AudioPlayer;
import app.dispatch.LiveDataObserver;
import app.dispatch.MultiClickListener;
import app.dispatch.ViewModelStoreProvider;
import app.list.AudioFileAdapter;
import app.nativead.SwitchSupplierLambda;
import app.nativead.ViewModelFactoryLambda;
import app.nativead.ViewModelOwnerLambda;
import app.ui.CallbackFunction;

import kotlin.jvm.internal.Intrinsics;
import search.SearchViewModel;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import databinding.AudioLoadFilesBinding;
import noise.edit.PlayerCallbacks;
import home.HomeViewModel;
import com.dalravik.noisereduser.removenoise.manipulation.feature.MainActivity;
import androidx.lifecycle.LifecycleOwner;
import kotlin.jvm.internal.Reflection;
import app.view.ViewUtils;

import com.dalravik.noisereduser.removenoise.manipulation.R;

import java.util.ArrayList;

public final class AudioFilesFragment extends HiltBaseFragment<AudioLoadFilesBinding> {

    /**
     * SearchViewModel resolved through the lazy owner built in the constructor.
     */
    public final kotlin.Lazy folderViewModel;
    public AudioFileAdapter fileAdapter;
    /**
     * Path list whose first entry is the root shown in tvRootPath; restoreState appends to it.
     */
    public final ArrayList files = new ArrayList<>();
    public AudioPlayer myPlayer;
    public MainActivity host;

    /**
     * OwnerViewModelStoreSupplier kinds 0, 1 and 2 give the activity's store, creation extras and
     * factory, so this HomeViewModel is the activity-scoped instance.
     */
    public final kotlin.Lazy audioViewModel =
            androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(
                    this,
                    Reflection.getOrCreateKotlinClass(HomeViewModel.class),
                    new OwnerViewModelStoreSupplier(this, 0),
                    new OwnerViewModelStoreSupplier(this, 1),
                    new OwnerViewModelStoreSupplier(this, 2));

    public AudioFilesFragment() {
        ViewModelStoreProvider storeProvider = new ViewModelStoreProvider(2, this);
        SwitchSupplierLambda ownerSupplier = new SwitchSupplierLambda(2, storeProvider);
        // NONE mode resolves the owner without synchronization; the three lambdas below share this
        // one Lazy, so store, extras and factory come from the same owner.
        Lazy lazyOwner = kotlin.LazyKt.lazy(LazyThreadSafetyMode.NONE, ownerSupplier);
        folderViewModel =
                androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(
                        this,
                        Reflection.getOrCreateKotlinClass(SearchViewModel.class),
                        new ViewModelOwnerLambda(lazyOwner, 2),
                        new ViewModelOwnerLambda(lazyOwner, 3),
                        new ViewModelFactoryLambda(1, this, lazyOwner));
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
        AudioPlayer audioPlayer = this.myPlayer;
        // myPlayer is created only in restoreState; a pause before that throws.
        if (audioPlayer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("myPlayer");
            throw null;
        }
        audioPlayer.pause();
    }

    @Override
    public final void setupContent() {
        MutableLiveData liveData = getFolderViewModel().audioFiles;
        LifecycleOwner owner = this.getViewLifecycleOwner();
        CallbackFunction callback = new CallbackFunction(13, this);
        // Observed with the view lifecycle owner, so the observer is removed when the view is
        // destroyed.
        liveData.observe(owner, new LiveDataObserver(callback, 5));
    }

    @Override
    public final Object createBinding() {
        View view = this.getLayoutInflater().inflate(R.layout.audio_load_files, null, false);
        // id follows the lookup in progress so the exception names the first missing view, e.g.
        // R.id.tvSelectAll when contentLayout and fileRecyclerView were found.
        int id = R.id.contentLayout;
        LinearLayoutCompat layout = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.contentLayout);
        if (layout != null) {
            id = R.id.fileRecyclerView;
            RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(view, R.id.fileRecyclerView);
            if (recycler != null) {
                id = R.id.tvSelectAll;
                AppCompatTextView selectAll = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvSelectAll);
                if (selectAll != null) {
                    id = R.id.tv_file_manager;
                    AppCompatTextView fileManager = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_file_manager);
                    if (fileManager != null) {
                        id = R.id.tvRootPath;
                        AppCompatTextView rootPath = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvRootPath);
                        if (rootPath != null) {
                            return new AudioLoadFilesBinding((FrameLayout) view, layout, recycler, selectAll, fileManager, rootPath);
                        }
                    }
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void onContentReady() {
        this.getBinding().contentLayout.setOnClickListener(new MultiClickListener(22, this));
        AudioPlayer audioPlayer = this.myPlayer;
        if (audioPlayer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("myPlayer");
            throw null;
        }
        // Player events go to a PlayerCallbacks bound to this fragment, replacing any listener set
        // earlier on this player.
        audioPlayer.listener = new PlayerCallbacks(this);
    }

    @Override
    public final void restoreState(Bundle savedInstanceState) {
        String path = Environment.getExternalStorageDirectory().getAbsolutePath();
        // Appended, not reset: if restoreState runs twice the list holds the root twice, yet index
        // 0 still gives the path shown.
        this.files.add(path);
        this.getBinding().tvRootPath.setText((CharSequence) this.files.get(0));
        // The content area starts hidden.
        ViewUtils.hide(this.getBinding().contentLayout);
        // This player is the one onPause and onContentReady require.
        this.myPlayer = new AudioPlayer(true);
        AudioFileAdapter adapter = new AudioFileAdapter();
        // The fragment itself is set as the adapter's fragment.
        adapter.fragment = this;
        this.fileAdapter = adapter;
        RecyclerView recycler = this.getBinding().fileRecyclerView;
        AudioFileAdapter fileAdapter = this.fileAdapter;
        if (fileAdapter != null) {
            recycler.setAdapter(fileAdapter);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("audioFileAdapter");
            throw null;
        }
    }

    /**
     * Each call goes through the Lazy, creating the SearchViewModel on first use.
     */
    public final SearchViewModel getFolderViewModel() {
        return (SearchViewModel) this.folderViewModel.getValue();
    }
}
