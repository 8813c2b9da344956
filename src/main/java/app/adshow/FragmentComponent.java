/*
 * Fragment-level component that keeps the app and activity components and takes its view-model
 * factory from the activity component.
 */
package app.adshow;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;


public final class FragmentComponent 
        implements dagger.hilt.android.components.FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint,
                   dagger.hilt.internal.GeneratedComponent {
    public final AppComponent appComponent;
    public final ActivityComponent activityComponent;

    public FragmentComponent(AppComponent appComponent,
        ActivityComponent activityComponent) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
    }

    /**
     * Each call builds a fresh factory through the activity component, so fragment and activity
     * use the same nine view-model keys.
     */
    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return this.activityComponent.getHiltInternalFactoryFactory();
    }
}
