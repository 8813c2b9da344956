/*
 * Supplies, by kind, what a lazily created view model needs from the host activity. Kinds 0 and 3
 * return its ViewModelStore, kinds 1 and 4 its default creation extras, and kind 2 or any kind
 * above 4 its default factory. Because all of these come from the activity, view models built with
 * them live as long as the activity and are shared with its other fragments.
 */
package app.audio.ui;

import androidx.lifecycle.ViewModelProvider.Factory;

public final class ViewModelFactoryProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final MediaCreationFragment owner;

    public ViewModelFactoryProvider(MediaCreationFragment mediaCreationFragment, int kind) {
        // Arity 0 matches the no-argument invoke.
        super(0);
        this.kind = kind;
        this.owner = mediaCreationFragment;
    }
    @Override
    public final Object invoke() {
        // Every branch calls requireActivity, so this must run while the fragment is attached, or
        // IllegalStateException is thrown.
        MediaCreationFragment mediaCreationFragment = owner;
        switch (this.kind) {
            case 0:
                return mediaCreationFragment.requireActivity().getViewModelStore();
            case 1:
                return mediaCreationFragment.requireActivity().getDefaultViewModelCreationExtras();
            case 2:
                Factory factory = mediaCreationFragment.requireActivity().getDefaultViewModelProviderFactory();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(factory, "requireActivity().defaultViewModelProviderFactory");
                return factory;
            case 3:
                return mediaCreationFragment.requireActivity().getViewModelStore();
            case 4:
                return mediaCreationFragment.requireActivity().getDefaultViewModelCreationExtras();
            default:
                Factory defaultFactory = mediaCreationFragment.requireActivity().getDefaultViewModelProviderFactory();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(defaultFactory, "requireActivity().defaultViewModelProviderFactory");
                return defaultFactory;
        }
    }
}
