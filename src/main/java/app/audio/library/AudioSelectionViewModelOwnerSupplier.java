/*
 * Returns activity-level view model inputs for an AudioDetailFragment: the ViewModelStore for kind
 * 0, default creation extras for kind 1, the default factory for any other kind, so a view model
 * built from them is shared across the activity.
 */
package app.audio.library;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AudioSelectionViewModelOwnerSupplier extends Lambda implements Function0 {
    public final AudioDetailFragment fragment;
    public final int kind;

    public AudioSelectionViewModelOwnerSupplier(AudioDetailFragment audioDetailFragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = audioDetailFragment;
    }

    @Override // app.util.Function0
    public final Object invoke() {
        // requireActivity throws IllegalStateException if the fragment is detached, so these must
        // only run once it is attached.
        switch (this.kind) {
            case 0:
                return this.fragment.requireActivity().getViewModelStore();
            case 1:
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            default:
                ViewModelProvider.Factory factory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(factory, "requireActivity().defaultViewModelProviderFactory");
                return factory;
        }
    }
}
