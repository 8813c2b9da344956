/*
 * Supplies the ViewModelProvider.Factory for a view-model lazy. The selector decides which
 * fragment type the fragment field is cast to: 0 for NativeAdFragment, 1 for BaseAdFragment, 4 for
 * PreviewPlayerFragment, and any other value for MainTabsFragment. A wrong pairing throws
 * ClassCastException only when invoke runs, not at construction. Cases 1 and 4 check the fallback
 * factory with checkNotNullExpressionValue, which throws NullPointerException on null, while case
 * 0 and the default return it unchecked.
 */
package app.nativead;


import androidx.lifecycle.ViewModelProvider.Factory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import app.ads.base.BaseAdFragment;
import app.welvemex.PreviewPlayerFragment;
import app.ui.tabs.MainTabsFragment;


/**
 * Factory producer of a view-model lazy: ownerLazy holds the owner and fragment is the fragment.
 */
public final class ViewModelFactoryLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    /**
     * Values such as 2, 3, 5 or any negative number all reach the default case.
     */
    public final int selector;
    /**
     * Stored as Object and cast in invoke only when the owner offers no usable factory.
     */
    public final Object fragment;
    /**
     * Must be a kotlin.Lazy whose value is a ViewModelStoreOwner. Reading it here initialises that
     * lazy if nothing has read it yet.
     */
    public final Object ownerLazy;

    public ViewModelFactoryLambda(int selector, Object fragment, Object ownerLazy) {
        super(0);
        this.selector = selector;
        this.fragment = fragment;
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                // The owner's own factory wins when the owner implements
                // HasDefaultViewModelProviderFactory and its factory is non-null. Otherwise the
                // fragment's default factory is used. Cases 1, 4 and the default follow the same order.
                ViewModelStoreOwner viewModelStoreOwner = (ViewModelStoreOwner) ((kotlin.Lazy) this.ownerLazy).getValue();
                // An owner without HasDefaultViewModelProviderFactory maps to null here and goes
                // straight to the fragment fallback.
                HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelStoreOwner : null;
                if (hasDefaultViewModelProviderFactory != null) {
                    Factory defaultViewModelProviderFactory = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory();
                    if (defaultViewModelProviderFactory != null) {
                        return defaultViewModelProviderFactory;
                    }
                }
                // For NativeAdFragment's own lazy, the owner is the fragment itself, so both
                // branches end in the final HiltFragmentBase factory.
                return ((NativeAdFragment) this.fragment).getDefaultViewModelProviderFactory();
            case 1:
                ViewModelStoreOwner viewModelStoreOwner2 = (ViewModelStoreOwner) ((kotlin.Lazy) this.ownerLazy).getValue();
                HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory2 = viewModelStoreOwner2 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelStoreOwner2 : null;
                if (hasDefaultViewModelProviderFactory2 != null) {
                    Factory defaultViewModelProviderFactory = hasDefaultViewModelProviderFactory2.getDefaultViewModelProviderFactory();
                    if (defaultViewModelProviderFactory != null) {
                        return defaultViewModelProviderFactory;
                    }
                }
                Factory factory = ((BaseAdFragment) this.fragment).getDefaultViewModelProviderFactory();
                // Throws NullPointerException if the fragment's default factory is null.
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(factory, "defaultViewModelProviderFactory");
                return factory;
            case 4:
                ViewModelStoreOwner viewModelStoreOwner3 = (ViewModelStoreOwner) ((kotlin.Lazy) this.ownerLazy).getValue();
                HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory3 = viewModelStoreOwner3 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelStoreOwner3 : null;
                if (hasDefaultViewModelProviderFactory3 != null) {
                    Factory defaultViewModelProviderFactory = hasDefaultViewModelProviderFactory3.getDefaultViewModelProviderFactory();
                    if (defaultViewModelProviderFactory != null) {
                        return defaultViewModelProviderFactory;
                    }
                }
                // Reached only when the owner offers no usable factory. The fragment must then be
                // a PreviewPlayerFragment.
                Factory factory2 = ((PreviewPlayerFragment) this.fragment).getDefaultViewModelProviderFactory();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(factory2, "defaultViewModelProviderFactory");
                return factory2;
            default:
                ViewModelStoreOwner viewModelStoreOwner5 = (ViewModelStoreOwner) ((kotlin.Lazy) this.ownerLazy).getValue();
                HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory5 = viewModelStoreOwner5 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelStoreOwner5 : null;
                if (hasDefaultViewModelProviderFactory5 != null) {
                    Factory defaultViewModelProviderFactory = hasDefaultViewModelProviderFactory5.getDefaultViewModelProviderFactory();
                    if (defaultViewModelProviderFactory != null) {
                        return defaultViewModelProviderFactory;
                    }
                }
                // The default case casts the fragment to MainTabsFragment, so any other fragment
                // type fails here.
                return ((MainTabsFragment) this.fragment).getDefaultViewModelProviderFactory();
        }
    }
}
