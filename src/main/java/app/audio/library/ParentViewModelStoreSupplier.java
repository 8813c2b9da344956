/*
 * Supplies the hosting activity's view model store (kind 0), its default creation extras (kind 1)
 * or its default factory (any other kind) to AudioFoldersFragment's createViewModelLazy, so the
 * HomeViewModel it yields is the activity-scoped instance.
 */
package app.audio.library;

import androidx.lifecycle.ViewModelProvider.Factory;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ParentViewModelStoreSupplier extends Lambda implements Function0 {

    public final int kind;
    public final AudioFoldersFragment fragment;

    public ParentViewModelStoreSupplier(AudioFoldersFragment fragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // requireActivity throws IllegalStateException if the fragment is unattached when
                // the lazy is first read.
                return this.fragment.requireActivity().getViewModelStore();
            case 1:
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            default:
                Factory factory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(factory, "requireActivity().defaultViewModelProviderFactory");
                return factory;
        }
    }
}
