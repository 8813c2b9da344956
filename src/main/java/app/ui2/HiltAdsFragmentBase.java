/*
 * Provides the Hilt wiring for an ad fragment base. It creates the component manager lazily and
 * wraps the host context so the fragment's component is reachable. It also fills a
 * SettingsFragment's fields once on attach. Both onAttach overloads call the superclass first,
 * then ensureContext, then injectOnce, so the wrapper exists before injection calls
 * requireContext. getContext and onGetLayoutInflater hand out the wrapped context instead of the
 * host one. The ViewModel factory is wrapped so Hilt can supply ViewModels. In the shown code,
 * componentContext, usesHiltContext and injected are set once and never cleared.
 */
package app.ui2;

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
import app.livedata.SearchBar;
import app.prefs.AdPreferences;
import consent.info.ConsentInfoHolder;

/**
 * The injection below casts this to SettingsFragment, so that class is the only subclass this base
 * can inject.
 */
public abstract class HiltAdsFragmentBase<T extends androidx.viewbinding.ViewBinding> extends BaseAdFragment<T> implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    /**
     * volatile so the unlocked null check in generatedComponent sees a fully constructed manager.
     */
    public volatile FragmentComponentManager componentManager;

    /**
     * Lock object for creating componentManager; it is final, so every thread synchronizes on the
     * same instance.
     */
    public final Object componentLock;

    /**
     * Flipped to true before injection starts, so a second attach never injects again.
     */
    public boolean injected;
    /**
     * Consulted by getContext only when the host context is null.
     */
    public boolean usesHiltContext;

    // Stores the Hilt-specific composite context
    public ContextWrapper componentContext;

    public HiltAdsFragmentBase() {
        this.usesHiltContext = false;
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override
    public final void onAttach(Activity activity) {
        // super.onAttach runs first so super.getContext() is the host context by the time
        // ensureContext wraps it.
        super.onAttach(activity);

        // Attaching again is only allowed with the same activity.
        Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );

        ensureContext();
        injectOnce();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The Context overload skips the same-activity check and only wraps and injects.
        ensureContext();
        injectOnce();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);

        // The cloned inflater carries a wrapper tied to this fragment, so views inflated through
        // it see the fragment's component rather than the activity's.
        return baseInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Lazily initialize the component manager when it's first needed
        if (this.componentManager == null) {
            // Double-checked locking: among threads that saw null, only the first to take the lock
            // creates the manager, and the rest find it set on the second check.
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    FragmentComponentManager manager = new FragmentComponentManager(this);
                    this.componentManager = manager;
                }
            }
        }
        // Return the component from the manager
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Factory getDefaultViewModelProviderFactory() {
        // The superclass default factory is wrapped by Hilt's fragment factory so Hilt can provide
        // ViewModels for this fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Creates the wrapped context once.
     */
    public final void ensureContext() {
        if (this.componentContext == null) {
            // Wrap the original context
            Context parentContext = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(parentContext, this);

            // Computed once, from the host context at first wrap. getContext() consults it when the host
            // context is null.
            this.usesHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Injects dependencies into the Fragment exactly once.
     */
    public final void injectOnce() {
        if (!this.injected) {
            // Ensure injection is performed only once
            this.injected = true;
            // The generated component is the fragment component, whose appComponent creates or
            // provides each dependency.
            FragmentComponent injector = (FragmentComponent) this.generatedComponent();

            SettingsFragment settingsFragment = (SettingsFragment) this;
            AppComponent parentComponent = injector.appComponent;

            // The ad controller and settings manager come from factory methods on the app
            // component. The preferences and consent holder come from the providers' get().
            settingsFragment.bannerAdManager = parentComponent.createAdController();
            settingsFragment.nativeHelper = injector.appComponent.createSettingsManager();
            settingsFragment.sharedPref = (AdPreferences) parentComponent.sharedPrefProvider.get();
            // requireContext goes through the overridden getContext, so the toolbar is built with
            // the wrapped component context.
            settingsFragment.toolbar = new SearchBar(settingsFragment.requireContext());
            settingsFragment.adsConsentManager = (ConsentInfoHolder) parentComponent.consentFormProvider.get();
        }
    }

    @Override
    public final Context getContext() {
        // Without a host context, null is returned unless usesHiltContext is set
        if (super.getContext() == null && !this.usesHiltContext) {
            return null;
        }
        // Once a wrapper exists, ensureContext does nothing and callers keep getting that same
        // wrapper.
        ensureContext();
        return componentContext;
    }
}
