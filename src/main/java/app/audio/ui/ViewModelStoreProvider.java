/*
 * Supplies the three producers that RemoveItemDialogFragment passes to createViewModelLazy, all
 * taken from the hosting activity rather than the dialog. Indices 0 and 3 return the activity's
 * ViewModelStore, 1 and 4 its default creation extras, and 2 and any other index its default
 * factory, so both view models are shared with the activity.
 */
package app.audio.ui;

import androidx.lifecycle.ViewModelProvider.Factory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final int index;
    public final RemoveItemDialogFragment fragment;

    public ViewModelStoreProvider(RemoveItemDialogFragment removeItemDialogFragment, int index) {
        super(0);
        this.index = index;
        this.fragment = removeItemDialogFragment;
    }

    @Override
    public final Object invoke() {
        RemoveItemDialogFragment fragment = this.fragment;
        // The two triples are identical; the index only has to match the slot the provider was
        // passed into.
        switch (this.index) {
            case 0:
                // requireActivity throws IllegalStateException when the dialog is not attached, so
                // the lazy view models must first be read while it is attached.
                return fragment.requireActivity().getViewModelStore();
            case 1:
                return fragment.requireActivity().getDefaultViewModelCreationExtras();
            case 2: {
                Factory factory = fragment.requireActivity().getDefaultViewModelProviderFactory();
                return factory;
            }
            case 3:
                return fragment.requireActivity().getViewModelStore();
            case 4:
                return fragment.requireActivity().getDefaultViewModelCreationExtras();
            default: {
                Factory factory = fragment.requireActivity().getDefaultViewModelProviderFactory();
                return factory;
            }
        }
    }
}
