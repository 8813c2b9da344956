package app.adshow;

import app.network.AppHelper;

/**
 * Holds one provider per view model. None is wrapped in DoubleCheck, so every get() builds a new
 * view model.
 */
public final class ScopedComponent implements w7.e_2, dagger.hilt.internal.GeneratedComponent {
    public final AppHelper appModule;
    public final SwitchingProvider noiseViewModelProvider;
    public final SwitchingProvider exportViewModelProvider;
    public final SwitchingProvider shareViewModelProvider;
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

        // switchId 1 routes to the view-model branch of SwitchingProvider, and caseId picks the
        // view model. Passing this as holder lets case 9 cast it back to ScopedComponent.
        this.noiseViewModelProvider = new SwitchingProvider<>(appComponent, this, 0, 1);
        this.exportViewModelProvider = new SwitchingProvider<>(appComponent, this, 1, 1);
        this.shareViewModelProvider = new SwitchingProvider<>(appComponent, this, 2, 1);
        this.nativeAdViewModelProvider = new SwitchingProvider<>(appComponent, this, 3, 1);
        this.audioLibraryViewModelProvider = new SwitchingProvider<>(appComponent, this, 4, 1);
        this.premiumViewModelProvider = new SwitchingProvider<>(appComponent, this, 5, 1);
        this.searchViewModelProvider = new SwitchingProvider<>(appComponent, this, 6, 1);
        this.mediaViewModelProvider = new SwitchingProvider<>(appComponent, this, 7, 1);
        this.homeViewModelProvider = new SwitchingProvider<>(appComponent, this, 8, 1);
        this.audioExtractViewModelProvider = new SwitchingProvider<>(appComponent, this, 9, 1);
    }
}
