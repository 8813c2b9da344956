/*
 * Per-activity dependency component that holds the app component, the retained component and the
 * activity. It keeps one list adapter and one delegate per activity and fills the fields of ad
 * screens through inject. getHiltInternalFactoryFactory passes view-model creation to a builder
 * over the app and retained components, and fragment components built here reuse that same
 * factory. The activity must be stored before the adapter providers are first used, because they
 * read it from this component when they build.
 */
package app.adshow;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import builders.ViewModelBuilder;


import app.livedata.SearchBar;
import app.prefs.AdPreferences;
import com.dalravik.noisereduser.removenoise.manipulation.feature.control_video.remove_noise.RemoveGaltaLiaActivity;
import com.dalravik.noisereduser.removenoise.manipulation.feature.controlmusic.editmusic.remove_noise.ui.EditNoiseMusicActivity;
import com.dalravik.noisereduser.removenoise.manipulation.feature.creation.PreviewActivity;
import com.dalravik.noisereduser.removenoise.manipulation.feature.export.ExportActivity;

import app.network.AppHelper;


import android.app.Activity;

import androidx.fragment.app.Fragment;

import ads.InterstitialAdLoader;
import ads.SplashInterstitialManager;
import app.ads.base.BaseAdActivity;
import app.ads2.InterstitialAdManager;
import app.dispatch.ExportViewModel;
import app.nativead.NativeAdViewModel;
import app.noisefilter.NoiseViewModel;
import app.premium.PremiumViewModel;

import com.dalravik.noisereduser.removenoise.manipulation.feature.onboarding.SplashActivity;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.internal.LazyClassKeyMap;

import home.HomeViewModel;
import library.AudioLibraryViewModel;
import media.AudioExtractViewModel;
import media.MediaViewModel;
import search.SearchViewModel;

import java.util.HashMap;
import java.util.Map;

public final class ActivityComponent 
        implements dagger.hilt.android.components.ActivityComponent,
                   DefaultViewModelFactories.ActivityEntryPoint,
                   FragmentComponentManager.FragmentComponentBuilderEntryPoint,
                   dagger.hilt.internal.GeneratedComponent {
    public final ActivityComponent selfRef = this;
    public final AppComponent appComponent;
    public final SingletonComponent singletonComponent;
    public final Activity activity;
    public final Provider audioItemAdapterProvider;
    public final Provider audioItemDelegateProvider;

    public ActivityComponent(AppComponent appComponent, SingletonComponent singletonComponent,
        AppHelper appModule, Activity activity) {
        this.appComponent = appComponent;
        this.singletonComponent = singletonComponent;
        this.activity = activity;
        // switchId 0 selects the adapter branch of SwitchingProvider: caseId 0 yields an
        // AudioItemAdapter over this activity, and caseId 1 yields an AudioItemDelegate.
        // DoubleCheck builds each one on its first get and returns that same object afterwards.
        this.audioItemAdapterProvider = DoubleCheck.provider(new SwitchingProvider<Object>(appComponent, this, 0, 0));
        this.audioItemDelegateProvider = DoubleCheck.provider(new SwitchingProvider<Object>(appComponent, this, 1, 0));
    }

    /**
     * Builds nine fixed keys, each mapped to TRUE, and pairs them with a new ViewModelBuilder over
     * the app and singleton components. Returns a new instance on every call.
     */
    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // These nine class names must be the same set that ScopedComponent puts into its
        // view-model map, so a new view model needs an entry in both places. An initial capacity
        // of 9 holds all nine entries without rehashing.
        Map<String, Boolean> keys = new HashMap<>(9);
        Boolean value = Boolean.TRUE;
        keys.put(NoiseViewModel.class.getName(), value);
        keys.put(ExportViewModel.class.getName(), value);
        keys.put(NativeAdViewModel.class.getName(), value);
        keys.put(AudioLibraryViewModel.class.getName(), value);
        keys.put(PremiumViewModel.class.getName(), value);
        keys.put(SearchViewModel.class.getName(), value);
        keys.put(MediaViewModel.class.getName(), value);
        keys.put(HomeViewModel.class.getName(), value);
        keys.put(AudioExtractViewModel.class.getName(), value);
        // LazyClassKeyMap keeps the string keys and matches a Class lookup by its name, so
        // building the map does not load the view-model classes.
        Map<Class<?>, Boolean> keyMap = LazyClassKeyMap.of(keys);
        SingletonComponent singleton = singletonComponent;
        AppComponent app = this.appComponent;
        ViewModelBuilder viewModelBuilder = new ViewModelBuilder(22, app, singleton);
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(keyMap, viewModelBuilder);
    }

    @Override
    public final FragmentComponentBuilder fragmentComponentBuilder() {
        // The fragment passed to fragment() is not kept. Every build() returns a new
        // FragmentComponent tied to this activity component, so every fragment of the activity
        // sees the same view-model keys.
        return new FragmentComponentBuilder() {
            @Override
            public FragmentComponentBuilder fragment(Fragment fragment) {
                return this;
            }

            @Override
            public dagger.hilt.android.components.FragmentComponent build() {
                return new FragmentComponent(appComponent, ActivityComponent.this);
            }
        };
    }

    /**
     * Fills the injected fields of a screen: the ad helpers of every screen, then the ones that
     * only the splash uses.
     */
    public final void inject(BaseAdActivity activity) {
        // sharedPref and interstitialManager come from cached app-wide providers and are shared by
        // all screens, while bannerAdManager and nativeHelper are built anew for each injected
        // screen. The casts must match the types ModuleProvider returns for ids 0 and 5, or
        // injection fails with ClassCastException.
        AdPreferences sharePref = (AdPreferences) appComponent.sharedPrefProvider.get();
        activity.sharedPref = sharePref;
        activity.bannerAdManager = appComponent.createAdController();
        activity.nativeHelper = appComponent.createSettingsManager();
        activity.interstitialManager = (InterstitialAdLoader) appComponent.interstitialManagerProvider.get();
        // The screens with a toolbar get their own toolbar helper.
        SearchBar toolbar = new SearchBar(activity);
        // The SearchBar wraps the activity passed to inject, which need not be the component's
        // stored activity. Only the four screen types below keep it.
        if (activity instanceof ExportActivity) {
            ((ExportActivity) activity).toolbar = toolbar;
        } else if (activity instanceof RemoveGaltaLiaActivity) {
            ((RemoveGaltaLiaActivity) activity).toolbar = toolbar;
        } else if (activity instanceof EditNoiseMusicActivity) {
            ((EditNoiseMusicActivity) activity).toolbar = toolbar;
        } else if (activity instanceof PreviewActivity) {
            ((PreviewActivity) activity).toolbar = toolbar;
        }
        // This check is separate from the toolbar chain, so a splash screen gets these two fields
        // on top of the shared ones. The casts match ModuleProvider ids 1 and 9.
        if (activity instanceof SplashActivity) {
            SplashActivity splash = (SplashActivity) activity;
            splash.openAdManager = (InterstitialAdManager) appComponent.openAdManagerProvider.get();
            splash.splashInterstitialManager = (SplashInterstitialManager) appComponent.adUnitsLoaderProvider.get();
        }
    }
}
