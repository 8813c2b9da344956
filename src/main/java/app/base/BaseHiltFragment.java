/*
 * Gives view-binding ad fragments Hilt injection by hand. On attach it wraps the host context in a
 * component context, builds the fragment component lazily and fills the banner controller, native
 * helper and ad preferences fields from the app component. Both onAttach overloads run
 * initComponentManager and then inject, and flags in each step stop repeated attaches from redoing
 * work. getContext and the inflater from onGetLayoutInflater expose the wrapped context, so
 * lookups made through them reach the Hilt component, and the default ViewModel factory is routed
 * through Hilt too.
 */
package app.base;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import android.content.ContextWrapper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider.Factory;

import app.ads.base.BaseAdFragment;
import app.adshow.AppComponent;
import app.adshow.FragmentComponent;
import app.prefs.AdPreferences;

public abstract class BaseHiltFragment<T extends androidx.viewbinding.ViewBinding> extends BaseAdFragment<T> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Set before the fields are filled, so inject does its work at most once per instance.
     */
    public boolean injected = false;
    /**
     * Wrapper created on first attach and returned by getContext from then on.
     */
    public ContextWrapper componentManager;
    /**
     * When true, getContext still returns the wrapper after super.getContext() has become null.
     */
    public boolean hasComponentContext = false;
    /**
     * Volatile together with componentLock gives double-checked lazy creation, so concurrent
     * callers build only one FragmentComponentManager.
     */
    public volatile FragmentComponentManager generatedComponent;
    public final Object componentLock = new Object();

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException if a second attach comes from a different activity than the
        // one the existing wrapper belongs to.
        Preconditions.checkState(this.componentManager == null || FragmentComponentManager.findActivity(this.componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (generatedComponent == null) {
            synchronized (componentLock) {
                if (generatedComponent == null) {
                    generatedComponent = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponent.generatedComponent();
    }

    @Override
    public final Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initComponentManager() {
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Computed once, along with the wrapper, from the first attached context.
            hasComponentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void inject() {
        if (!injected) {
            injected = true;
            FragmentComponent hiltEntryPoint = (FragmentComponent) generatedComponent();
            // The component must be a FragmentComponent, or this cast fails.
            BaseAdFragment fragment = this;
            // Cast the hiltEntryPoint to FragmentComponent
            FragmentComponent fragmentComponent = hiltEntryPoint;
    
            // Get the AppComponent from FragmentComponent
            AppComponent appComponent = fragmentComponent.appComponent;
    
            // Inject data into the Fragment
            fragment.bannerAdManager = appComponent.createAdController();
            fragment.nativeHelper = fragmentComponent.appComponent.createSettingsManager();
            // The preferences object is taken from the provider once, at injection time.
            fragment.sharedPref = (AdPreferences) appComponent.sharedPrefProvider.get();
        }
    }


    @Override
    public final Context getContext() {
        // Returns null only when detached and the flag is false; in every other case it returns
        // the wrapper, creating it if needed.
        if (super.getContext() == null && !hasComponentContext) {
            return null;
        }
        initComponentManager();
        return componentManager;
    }
}
