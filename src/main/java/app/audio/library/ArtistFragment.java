/*
 * Shows artists from AudioLibraryViewModel.artistList and opens a detail screen on click.
 * restoreState builds the MultiTypeAdapter with ArtistResultHandler kind 0 as click callback, and
 * setupContent observes artistList with kind 1, which fills that adapter; the kinds are the
 * reverse of the album screen's. restoreState must run before the first list arrives, or the
 * handler throws.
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
 * Artist list screen. The list and its empty state follow AudioLibraryViewModel.artistList.
 */
public final class ArtistFragment extends HiltBaseFragment<ListBinding> {
    /**
     * Set in restoreState; each read in this code throws an uninitialized-property error if it is
     * still null.
     */
    public MultiTypeAdapter artistAdapter;
    public final Lazy artistViewModel;
    /**
     * Built from the activity's store, extras and factory through ArtistViewModelOwnerSupplier
     * kinds 0 to 2, so this HomeViewModel is shared with other screens of the same activity.
     */
    public final Lazy sharedViewModel;

    public ArtistFragment() {
        // This lazy uses NONE, so it has no locking and must stay on one thread; view models
        // resolve on first getValue, not here.
        Lazy lazy = kotlin.LazyKt.lazy(LazyThreadSafetyMode.NONE, new SwitchSupplierLambda(2, new ViewModelStoreProvider(2, this)));
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(AudioLibraryViewModel.class);
        ViewModelOwnerLambda storeProducer = new ViewModelOwnerLambda(lazy, 2);
        ViewModelOwnerLambda extrasProducer = new ViewModelOwnerLambda(lazy, 3);
        this.artistViewModel = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, viewModelClass, storeProducer, extrasProducer, new ViewModelFactoryLambda(1, this, lazy));
        this.sharedViewModel = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(HomeViewModel.class), new ArtistViewModelOwnerSupplier(this, 0), new ArtistViewModelOwnerSupplier(this, 1), new ArtistViewModelOwnerSupplier(this, 2));
    }

    /**
     * The view lifecycle owner removes this observer when the view goes away; each call adds a
     * fresh one.
     */
    @Override // app.ads.base.BaseAdFragment
    public final void setupContent() {
        ((AudioLibraryViewModel) this.artistViewModel.getValue()).artistList.observe(getViewLifecycleOwner(), new LiveDataObserver(new ArtistResultHandler(this, 1), 3));
    }

    @Override // app.ads.base.BaseAdFragment
    public final Object createBinding() {
        return ListBinding.inflate(getLayoutInflater());
    }

    @Override // app.ads.base.BaseAdFragment
    public final void onContentReady() {}

    @Override // app.ads.base.BaseAdFragment
    public final void restoreState(Bundle bundle) {
        this.artistAdapter = new MultiTypeAdapter(new ArtistResultHandler(this, 0));
        RecyclerView recyclerView = getBinding().recycler;
        MultiTypeAdapter multiTypeAdapter = this.artistAdapter;
        if (multiTypeAdapter != null) {
            recyclerView.setAdapter(multiTypeAdapter);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("artistAdapter");
            throw null;
        }
    }
}
