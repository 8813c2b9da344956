/*
 * Produces the ViewModelProvider factory for the home view model lazy. It resolves a lazily
 * supplied store owner and prefers that owner's default factory. If that is unavailable, it uses
 * the fragment's default factory. Both switch branches perform the same steps, so the kind passed
 * in does not change the result.
 */
package app.home;


import home.HomeViewModel;
import androidx.lifecycle.ViewModelProvider.Factory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Supplies the owner's default view model factory, falling back to the fragment's.
public final class DefaultFactoryLookup extends Lambda implements Function0 {
    /**
     * Typed Object but always cast back to a kotlin Lazy; reading it resolves the owner on the
     * first invoke.
     */
    public final Object storeLazy;
    public final HomeFragment fragment;
    /**
     * HomeFragment builds this with kind 1, which takes the default branch.
     */
    public final int kind;

    public DefaultFactoryLookup(HomeFragment fragment, Lazy storeLazy, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
        this.storeLazy = storeLazy;
    }

    /**
     * Returns Object to satisfy Function0; the view model lazy uses the result as a Factory.
     */
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // The owner's own default factory is used when the owner provides one and it is
                // non-null. Otherwise this falls back to the fragment's default factory, which
                // BaseHiltFragment wraps with ViewModelFactories.
                ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) this.storeLazy).getValue();
                HasDefaultViewModelProviderFactory hasDefault;
                // instanceof is also false for a null owner, so a null owner drops to the
                // fragment's factory.
                if (owner instanceof HasDefaultViewModelProviderFactory) {
                    hasDefault = (HasDefaultViewModelProviderFactory) owner;
                } else {
                    hasDefault = null;
                }
                Factory factory;
                if (hasDefault != null) {
                    factory = hasDefault.getDefaultViewModelProviderFactory();
                    if (factory != null) {
                        return factory;
                    }
                }
                factory = this.fragment.getDefaultViewModelProviderFactory();
                return factory;
            }
            default: {
                // Same steps as case 0: an owner without a usable default factory leads to the
                // fragment's factory.
                ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) this.storeLazy).getValue();
                HasDefaultViewModelProviderFactory hasDefault;
                if (owner instanceof HasDefaultViewModelProviderFactory) {
                    hasDefault = (HasDefaultViewModelProviderFactory) owner;
                } else {
                    hasDefault = null;
                }
                Factory factory;
                if (hasDefault != null) {
                    factory = hasDefault.getDefaultViewModelProviderFactory();
                    if (factory != null) {
                        return factory;
                    }
                }
                factory = this.fragment.getDefaultViewModelProviderFactory();
                return factory;
            }
        }
    }
}
