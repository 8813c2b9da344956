/*
 * Builds a view model's component from the app and singleton components it is given.
 * savedStateHandle and viewModelLifecycle return the builder without storing anything, so build
 * depends only on the constructor's arguments. Each build call makes a new ScopedComponent that
 * shares appComponent's appModule.
 */
package builders;

import androidx.lifecycle.SavedStateHandle;

import app.adshow.AppComponent;
import app.adshow.ScopedComponent;
import app.adshow.SingletonComponent;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

/**
 * Builds the component that creates one view model, under the activity's retained component.
 */
public final class ViewModelBuilder implements ViewModelComponentBuilder {
    /**
     * Stored as given; build does not read it.
     */
    public final int kind;
    public final AppComponent appComponent;
    public final SingletonComponent singletonComponent;

    public ViewModelBuilder(int kind, AppComponent appComponent, SingletonComponent singletonComponent) {
        this.kind = kind;
        this.appComponent = appComponent;
        this.singletonComponent = singletonComponent;
    }

    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
        return this;
    }

    @Override
    public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
        return this;
    }

    @Override
    public ViewModelComponent build() {
        // A new component on each call; nothing is cached between builds.
        return new ScopedComponent(this.appComponent, this.singletonComponent, this.appComponent.appModule);
    }
}
