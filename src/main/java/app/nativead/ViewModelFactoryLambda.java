package app.nativead;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.ViewModelProvider.Factory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import app.ads.base.BaseAdFragment;
import app.welvemex.PreviewPlayerFragment;
import settings.SettingsFactoryLookup;
import app.ui.tabs.MainTabsFragment;

import com.google.android.gms.internal.ads.OC;

/**
 * What context and key hold depends on selector. In cases 0, 1, 4, 5 and the default, key is the
 * owner holder and context is the fragment. In case 2 they are a Context and a preference name. In
 * case 3 they are an application Context and an OC.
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
                // The owner's own factory wins when the owner implements HasDefaultViewModelProviderFactory and e() returns
                // non-null. Otherwise the fragment's e() is used. Cases 1, 4, 5 and the default
                // follow the same order.
                ViewModelStoreOwner viewModelStoreOwnerM = (ViewModelStoreOwner) ((kotlin.Lazy) this.key).getValue();
                HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = viewModelStoreOwnerM instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelStoreOwnerM : null;
                if (hasDefaultViewModelProviderFactory != null) {
                    Factory defaultViewModelProviderFactory = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory();
                    if (defaultViewModelProviderFactory != null) {
                        return defaultViewModelProviderFactory;
                    }
                }
                Factory defaultViewModelProviderFactory2 = ((NativeAdFragment) this.context).e();
                return defaultViewModelProviderFactory2;
            case 1:
                ViewModelStoreOwner viewModelStoreOwnerM2 = (ViewModelStoreOwner) ((kotlin.Lazy) this.key).getValue();
                HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory2 = viewModelStoreOwnerM2 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelStoreOwnerM2 : null;
                if (hasDefaultViewModelProviderFactory2 != null) {
                    Factory defaultViewModelProviderFactory3 = hasDefaultViewModelProviderFactory2.getDefaultViewModelProviderFactory();
                    if (defaultViewModelProviderFactory3 != null) {
                        return defaultViewModelProviderFactory3;
                    }
                }
                Factory factoryE = ((BaseAdFragment) this.context).e();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(factoryE, "defaultViewModelProviderFactory");
                return factoryE;
            case 2:
                // Mode 0 is Context.MODE_PRIVATE, so the preferences file belongs to this app
                // only.
                SharedPreferences sharedPreferences = ((Context) this.context).getSharedPreferences((String) this.key, 0);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere…me, Context.MODE_PRIVATE)");
                return sharedPreferences;
            case 3:
                Context applicationContextP = (Context) this.context;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(applicationContextP, "applicationContext");
                // The name is b with .preferences_pb appended. For example, b "ads" gives
                // "ads.preferences_pb", the extension that SwitchSupplierLambda selector 5
                // requires.
                return com.bumptech.glide.f_2.i(applicationContextP, ((OC) this.key).b.concat(".preferences_pb"));
            case 4:
                ViewModelStoreOwner viewModelStoreOwnerM3 = (ViewModelStoreOwner) ((kotlin.Lazy) this.key).getValue();
                HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory3 = viewModelStoreOwnerM3 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelStoreOwnerM3 : null;
                if (hasDefaultViewModelProviderFactory3 != null) {
                    Factory defaultViewModelProviderFactory4 = hasDefaultViewModelProviderFactory3.getDefaultViewModelProviderFactory();
                    if (defaultViewModelProviderFactory4 != null) {
                        return defaultViewModelProviderFactory4;
                    }
                }
                Factory factoryE2 = ((PreviewPlayerFragment) this.context).e();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(factoryE2, "defaultViewModelProviderFactory");
                return factoryE2;
            case 5:
                ViewModelStoreOwner viewModelStoreOwnerM4 = (ViewModelStoreOwner) ((kotlin.Lazy) this.key).getValue();
                HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory4 = viewModelStoreOwnerM4 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelStoreOwnerM4 : null;
                if (hasDefaultViewModelProviderFactory4 != null) {
                    Factory defaultViewModelProviderFactory5 = hasDefaultViewModelProviderFactory4.getDefaultViewModelProviderFactory();
                    if (defaultViewModelProviderFactory5 != null) {
                        return defaultViewModelProviderFactory5;
                    }
                }
                Factory factoryE3 = ((SettingsFactoryLookup) this.context).e();
                return factoryE3;
            // Every selector from 6 upward takes this branch, with context cast to
            // MainTabsFragment.
            default:
                ViewModelStoreOwner viewModelStoreOwnerM5 = (ViewModelStoreOwner) ((kotlin.Lazy) this.key).getValue();
                HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory5 = viewModelStoreOwnerM5 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelStoreOwnerM5 : null;
                if (hasDefaultViewModelProviderFactory5 != null) {
                    Factory defaultViewModelProviderFactory6 = hasDefaultViewModelProviderFactory5.getDefaultViewModelProviderFactory();
                    if (defaultViewModelProviderFactory6 != null) {
                        return defaultViewModelProviderFactory6;
                    }
                }
                Factory factoryE4 = ((MainTabsFragment) this.context).e();
                return factoryE4;
        }
    }
}
