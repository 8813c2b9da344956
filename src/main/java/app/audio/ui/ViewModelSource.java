/*
 * Supplies one of three values that createViewModelLazy needs, each read from the owning
 * fragment's activity at the moment invoke runs. The view-model therefore comes from the
 * activity's store rather than the fragment's. Nothing is read until invoke is called, so the
 * fragment must be attached by then.
 */
package app.audio.ui;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.ViewModelProvider.Factory;

import kotlin.jvm.functions.Function0;

/**
 * The index picks what invoke() returns: 0 and 1 read from the owner's activity, and any other value
 * returns the checked default view-model provider factory.
 */
public final class ViewModelSource extends Lambda implements Function0 {
    public final int index;
    public final RenameFragment owner;

    public ViewModelSource(RenameFragment renameFragment, int index) {
        // Arity 0 matches Function0, since invoke takes no arguments.
        super(0);
        this.index = index;
        this.owner = renameFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                // requireActivity throws IllegalStateException if the fragment is not attached to
                // an activity when this runs.
                return this.owner.requireActivity().getViewModelStore();
            case 1:
                return this.owner.requireActivity().getDefaultViewModelCreationExtras();
            default:
                Factory defaultViewModelProviderFactory = this.owner.requireActivity().getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory;
        }
    }
}
