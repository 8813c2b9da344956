package app.nativead;


import androidx.lifecycle.ViewModelProvider.Factory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import app.ads.base.BaseAdFragment;
import app.welvemex.PreviewPlayerFragment;
import app.ui.tabs.MainTabsFragment;


/**
 * Factory producer of a view-model lazy: key is the owner holder and context is the fragment.
 */
public final class ViewModelFactoryLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int selector;
    public final Object context;
    public final Object key;

    public ViewModelFactoryLambda(int selector, Object context, Object key) {
        super(0);
        this.selector = selector;
        this.context = context;
        this.key = key;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                // The owner's own factory wins when the owner implements HasDefaultViewModelProviderFactory and its factory is
                // non-null. Otherwise the fragment's default factory is used. Cases 1, 4 and the default
                // follow the same order.
                ViewModelStoreOwner viewModelStoreOwnerM = (ViewModelStoreOwner) ((kotlin.Lazy) this.key).getValue();
                HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = viewModelStoreOwnerM instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelStoreOwnerM : null;
                if (hasDefaultViewModelProviderFactory != null) {
                    Factory defaultViewModelProviderFactory = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory();
                    if (defaultViewModelProviderFactory != null) {
                        return defaultViewModelProviderFactory;
                    }
                }
                Factory defaultViewModelProviderFactory2 = ((NativeAdFragment) this.context).getDefaultViewModelProviderFactory();
                return defaultViewModelProviderFactory2;
            case 1:
                ViewModelStoreOwner viewModelStoreOwnerM2 = (ViewModelStoreOwner) ((kotlin.Lazy) this.key).getValue();
                HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory2 = viewModelStoreOwnerM2 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelStoreOwnerM2 : null;
                if (hasDefaultViewModelProviderFactory2 != null) {
                    Factory defaultViewModelProviderFactory = hasDefaultViewModelProviderFactory2.getDefaultViewModelProviderFactory();
                    if (defaultViewModelProviderFactory != null) {
                        return defaultViewModelProviderFactory;
                    }
                }
                Factory factoryE = ((BaseAdFragment) this.context).getDefaultViewModelProviderFactory();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(factoryE, "defaultViewModelProviderFactory");
                return factoryE;
            case 4:
                ViewModelStoreOwner viewModelStoreOwnerM3 = (ViewModelStoreOwner) ((kotlin.Lazy) this.key).getValue();
                HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory3 = viewModelStoreOwnerM3 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelStoreOwnerM3 : null;
                if (hasDefaultViewModelProviderFactory3 != null) {
                    Factory defaultViewModelProviderFactory = hasDefaultViewModelProviderFactory3.getDefaultViewModelProviderFactory();
                    if (defaultViewModelProviderFactory != null) {
                        return defaultViewModelProviderFactory;
                    }
                }
                Factory factoryE2 = ((PreviewPlayerFragment) this.context).getDefaultViewModelProviderFactory();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(factoryE2, "defaultViewModelProviderFactory");
                return factoryE2;
            default:
                ViewModelStoreOwner viewModelStoreOwnerM5 = (ViewModelStoreOwner) ((kotlin.Lazy) this.key).getValue();
                HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory5 = viewModelStoreOwnerM5 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelStoreOwnerM5 : null;
                if (hasDefaultViewModelProviderFactory5 != null) {
                    Factory defaultViewModelProviderFactory = hasDefaultViewModelProviderFactory5.getDefaultViewModelProviderFactory();
                    if (defaultViewModelProviderFactory != null) {
                        return defaultViewModelProviderFactory;
                    }
                }
                Factory factoryE4 = ((MainTabsFragment) this.context).getDefaultViewModelProviderFactory();
                return factoryE4;
        }
    }
}
