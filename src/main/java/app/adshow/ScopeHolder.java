/*
 * Service component that only stores the app component and clock source it is built with; it
 * declares no methods of its own.
 */
package app.adshow;

import dagger.hilt.android.components.ServiceComponent;

import app.network.ClockSource;


public final class ScopeHolder 
        implements ServiceComponent, dagger.hilt.internal.GeneratedComponent {
    public ScopeHolder(AppComponent appComponent, ClockSource contextModule) {
        this.appComponent = appComponent;
        this.contextModule = contextModule;
    }

    public final AppComponent appComponent;
    public final ClockSource contextModule;

}
