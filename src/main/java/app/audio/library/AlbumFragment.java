/*
 * Shows albums from AudioLibraryViewModel.albumList in a RecyclerView and opens a detail screen
 * when one is clicked. restoreState builds a MultiTypeAdapter whose click callback is
 * AlbumResultHandler kind 1, and setupContent observes albumList with AlbumResultHandler kind 0,
 * which fills that same adapter. That handler reads albumAdapter, so restoreState must run before
 * the first list arrives or it throws.
 */
package app.audio.library;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.base.BaseAdFragment;
import library.AudioLibraryViewModel;
import app.dispatch.LiveDataObserver;
import app.databinding.ListBinding;
import app.dispatch.ViewModelStoreProvider;
import home.HomeViewModel;
import app.list.MultiTypeAdapter;
import app.nativead.SwitchSupplierLambda;
import app.nativead.ViewModelFactoryLambda;
import app.nativead.ViewModelOwnerLambda;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * Album list screen. The list and its empty state follow AudioLibraryViewModel.albumList.
 */
public final class AlbumFragment extends HiltBaseFragment<ListBinding> {
    /**
     * Assigned in restoreState; every reader in this code throws an uninitialized-property error
     * while it is still null.
     */
    public MultiTypeAdapter albumAdapter;
    public final Lazy albumViewModel;
    /**
     * Resolved on first getValue from the activity's ViewModelStore, extras and default factory,
     * so screens of the same activity share this HomeViewModel.
     */
    public final Lazy sharedViewModel;

    public AlbumFragment() {
        // NONE skips locking, so this lazy must be read from a single thread; neither view model
        // is created until its first getValue.
        Lazy lazy = kotlin.LazyKt.lazy(LazyThreadSafetyMode.NONE, new SwitchSupplierLambda(2, new ViewModelStoreProvider(2, this)));
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(AudioLibraryViewModel.class);
        ViewModelOwnerLambda storeProducer = new ViewModelOwnerLambda(lazy, 2);
        ViewModelOwnerLambda extrasProducer = new ViewModelOwnerLambda(lazy, 3);
        this.albumViewModel = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, viewModelClass, storeProducer, extrasProducer, new ViewModelFactoryLambda(1, this, lazy));
        this.sharedViewModel = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(HomeViewModel.class), new AlbumViewModelOwnerSupplier(this, 0), new AlbumViewModelOwnerSupplier(this, 1), new AlbumViewModelOwnerSupplier(this, 2));
    }

    /**
     * Tied to the view lifecycle owner, so the observer is dropped when the view is destroyed;
     * each call registers a new one.
     */
    @Override // app.ads.base.BaseAdFragment
    public final void setupContent() {
        ((AudioLibraryViewModel) this.albumViewModel.getValue()).albumList.observe(getViewLifecycleOwner(), new LiveDataObserver(new AlbumResultHandler(this, 0), 2));
    }

    @Override // app.ads.base.BaseAdFragment
    public final Object createBinding() {
        return ListBinding.inflate(getLayoutInflater());
    }

    @Override // app.ads.base.BaseAdFragment
    public final void onContentReady() {}

    @Override // app.ads.base.BaseAdFragment
    public final void restoreState(Bundle bundle) {
        this.albumAdapter = new MultiTypeAdapter(new AlbumResultHandler(this, 1));
        RecyclerView recyclerView = getBinding().recycler;
        MultiTypeAdapter multiTypeAdapter = this.albumAdapter;
        if (multiTypeAdapter != null) {
            recyclerView.setAdapter(multiTypeAdapter);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("albumAdapter");
            throw null;
        }
    }
}
