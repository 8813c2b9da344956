/*
 * App-wide dependency root that keeps the application context module, two modules and one cached
 * provider per shared object, and that starts the retained and service scopes. Each ModuleProvider
 * id builds one object and reads sibling providers from this component when get runs, so all
 * providers must be assigned before the first get. createAdController and createSettingsManager
 * build fresh objects on every call from those shared singletons, and ActivityComponent.inject
 * calls both.
 */
package app.adshow;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import android.app.Service;

import java.util.Collections;
import java.util.Set;

import app.network.AppHelper;
import app.network.ClockSource;

import app.banner.BannerAdManager;
import settings.SettingsManager;
import language.LocaleSorter;
import app.prefs.AdPreferences;
import app.ads.AdGapCheck;
import loadrules.LoadCondition;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

public final class AppComponent
        implements FragmentGetContextFix.FragmentGetContextFixEntryPoint,
                   HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
                   ServiceComponentManager.ServiceComponentBuilderEntryPoint,
                   app.entrypoint.PreferencesEntryPoint,
                   dagger.hilt.internal.GeneratedComponent {
    public final AppComponent selfRef = this;
    public final AppHelper appModule;
    /**
     * It supplies the Context that every app-wide object is built with.
     */
    public final ApplicationContextModule repository;
    public final ClockSource contextModule;
    /**
     * Each provider below wraps a ModuleProvider id in DoubleCheck. The object is built lazily on
     * the first get, and the same instance is returned for the life of this component.
     */
    public final Provider sharedPrefProvider;
    public final Provider showConditionProvider;
    public final Provider loadConditionProvider;
    public final Provider openAdManagerProvider;
    public final Provider interstitialManagerProvider;
    public final Provider adConfigProvider;
    public final Provider billingLibraryProvider;
    public final Provider premiumRepositoryProvider;
    public final Provider adUnitsLoaderProvider;
    public final Provider audioStoreProvider;
    public final Provider videoStoreProvider;
    public final Provider consentFormProvider;
    public final Provider nativeAdLoaderProvider;

    public AppComponent(ClockSource contextModule, ApplicationContextModule repository, 
        AppHelper appModule) {
        this.appModule = appModule;
        this.repository = repository;
        this.contextModule = contextModule;
        // Assignment order does not matter, because ModuleProvider reads sibling providers only
        // inside get, which runs after the constructor. Ids do not follow field order: id 1 is the
        // open-ad manager, id 4 the ad config, id 6 the premium repository and id 7 billing.
        this.sharedPrefProvider = DoubleCheck.provider(new ModuleProvider<>(this, 0));
        this.showConditionProvider = DoubleCheck.provider(new ModuleProvider<>(this, 2));
        this.loadConditionProvider = DoubleCheck.provider(new ModuleProvider<>(this, 3));
        this.openAdManagerProvider = DoubleCheck.provider(new ModuleProvider<>(this, 1));
        this.interstitialManagerProvider = DoubleCheck.provider(new ModuleProvider<>(this, 5));
        this.adConfigProvider = DoubleCheck.provider(new ModuleProvider<>(this, 4));
        this.billingLibraryProvider = DoubleCheck.provider(new ModuleProvider<>(this, 7));
        this.premiumRepositoryProvider = DoubleCheck.provider(new ModuleProvider<>(this, 6));
        this.adUnitsLoaderProvider = DoubleCheck.provider(new ModuleProvider<>(this, 9));
        this.audioStoreProvider = DoubleCheck.provider(new ModuleProvider<>(this, 10));
        this.videoStoreProvider = DoubleCheck.provider(new ModuleProvider<>(this, 11));
        this.consentFormProvider = DoubleCheck.provider(new ModuleProvider<>(this, 12));
        this.nativeAdLoaderProvider = DoubleCheck.provider(new ModuleProvider<>(this, 13));
    }

    /**
     * Contributing no values leaves the fragment-context setting at its library default.
     */
    @Override
    public final Set<Boolean> getDisableFragmentGetContextFix() {
        return Collections.emptySet();
    }

    // Each activity gets its retained component, which outlives configuration changes.
    @Override
    public final ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // The SavedStateHandleHolder is not kept. Every build() makes a new SingletonComponent
        // with its own retained lifecycle.
        return new ActivityRetainedComponentBuilder() {
            @Override
            public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
                return this;
            }

            @Override
            public ActivityRetainedComponent build() {
                return new SingletonComponent(AppComponent.this);
            }
        };
    }

    @Override
    public final ServiceComponentBuilder serviceComponentBuilder() {
        // The service passed in is ignored. Each build() returns a new ScopeHolder that only holds
        // this component and the ClockSource.
        return new ServiceComponentBuilder() {
            @Override
            public ServiceComponentBuilder service(Service service) {
                return this;
            }

            @Override
            public ServiceComponent build() {
                return new ScopeHolder(AppComponent.this, contextModule);
            }
        };
    }

    /**
     * Builds a new BannerAdManager on the application context for each caller, sharing the cached
     * show and load conditions. The null checks throw before the manager is created if either
     * provider yields null.
     */
    public final BannerAdManager createAdController() {
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(repository);
        AdGapCheck showCondition = (AdGapCheck) showConditionProvider.get();
        LoadCondition loadCondition = (LoadCondition) loadConditionProvider.get();
        Intrinsics.checkNotNullParameter(showCondition, "showCondition");
        Intrinsics.checkNotNullParameter(loadCondition, "loadCondition");
        BannerAdManager controller = new BannerAdManager(context);
        controller.loadCondition = loadCondition;
        controller.showCondition = showCondition;
        return controller;
    }

    /**
     * Builds a new SettingsManager and a new LocaleSorter on every call, both over the shared
     * preferences singleton.
     */
    public final SettingsManager createSettingsManager() {
        AdPreferences sharedPref = (AdPreferences) sharedPrefProvider.get();
        LocaleSorter storageHelper = new LocaleSorter(ApplicationContextModule_ProvideContextFactory.provideContext(repository));
        Intrinsics.checkNotNullParameter(sharedPref, "sharedPref");
        return new SettingsManager(17, sharedPref, storageHelper);
    }
}
