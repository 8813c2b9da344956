/*
 * Supplies the store and creation-extras producers of a view-model lazy from one owner lazy.
 * NativeAdFragment builds one instance with selector 0 for the store and one with selector 1 for
 * the extras, both over the same ownerLazy, so both values come from a single owner. The first
 * getValue from either instance initialises that lazy.
 */
package app.nativead;

import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;

/**
 * A supplier over an owner read through getValue(). Even selectors from 0 to 12 return the owner's
 * view-model store. Odd selectors and every other value return the owner's default creation extras, or the empty CreationExtras when the owner does
 * not implement HasDefaultViewModelProviderFactory.
 */
public final class ViewModelOwnerLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    /**
     * Negative values and values above 12 also reach the default case, so they return creation
     * extras.
     */
    public final int selector;
    /**
     * Declared as Object, but the constructor only accepts a kotlin.Lazy, so the Lazy casts in
     * invoke always succeed. Its value must still be a ViewModelStoreOwner, or a
     * ClassCastException follows.
     */
    public final Object owner;

    public ViewModelOwnerLambda(kotlin.Lazy owner, int selector) {
        super(0);
        this.selector = selector;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                // The store belongs to the owner, so the view model lives as long as the owner's
                // store.
                return ((ViewModelStoreOwner) ((kotlin.Lazy) this.owner).getValue()).getViewModelStore();
            case 1:
                ViewModelStoreOwner viewModelStoreOwnerM = (ViewModelStoreOwner) ((kotlin.Lazy) this.owner).getValue();
                // An owner that is not an HasDefaultViewModelProviderFactory falls back to the empty CreationExtras instead of failing.
                HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = viewModelStoreOwnerM instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelStoreOwnerM : null;
                return hasDefaultViewModelProviderFactory != null ? hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            case 2:
                return ((ViewModelStoreOwner) ((kotlin.Lazy) this.owner).getValue()).getViewModelStore();
            case 3:
                ViewModelStoreOwner viewModelStoreOwnerM2 = (ViewModelStoreOwner) ((kotlin.Lazy) this.owner).getValue();
                HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory2 = viewModelStoreOwnerM2 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelStoreOwnerM2 : null;
                return hasDefaultViewModelProviderFactory2 != null ? hasDefaultViewModelProviderFactory2.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            case 4:
                return ((ViewModelStoreOwner) ((kotlin.Lazy) this.owner).getValue()).getViewModelStore();
            case 5:
                ViewModelStoreOwner viewModelStoreOwnerM3 = (ViewModelStoreOwner) ((kotlin.Lazy) this.owner).getValue();
                HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory3 = viewModelStoreOwnerM3 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelStoreOwnerM3 : null;
                return hasDefaultViewModelProviderFactory3 != null ? hasDefaultViewModelProviderFactory3.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            case 6:
                return ((ViewModelStoreOwner) ((kotlin.Lazy) this.owner).getValue()).getViewModelStore();
            case 7:
                // Selector 7 leaves the switch and reaches the extras code after it, giving the
                // same result as the odd cases.
                break;
            case 8:
                return ((ViewModelStoreOwner) ((kotlin.Lazy) this.owner).getValue()).getViewModelStore();
            case 9:
            default:
                // Case 9 shares this branch with default. For example, a selector of 13 or -1
                // lands here and returns the owner's extras, or CreationExtras.Empty.
                ViewModelStoreOwner viewModelStoreOwnerM4 = (ViewModelStoreOwner) ((kotlin.Lazy) this.owner).getValue();
                HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory4 = viewModelStoreOwnerM4 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelStoreOwnerM4 : null;
                return hasDefaultViewModelProviderFactory4 != null ? hasDefaultViewModelProviderFactory4.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            case 10:
                return ((ViewModelStoreOwner) ((kotlin.Lazy) this.owner).getValue()).getViewModelStore();
            case 11:
                // Selector 11, like 7, continues to the extras code after the switch.
                break;
            case 12:
                return ((ViewModelStoreOwner) ((kotlin.Lazy) this.owner).getValue()).getViewModelStore();
        }
        // Reached only by selectors 7 and 11. Every other selector returns from inside the switch.
        ViewModelStoreOwner viewModelStoreOwnerM5 = (ViewModelStoreOwner) ((kotlin.Lazy) this.owner).getValue();
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory5 = viewModelStoreOwnerM5 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelStoreOwnerM5 : null;
        return hasDefaultViewModelProviderFactory5 != null ? hasDefaultViewModelProviderFactory5.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
    }
}
