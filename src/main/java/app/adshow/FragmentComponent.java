package app.adshow;

import nativead.NativeAdFragmentInjector;
import gallery.GalleryFragmentInjector;
import picker.PickerFragmentInjector;
import search.SearchFragmentInjector;
import outputs.OutputsFragmentInjector;
import screens.ListScreenInjector;
import screens.DetailScreenInjector;
import screens.EditScreenInjector;
import screens.ResultScreenInjector;
import audio.AudioListFragmentInjector;
import audio.AudioDetailFragmentInjector;
import cutter.CutterFragmentInjector;
import tabs.HomeTabFragmentInjector;
import tabs.LibraryTabFragmentInjector;
import tabs.SettingsTabFragmentInjector;

/**
 * Injector for all the listed fragments and screens. It holds no providers of its own, so fragment
 * dependencies resolve from the app-wide singletons and from the owning activity's bindings.
 */
public final class FragmentComponent 
        implements NativeAdFragmentInjector,
                   GalleryFragmentInjector,
                   PickerFragmentInjector,
                   SearchFragmentInjector,
                   OutputsFragmentInjector,
                   ListScreenInjector,
                   DetailScreenInjector,
                   EditScreenInjector,
                   ResultScreenInjector,
                   AudioListFragmentInjector,
                   AudioDetailFragmentInjector,
                   CutterFragmentInjector,
                   HomeTabFragmentInjector,
                   LibraryTabFragmentInjector,
                   SettingsTabFragmentInjector,
                   w7.b_2,
                   dagger.hilt.internal.GeneratedComponent {
    public final AppComponent appComponent;
    /**
     * Holds the activity component, and through it the Activity, so keeping this component alive
     * also keeps that activity alive.
     */
    public final ActivityComponent activityComponent;

    public FragmentComponent(AppComponent appComponent,
        ActivityComponent activityComponent) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
    }
}
