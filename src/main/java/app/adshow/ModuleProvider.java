/*
 * Builds each app-wide object by numeric id, reading the application context and sibling providers
 * from the AppComponent it is given. AppComponent wraps every instance in a caching provider, so
 * each case runs at most once per component, and its inner get calls return the shared instances.
 * Dependencies run one way: ids 2 and 3 need id 0, ids 1, 5 and 13 need ids 2 and 3, id 4 needs
 * ids 0, 5 and 1, and id 6 needs ids 7 and 0.
 */
package app.adshow;

import dagger.internal.Provider;

import app.network.AppHelper;
import app.network.ClockSource;

import app.prefs.AdPreferences;
import app.ads.AdGapCheck;
import app.ads.AdConfigDefaults;
import loadrules.LoadCondition;
import ads.InterstitialAdLoader;
import app.ads2.InterstitialAdManager;
import kotlin.collections.CollectionsKt;
import ads.SplashInterstitialManager;
import app.media.AudioStore;
import app.media.VideoStore;
import app.nativead2.NativeAdLoader;
import kotlin.jvm.internal.Intrinsics;
import billing.PremiumRepository;
import billing.BillingClientWrapper;
import consent.info.ConsentInfoHolder;

import android.content.Context;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import android.util.Log;

public final class ModuleProvider<T> implements Provider<T> {
    public final AppComponent module;
    public final int id;

    public ModuleProvider(AppComponent module, int id) {
        this.module = module;
        this.id = id;
    }

    /**
     * The cast to T is unchecked. A mismatched id only shows up at the caller's own cast, such as
     * those in ActivityComponent.inject, as a ClassCastException.
     */
    @SuppressWarnings("unchecked")
    @Override
    public T get() {
        switch (id) {
            case 0: {
                AppHelper appModule = module.appModule;
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(module.repository);
                // Id 0 is the root of most other cases. The preferences object built here is the
                // one that ids 2, 3, 4 and 6 and ActivityComponent all share.
                return (T) new AdPreferences(context);
            }
            case 1: {
                ClockSource adModule = module.contextModule;
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(module.repository);
                AdGapCheck showCondition = (AdGapCheck) module.showConditionProvider.get();
                LoadCondition loadCondition = (LoadCondition) module.loadConditionProvider.get();
                Intrinsics.checkNotNullParameter(showCondition, "showCondition");
                Intrinsics.checkNotNullParameter(loadCondition, "loadCondition");
                // The open-ad manager gets a fixed ad unit id and the shared conditions, and the
                // id and the load-condition class name are logged as they are set.
                InterstitialAdManager helper = new InterstitialAdManager(context);
                helper.adUnitId = "YOUR_OPEN_AD_UNIT_ID";
                Log.d("OpexxxxxnAd", "setAdUnitId adUnitId=".concat("YOUR_OPEN_AD_UNIT_ID"));
                helper.loadCondition = loadCondition;
                Log.d("OpexxxxxnAd", "setLoadCondition condition=".concat(LoadCondition.class.getSimpleName()));
                helper.setShowCondition(showCondition);
                return (T) helper;
            }
            case 2: {
                ClockSource adModule = module.contextModule;
                // Id 2 is the show condition shared by ids 1, 5 and 13 and by every
                // BannerAdManager that AppComponent creates.
                AdPreferences sharedPref = (AdPreferences) module.sharedPrefProvider.get();
                Intrinsics.checkNotNullParameter(sharedPref, "sharedPref");
                return (T) new AdGapCheck(2, sharedPref);
            }
            case 3: {
                ClockSource adModule = module.contextModule;
                AdPreferences sharedPref = (AdPreferences) module.sharedPrefProvider.get();
                Intrinsics.checkNotNullParameter(sharedPref, "sharedPref");
                // Id 3 is the shared load condition, built only over the preferences.
                return (T) new LoadCondition(sharedPref);
            }
            case 4: {
                ClockSource adModule = module.contextModule;
                AdPreferences sharedPref = (AdPreferences) module.sharedPrefProvider.get();
                // Because this case resolves ids 5 and 1, neither of them may depend on id 4;
                // their cached providers would otherwise call back into this case while it is
                // still building.
                InterstitialAdLoader interstitialManager =
                    (InterstitialAdLoader) module.interstitialManagerProvider.get();
                InterstitialAdManager openAdManager = (InterstitialAdManager) module.openAdManagerProvider.get();
                Intrinsics.checkNotNullParameter(sharedPref, "sharedPref");
                Intrinsics.checkNotNullParameter(interstitialManager, "interstitialManager");
                Intrinsics.checkNotNullParameter(openAdManager, "openAdManager");
                return (T) new AdConfigDefaults(sharedPref, interstitialManager, openAdManager);
            }
            case 5: {
                ClockSource adModule = module.contextModule;
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(module.repository);
                AdGapCheck showCondition = (AdGapCheck) module.showConditionProvider.get();
                LoadCondition loadCondition = (LoadCondition) module.loadConditionProvider.get();
                Intrinsics.checkNotNullParameter(showCondition, "showCondition");
                Intrinsics.checkNotNullParameter(loadCondition, "loadCondition");
                InterstitialAdLoader manager = new InterstitialAdLoader(context);
                // The two interstitial ad unit ids are kept in this order as a list, and the
                // shared show condition is stored as the retry policy.
                manager.adIds = CollectionsKt.listOf(new String[]{"YOUR_INTERSTITIAL_AD_UNIT_ID_1",
                        "YOUR_INTERSTITIAL_AD_UNIT_ID_2"});
                manager.loadCondition = loadCondition;
                manager.retryPolicy = showCondition;
                return (T) manager;
            }
            case 6: {
                AppHelper appModule = module.appModule;
                // Billing (id 7) and preferences (id 0) are both cached, so the repository always
                // receives the same two instances.
                BillingClientWrapper billingLibrary = (BillingClientWrapper) module.billingLibraryProvider.get();
                AdPreferences sharedPref = (AdPreferences) module.sharedPrefProvider.get();
                Intrinsics.checkNotNullParameter(billingLibrary, "billingLibrary");
                Intrinsics.checkNotNullParameter(sharedPref, "sharedPref");
                return (T) new PremiumRepository(billingLibrary, sharedPref);
            }
            case 7: {
                AppHelper appModule = module.appModule;
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(module.repository);
                return (T) new BillingClientWrapper(context);
            }
            case 9: {
                ClockSource adModule = module.contextModule;
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(module.repository);
                // The splash manager gets its own two ad unit ids, separate from those used by id
                // 5.
                return (T) new SplashInterstitialManager(context,
                    CollectionsKt.listOf(new String[]{"YOUR_AD_UNIT_ID_1",
                            "YOUR_AD_UNIT_ID_2"}));
            }
            case 10: {
                AppHelper appModule = module.appModule;
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(module.repository);
                return (T) new AudioStore(context);
            }
            case 11: {
                AppHelper appModule = module.appModule;
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(module.repository);
                return (T) new VideoStore(context);
            }
            case 12: {
                AppHelper appModule = module.appModule;
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(module.repository);
                // The instance comes from ConsentInfoHolder's own static accessor, and the caching
                // provider then keeps whatever that accessor returns.
                return (T) ConsentInfoHolder.getInstance(context);
            }
            case 13: {
                ClockSource adModule = module.contextModule;
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(module.repository);
                AdGapCheck showCondition = (AdGapCheck) module.showConditionProvider.get();
                LoadCondition loadCondition = (LoadCondition) module.loadConditionProvider.get();
                Intrinsics.checkNotNullParameter(showCondition, "showCondition");
                Intrinsics.checkNotNullParameter(loadCondition, "loadCondition");
                // The native loader stores the shared show condition and, as an extra load rule,
                // the shared load condition.
                NativeAdLoader loader = new NativeAdLoader(context);
                loader.showCondition = showCondition;
                loader.additionalLoadCondition = loadCondition;
                return (T) loader;
            }
            // Any other id, including 8, fails at once with the id carried in the AssertionError.
            default: throw new AssertionError(id);
        }
    }
}
