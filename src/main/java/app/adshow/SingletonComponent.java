package app.adshow;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class SingletonComponent 
        implements x7.a_2, x7.e_2, dagger.hilt.internal.GeneratedComponent {
    public final SingletonComponent selfRef = this;
    public final AppComponent appComponent;
    public final Provider stateProvider;

    public SingletonComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
        // DoubleCheck creates the state object on the first get() and shares it for the life of
        // this component.
        this.stateProvider = DoubleCheck.provider(new SimpleFactory<>());
    }
}
