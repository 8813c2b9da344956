/*
 * Gives the home screen's fragment Hilt dependency injection on top of the ad base fragment. On
 * attach it builds a context wrapper tied to this fragment and, once only, fills the base class's
 * ad controller, settings manager and ad preferences from the generated component. The same
 * wrapper is returned from getContext and is used for layout inflation. View models get Hilt's
 * factory wrapped around the default one. The component manager is created on first use under a
 * lock.
 */
package app.home;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider.Factory;
import androidx.viewbinding.ViewBinding;

import app.ads.base.BaseAdFragment;
import app.adshow.AppComponent;
import app.adshow.FragmentComponent;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import app.prefs.AdPreferences;

public abstract class BaseHiltFragment<T extends ViewBinding> extends BaseAdFragment<T> implements GeneratedComponentManager<Object> {
    /**
     * Built once by initHiltContext from the base context and then kept; onAttach(Activity) checks
     * its activity against the new one to reject reattaching to a different activity.
     */
    public ContextWrapper hiltContext;
    /**
     * volatile so the unlocked first check in generatedComponent sees a fully published manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Holds FragmentGetContextFix's disabled flag; when true, getContext keeps returning the
     * wrapper even after the base context is gone.
     */
    public boolean hasHiltContext;
    public final Object componentLock;
    /**
     * Set before injecting so that a later attach never injects a second time.
     */
    public boolean injected;

    public BaseHiltFragment() {
        this.hasHiltContext = false;
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper currentContext = this.hiltContext;
        // Throws IllegalStateException when an earlier attach built the wrapper around a different
        // activity.
        dagger.hilt.internal.Preconditions.checkState(currentContext == null || FragmentComponentManager.findActivity(currentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initHiltContext();
        injectOnce();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initHiltContext();
        injectOnce();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater with the wrapped context makes views inflated through it see the
        // fragment's Hilt context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the lock is taken only while the manager is still null.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the base default factory, so Hilt view models receive
        // their dependencies.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initHiltContext() {
        // Only the first call builds the wrapper; later calls keep the existing one even if the
        // base context changes.
        if (this.hiltContext == null) {
            Context superContext = super.getContext();
            this.hiltContext = FragmentComponentManager.createContextWrapper(superContext, this);
            this.hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // Injects the fragment's dependencies the first time it is attached.
    public final void injectOnce() {
        if (!this.injected) {
            this.injected = true;
            FragmentComponent injector = (FragmentComponent) generatedComponent();
            // The component must be a FragmentComponent, or this cast fails.
            BaseAdFragment fragment = this;
            FragmentComponent component = injector;
            AppComponent appComponent = component.appComponent;
            // Each ad-related field of the base class is filled from the application component.
            fragment.bannerAdManager = appComponent.createAdController();
            fragment.nativeHelper = component.appComponent.createSettingsManager();
            fragment.sharedPref = (AdPreferences) appComponent.sharedPrefProvider.get();
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only while the base context is gone and the flag is false; otherwise it
        // ensures the wrapper exists and returns it.
        if (super.getContext() == null && !this.hasHiltContext) {
            return null;
        }
        initHiltContext();
        return this.hiltContext;
    }
}
