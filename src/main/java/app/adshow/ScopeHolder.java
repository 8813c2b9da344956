package app.adshow;

import app.network.ClockSource;

import service.MediaServiceInjector;
import service.TaskServiceInjector;

/**
 * Injector for the two services. It only stores the app component and the clock source and creates
 * nothing itself.
 */
public final class ScopeHolder 
        implements MediaServiceInjector, TaskServiceInjector,
                   dagger.hilt.internal.GeneratedComponent {
    public ScopeHolder(AppComponent appComponent, ClockSource contextModule) {
        this.appComponent = appComponent;
        this.contextModule = contextModule;
    }

    public final AppComponent appComponent;
    public final ClockSource contextModule;

}
