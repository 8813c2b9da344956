/*
 * Supplies one value to a view-model lazy of PreviewPlayerFragment, picked by kind: the host
 * activity's ViewModelStore, its default creation extras, its default factory, or the fragment
 * itself.
 */
package app.welvemex;

import androidx.lifecycle.ViewModelProvider.Factory;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EditViewModelLookup extends Lambda implements Function0 {
    public final int kind;
    public final PreviewPlayerFragment fragment;

    public EditViewModelLookup(PreviewPlayerFragment previewPlayerFragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = previewPlayerFragment;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 2 go through requireActivity(), so calling them before the fragment is
        // attached throws IllegalStateException. Any other kind, such as the 3 passed by
        // PreviewPlayerFragment's constructor, returns the fragment and needs no activity.
        switch (this.kind) {
            case 0:
                return this.fragment.requireActivity().getViewModelStore();
            case 1:
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            case 2:
                Factory factory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(factory, "requireActivity().defaultViewModelProviderFactory");
                return factory;
            default:
                return this.fragment;
        }
    }
}
