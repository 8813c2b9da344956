/*
 * Base fragment that ties a fragment to a Hilt component. On attach, injectComponent wraps the
 * host context once in componentManager. injectFields then runs once: it takes the component from
 * generatedComponent and sets three BaseAdFragment fields from its AppComponent.
 * generatedComponent creates a single FragmentComponentManager lazily under componentLock.
 * getContext and the layout inflater both hand out the wrapped context, and the view-model factory
 * is Hilt's wrapper around the superclass default.
 */
package app.nativead;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;
import android.content.ContextWrapper;

import dagger.hilt.android.flags.FragmentGetContextFix;

import app.adshow.AppComponent;
import app.adshow.FragmentComponent;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider.Factory;

import app.ads.base.BaseAdFragment;

import app.prefs.AdPreferences;

public abstract class HiltFragmentBase<T extends androidx.viewbinding.ViewBinding> extends BaseAdFragment<T> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Holds what isFragmentGetContextFixDisabled returned for the first host context. getContext
     * reads it to decide whether to return null when there is no host context.
     */
    public boolean contextInjected;
    /**
     * Set once by injectComponent and never replaced afterwards. getContext returns it, and
     * onAttach(Activity) checks it against the activity being attached.
     */
    public ContextWrapper componentManager;
    /**
     * Used only as the monitor for the lazy creation in generatedComponent.
     */
    public final Object componentLock = new Object();
    /**
     * Volatile so that the double-checked creation in generatedComponent() hands other threads a fully built
     * instance.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    /**
     * Both onAttach overloads call injectFields, so this flag keeps the field injection to a
     * single run for each instance.
     */
    public boolean injectionDone;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper hiltContextWrapper = this.componentManager;
        // Passes on the first attach, when the wrapper is still null, and on a re-attach only to
        // the same activity. A fragment re-attached to a different activity throws
        // IllegalStateException here.
        Preconditions.checkState(hiltContextWrapper == null || FragmentComponentManager.findActivity(hiltContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectComponent();
        injectFields();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        injectComponent();
        injectFields();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater fragmentLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned around an ContextWrapper wrapper, so views inflated for this fragment
        // receive that wrapped context.
        return fragmentLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(fragmentLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked lazy creation of the component manager
        if (this.generatedComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        // Once created, every call delegates to the same manager, so all callers share one
        // component.
        return this.generatedComponentManager.generatedComponent();
    }

    @Override
    public final Factory getDefaultViewModelProviderFactory() {
        // The superclass default factory is passed in as the delegate that Hilt's fragment factory
        // builds on.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Only the first call does any work. Later calls keep the first wrapper even when the host
     * context has changed.
     */
    public final void injectComponent() {
        if (this.componentManager == null) {
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectFields() {
        if (this.injectionDone) {
            return;
        }
        // The flag is set before the injection runs, so a second onAttach skips the injection even
        // if this run throws.
        this.injectionDone = true;
        // generatedComponent must return a FragmentComponent here, or this cast throws
        // ClassCastException.
        FragmentComponent injector = (FragmentComponent) generatedComponent();
        // This cast only succeeds when the instance is a NativeAdFragment. Any other subclass
        // fails here with ClassCastException.
        BaseAdFragment fragment = (NativeAdFragment) this;
        FragmentComponent component = injector;
        AppComponent appComponent = component.appComponent;
        fragment.nativeHelper = appComponent.createSettingsManager();
        fragment.bannerAdManager = appComponent.createAdController();
        // The preferences come from a provider, so whatever get() returns is what is stored.
        fragment.sharedPref = (AdPreferences) appComponent.sharedPrefProvider.get();
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no host context and contextInjected is false. Otherwise
        // it returns the ContextWrapper wrapper, building it if needed.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        injectComponent();
        return this.componentManager;
    }
}
