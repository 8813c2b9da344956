/*
 * Supplies NoiseRemoveFragment's view-model lazy with the host activity's ViewModelStore, default
 * creation extras or default factory, for kind 0, 1 or any other. Its NoiseViewModel is therefore
 * scoped to the activity. Every kind calls requireActivity(), which throws if the fragment is not
 * attached.
 */
package app.welvemex;

import androidx.lifecycle.ViewModelProvider.Factory;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelLookup extends Lambda implements Function0 {
    public final int kind;
    public final NoiseRemoveFragment fragment;

    public ViewModelLookup(NoiseRemoveFragment noiseRemoveFragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = noiseRemoveFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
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
