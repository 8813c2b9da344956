/*
 * Builds activity-scoped list helpers and view models from two numbers: switchId picks the family
 * and caseId picks the object. Singleton dependencies come from the AppComponent, while the holder
 * supplies per-scope data. The holder must be the component its branch expects: an
 * ActivityComponent for switchId 0, and a ScopedComponent for view-model caseId 9. Nothing is
 * cached here; callers that need a single instance wrap the provider, as ActivityComponent does.
 */
package app.adshow;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.Provider;

import app.prefs.AdPreferences;
import home.HomeViewModel;

import app.dispatch.ExportViewModel;
import app.network.AppHelper;
import app.audio.ui.AudioItemAdapter;
import app.audio.ui.AudioItemDelegate;
import app.noisefilter.NoiseViewModel;
import app.nativead.NativeAdViewModel;
import app.nativead2.NativeAdLoader;
import app.media.AudioStore;
import app.media.VideoStore;
import app.premium.PremiumViewModel;
import app.noise.ffmpeg.AudioExtractor;
import billing.PremiumRepository;
import search.SearchViewModel;
import media.MediaViewModel;
import media.AudioExtractViewModel;
import library.AudioLibraryViewModel;

import android.app.Activity;

/**
 * Provides the activity-scoped adapter delegates (switchId 0) and the view models (any other switchId).
 */
public final class SwitchingProvider<T> implements Provider<T> {
    public final AppComponent component;
    /**
     * get casts this field to ActivityComponent or ScopedComponent depending on the branch, and a
     * holder of the other type throws ClassCastException.
     */
    public final dagger.hilt.internal.GeneratedComponent holder;
    public final int caseId;
    public final int switchId;

    public SwitchingProvider(AppComponent component, dagger.hilt.internal.GeneratedComponent holder, int caseId, int switchId) {
        this.component = component;
        this.holder = holder;
        this.caseId = caseId;
        this.switchId = switchId;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
        // Java matches case 0 even though default is written first, so only switchId 0 reaches the
        // adapter branch.
        switch (switchId) {
            // ========== View models ==========
            default: {
                switch (caseId) {
                    case 0: return (T) new NoiseViewModel();
                    case 1: return (T) new ExportViewModel();
                    case 3: return (T) new NativeAdViewModel((NativeAdLoader) component.nativeAdLoaderProvider.get());
                    // Cases 4, 6 and 8 receive the same cached AudioStore, so the library, search
                    // and home view models read one store.
                    case 4: return (T) new AudioLibraryViewModel((AudioStore) component.audioStoreProvider.get());
                    case 5: return (T) new PremiumViewModel((PremiumRepository) component.premiumRepositoryProvider.get());
                    case 6: return (T) new SearchViewModel((AudioStore) component.audioStoreProvider.get());
                    case 7: return (T) new MediaViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(component.repository),
                        (VideoStore) component.videoStoreProvider.get());
                    case 8: return (T) new HomeViewModel((AudioStore) component.audioStoreProvider.get());
                    case 9: {
                        AudioExtractViewModel viewModel = new AudioExtractViewModel();
                        AppHelper appModule = ((ScopedComponent)holder).appModule;
                        AudioExtractor extractor = new AudioExtractor(1);
                        viewModel.extractor = extractor;
                        return (T) viewModel;
                    }
                    default: throw new AssertionError(caseId);
                }
            }

            // ========== Activity-scoped adapter delegates ==========
            case 0: {
                switch (caseId) {
                    case 0: return (T) new AudioItemAdapter(((ActivityComponent)holder).activity);
                    case 1: return (T) new AudioItemDelegate(((ActivityComponent)holder).activity,
                        (AdPreferences) component.sharedPrefProvider.get());
                    default: throw new AssertionError(caseId);
                }
            }
        }
    }
}
