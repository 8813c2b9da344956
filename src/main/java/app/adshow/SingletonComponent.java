/*
 * Activity-retained component that keeps one retained lifecycle and builds an ActivityComponent
 * for each activity. The builder stores the activity given to activity() and passes it, along with
 * this component and the app component, to the new ActivityComponent.
 */
package app.adshow;

import android.app.Activity;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class SingletonComponent 
        implements ActivityRetainedComponent,
                   ActivityComponentManager.ActivityComponentBuilderEntryPoint,
                   HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
                   dagger.hilt.internal.GeneratedComponent {
    public final SingletonComponent selfRef = this;
    public final AppComponent appComponent;
    public final Provider stateProvider;

    public SingletonComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
        // Caching the lifecycle means every call to getActivityRetainedLifecycle on this component
        // returns the same object.
        this.stateProvider = DoubleCheck.provider(new SimpleFactory<>());
    }

    @Override
    public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return (ActivityRetainedLifecycle) this.stateProvider.get();
    }

    @Override
    public final ActivityComponentBuilder activityComponentBuilder() {
        return new ActivityComponentBuilder() {
            public Activity activity;

            @Override
            public ActivityComponentBuilder activity(Activity activity) {
                // build() uses whatever activity was last set here, so calling build() first
                // passes a null activity to ActivityComponent.
                this.activity = activity;
                return this;
            }

            @Override
            public dagger.hilt.android.components.ActivityComponent build() {
                return new ActivityComponent(appComponent, SingletonComponent.this, appComponent.appModule, this.activity);
            }
        };
    }
}
