package app.nativead;

import androidx.lifecycle.h0_2;
import androidx.lifecycle.i_2;

/**
 * A supplier over an owner read through getValue(). Even selectors from 0 to 12 return the owner's
 * k(). Odd selectors and every other value return the owner's f(), or s0.a_2.b when the owner does
 * not implement i_2.
 */
public final class ViewModelOwnerLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int selector;
    public final Object owner;

    public ViewModelOwnerLambda(C7.d_2 owner, int selector) {
        super(0);
        this.selector = selector;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return ((h0_2) ((C7.d_2) this.owner).getValue()).k();
            case 1:
                h0_2 viewModelStoreOwnerM = (h0_2) ((C7.d_2) this.owner).getValue();
                // An owner that is not an i_2 falls back to s0.a_2.b instead of failing.
                i_2 hasDefaultViewModelProviderFactory = viewModelStoreOwnerM instanceof i_2 ? (i_2) viewModelStoreOwnerM : null;
                return hasDefaultViewModelProviderFactory != null ? hasDefaultViewModelProviderFactory.f() : s0.a_2.b;
            case 2:
                return ((h0_2) ((C7.d_2) this.owner).getValue()).k();
            case 3:
                h0_2 viewModelStoreOwnerM2 = (h0_2) ((C7.d_2) this.owner).getValue();
                i_2 hasDefaultViewModelProviderFactory2 = viewModelStoreOwnerM2 instanceof i_2 ? (i_2) viewModelStoreOwnerM2 : null;
                return hasDefaultViewModelProviderFactory2 != null ? hasDefaultViewModelProviderFactory2.f() : s0.a_2.b;
            case 4:
                return ((h0_2) ((C7.d_2) this.owner).getValue()).k();
            case 5:
                h0_2 viewModelStoreOwnerM3 = (h0_2) ((C7.d_2) this.owner).getValue();
                i_2 hasDefaultViewModelProviderFactory3 = viewModelStoreOwnerM3 instanceof i_2 ? (i_2) viewModelStoreOwnerM3 : null;
                return hasDefaultViewModelProviderFactory3 != null ? hasDefaultViewModelProviderFactory3.f() : s0.a_2.b;
            case 6:
                return ((h0_2) ((C7.d_2) this.owner).getValue()).k();
            case 7:
                // Selectors 7 and 11 leave the switch and take the same factory path below as
                // selector 9.
                break;
            case 8:
                return ((h0_2) ((C7.d_2) this.owner).getValue()).k();
            case 9:
            // Negative selectors and those above 12 land here with 9.
            default:
                h0_2 viewModelStoreOwnerM4 = (h0_2) ((C7.d_2) this.owner).getValue();
                i_2 hasDefaultViewModelProviderFactory4 = viewModelStoreOwnerM4 instanceof i_2 ? (i_2) viewModelStoreOwnerM4 : null;
                return hasDefaultViewModelProviderFactory4 != null ? hasDefaultViewModelProviderFactory4.f() : s0.a_2.b;
            case 10:
                return ((h0_2) ((C7.d_2) this.owner).getValue()).k();
            case 11:
                break;
            case 12:
                return ((h0_2) ((C7.d_2) this.owner).getValue()).k();
        }
        h0_2 viewModelStoreOwnerM5 = (h0_2) ((C7.d_2) this.owner).getValue();
        i_2 hasDefaultViewModelProviderFactory5 = viewModelStoreOwnerM5 instanceof i_2 ? (i_2) viewModelStoreOwnerM5 : null;
        return hasDefaultViewModelProviderFactory5 != null ? hasDefaultViewModelProviderFactory5.f() : s0.a_2.b;
    }
}
