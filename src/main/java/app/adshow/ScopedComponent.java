/*
 * View-model component that holds one provider per view model and exposes them to the Hilt
 * view-model factory, keyed by class name. The providers are not cached, so each get builds a new
 * view model, and its singleton dependencies come from the app component. The nine keys must stay
 * in step with the key set built in ActivityComponent.
 */
package app.adshow;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

import androidx.lifecycle.ViewModel;

import app.dispatch.ExportViewModel;
import app.nativead.NativeAdViewModel;
import app.network.AppHelper;
import app.noisefilter.NoiseViewModel;
import app.premium.PremiumViewModel;

import dagger.internal.LazyClassKeyMap;

import home.HomeViewModel;
import library.AudioLibraryViewModel;
import media.AudioExtractViewModel;
import media.MediaViewModel;
import search.SearchViewModel;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ScopedComponent implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint,
        dagger.hilt.internal.GeneratedComponent {
    public final AppHelper appModule;
    public final SwitchingProvider noiseViewModelProvider;
    public final SwitchingProvider exportViewModelProvider;
    public final SwitchingProvider nativeAdViewModelProvider;
    public final SwitchingProvider audioLibraryViewModelProvider;
    public final SwitchingProvider premiumViewModelProvider;
    public final SwitchingProvider searchViewModelProvider;
    public final SwitchingProvider mediaViewModelProvider;
    public final SwitchingProvider homeViewModelProvider;
    public final SwitchingProvider audioExtractViewModelProvider;

    public ScopedComponent(AppComponent appComponent, SingletonComponent singletonComponent,
        AppHelper appModule) {
        this.appModule = appModule;

        // switchId 1 selects SwitchingProvider's view-model branch, which any value other than 0
        // reaches. Each caseId names one view model, and this component is passed as holder, which
        // caseId 9 casts back to read appModule.
        this.noiseViewModelProvider = new SwitchingProvider<>(appComponent, this, 0, 1);
        this.exportViewModelProvider = new SwitchingProvider<>(appComponent, this, 1, 1);
        this.nativeAdViewModelProvider = new SwitchingProvider<>(appComponent, this, 3, 1);
        this.audioLibraryViewModelProvider = new SwitchingProvider<>(appComponent, this, 4, 1);
        this.premiumViewModelProvider = new SwitchingProvider<>(appComponent, this, 5, 1);
        this.searchViewModelProvider = new SwitchingProvider<>(appComponent, this, 6, 1);
        this.mediaViewModelProvider = new SwitchingProvider<>(appComponent, this, 7, 1);
        this.homeViewModelProvider = new SwitchingProvider<>(appComponent, this, 8, 1);
        this.audioExtractViewModelProvider = new SwitchingProvider<>(appComponent, this, 9, 1);
    }

    @Override
    public final Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
        // Keys are class names rather than classes so that LazyClassKeyMap can answer Class
        // lookups without loading every view model up front. The map is rebuilt on each call but
        // holds the same provider objects.
        Map<String, javax.inject.Provider<ViewModel>> map = new HashMap<>();
        map.put(NoiseViewModel.class.getName(), this.noiseViewModelProvider);
        map.put(ExportViewModel.class.getName(), this.exportViewModelProvider);
        map.put(NativeAdViewModel.class.getName(), this.nativeAdViewModelProvider);
        map.put(AudioLibraryViewModel.class.getName(), this.audioLibraryViewModelProvider);
        map.put(PremiumViewModel.class.getName(), this.premiumViewModelProvider);
        map.put(SearchViewModel.class.getName(), this.searchViewModelProvider);
        map.put(MediaViewModel.class.getName(), this.mediaViewModelProvider);
        map.put(HomeViewModel.class.getName(), this.homeViewModelProvider);
        map.put(AudioExtractViewModel.class.getName(), this.audioExtractViewModelProvider);
        return LazyClassKeyMap.of(map);
    }

    /**
     * No view model here is created with assisted arguments, so this map stays empty.
     */
    @Override
    public final Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        return Collections.emptyMap();
    }
}
