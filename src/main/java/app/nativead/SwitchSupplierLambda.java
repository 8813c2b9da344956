package app.nativead;

import androidx.lifecycle.ViewModelStoreOwner;

import app.dispatch.ViewModelStoreProvider;
import app.home.OwnerLookup;
import app.welvemex.EditViewModelLookup;


/**
 * A no-argument supplier whose behaviour depends on selector. target must have the type the chosen
 * case casts it to, or a ClassCastException follows. Selectors above 7 all take the last case.
 */
public final class SwitchSupplierLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int selector;
    public final Object target;

    public SwitchSupplierLambda(int selector, Object target) { super(0); this.selector = selector; this.target = target; }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0: return ((NativeAdFragment) target);
            // target is another supplier here, and its result is cast to ViewModelStoreOwner.
            case 1: return (ViewModelStoreOwner) ((SwitchSupplierLambda) target).invoke();
            case 2: return (ViewModelStoreOwner) ((ViewModelStoreProvider) target).invoke();
            case 6: return (ViewModelStoreOwner) ((OwnerLookup) target).invoke();
            case 7: return (ViewModelStoreOwner) ((OwnerLookup) target).invoke();
            default: return (ViewModelStoreOwner) ((EditViewModelLookup) target).invoke();
        }
    }
}
