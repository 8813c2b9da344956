/*
 * Gives fragments Hilt injection and a Hilt-aware context on top of BaseAdFragment. On attach it
 * builds the context wrapper once and then injects once, filling the ad controller, settings
 * manager and ad preferences from the app component. For AudioDetailFragment it also creates the
 * SearchBar toolbar. The component manager is created lazily under a lock. getContext and
 * onGetLayoutInflater hand out the wrapped context.
 */
package app.audio.library;
import app.livedata.SearchBar;
import app.prefs.AdPreferences;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider.Factory;

import androidx.viewbinding.ViewBinding;
import app.ads.base.BaseAdFragment;
import app.adshow.AppComponent;
import app.adshow.FragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

public abstract class HiltBaseFragment<T extends androidx.viewbinding.ViewBinding> extends BaseAdFragment<T> implements GeneratedComponentManager<Object> {
    /**
     * Created once by initContextWrapper and reused after that.
     */
    public ContextWrapper contextWrapper;
    /**
     * volatile so the unlocked null check in generatedComponent sees a fully published manager.
     */
    public volatile FragmentComponentManager componentHolder;
    /**
     * Result of FragmentGetContextFix.isFragmentGetContextFixDisabled; when true, getContext
     * returns the wrapper even while super's context is null.
     */
    public boolean hasBaseContext = false;
    public final Object componentLock = new Object();
    /**
     * Set before the injection work so it runs at most once per instance, even though both
     * onAttach overloads call injectIfNecessary.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper replaceContext = this.contextWrapper;
        // A fragment reattached with a different activity fails here with IllegalStateException.
        dagger.hilt.internal.Preconditions.checkState(replaceContext == null || FragmentComponentManager.findActivity(replaceContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Wrapper first, then injection: injectIfNecessary calls getContext for the SearchBar,
        // which must return the wrapper.
        this.initContextWrapper();
        this.injectIfNecessary();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.initContextWrapper();
        this.injectIfNecessary();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the lock is taken only while no manager exists yet.
        if (this.componentHolder == null) {
            Object lock;
            lock = this.componentLock;
            synchronized (lock) {
                if (this.componentHolder == null) {
                    this.componentHolder = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentHolder.generatedComponent();
    }

    @Override
    public final Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass default factory with Hilt's fragment factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            // super.getContext is used because this.getContext would call back into this method.
            Context superContext = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(superContext, this);
            this.hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectIfNecessary() {
        if (!this.injected) {
            this.injected = true;
            FragmentComponent component = (FragmentComponent) generatedComponent();
            // The component must be a FragmentComponent, or this cast fails.
            BaseAdFragment audioFragment = this;
            FragmentComponent fragmentComp = component;
            AppComponent appComp = fragmentComp.appComponent;
            audioFragment.bannerAdManager = appComp.createAdController();
            audioFragment.nativeHelper = fragmentComp.appComponent.createSettingsManager();
            // The provider's value is cast to AdPreferences.
            audioFragment.sharedPref = (AdPreferences) appComp.sharedPrefProvider.get();
            // Only AudioDetailFragment gets a toolbar here; getContext at this point returns the
            // wrapper built just before.
            if (this instanceof AudioDetailFragment) {
                ((AudioDetailFragment) this).toolbar = new SearchBar(getContext());
            }
        }
    }

    @Override
    public final Context getContext() {
        // Null when super has no context and the flag is false; otherwise the wrapper is built on
        // demand.
        if (super.getContext() == null && !this.hasBaseContext) {
            return null;
        }
        this.initContextWrapper();
        return this.contextWrapper;
    }
}
