package app.ui2;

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
 * Base for SettingsFragment. It wraps the host context once, creates the component holder lazily
 * and injects fields once.
 */
public abstract class HiltAdsFragmentBase<T extends androidx.viewbinding.ViewBinding> extends BaseAdFragment<T> implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    public volatile x7.g_2 componentManager;

    public final Object componentLock;

    public boolean injected;
    public boolean usesHiltContext;

    // Stores the Hilt-specific composite context
    public x7.k componentContext;

    public HiltAdsFragmentBase() {
        this.usesHiltContext = false;
        this.componentLock = new Object();
        this.injected = false;
    }

    /**
     * Both attach overloads share the same order: wrap the context, then inject.
     */
    @Override
    public final void O(Activity activity) {
        super.a0 = true;

        // Attaching again is only allowed with the same activity.
        com.bumptech.glide.c_2.f(
                componentContext == null || x7.g_2.b(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );

        ensureContext();
        injectOnce();
    }

    @Override
    public final void P(Context context) {
        super.P(context);
        ensureContext();
        injectOnce();
    }

    @Override
    public final LayoutInflater U(Bundle savedInstanceState) {
        LayoutInflater baseInflater = super.U(savedInstanceState);

        // The inflater is cloned so inflated views see a context wrapping it and this fragment.
        return baseInflater.cloneInContext(new x7.k(baseInflater, this));
    }

    @Override
    public final Object c() {
        // Lazily initialize the component manager when it's first needed
        if (this.componentManager == null) {
            // Volatile field plus lock: concurrent first calls still create a single manager.
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    x7.g_2 manager = new x7.g_2(this);
                    this.componentManager = manager;
                }
            }
        }
        // Return the component from the manager
        return this.componentManager.c();
    }

    @Override
    public final Factory e() {
        return s5.e_2.m(this, super.e());
    }

    /**
     * Creates the wrapped context once.
     */
    public final void ensureContext() {
        if (this.componentContext == null) {
            // Wrap the original context
            Context parentContext = super.w();
            this.componentContext = new x7.k(parentContext, this);

            // Computed once, from the host context at first wrap. w() consults it when the host
            // context is null.
            this.usesHiltContext = a.a_2.u(super.w());
        }
    }

    /**
     * Injects dependencies into the Fragment exactly once.
     */
    public final void injectOnce() {
        // Marking injection done before performing it stops repeated attach callbacks from
        // injecting twice.
        if (!this.injected) {
            // Ensure injection is performed only once
            this.injected = true;
            // The casts tie this base to SettingsFragment. The consent holder is injected here
            // too, and the privacy-options row depends on it.
            SettingsFragmentInjector injector = (SettingsFragmentInjector) this.c();

            SettingsFragment settingsFragment = (SettingsFragment) this;
            AppComponent parentComponent = ((FragmentComponent) injector).appComponent;

            settingsFragment.bannerAdManager = parentComponent.createAdController();
            settingsFragment.nativeHelper = ((FragmentComponent) injector).activityComponent.createNativeHelper();
            settingsFragment.sharedPref = (AdPreferences) parentComponent.sharedPrefProvider.get();
            settingsFragment.toolbar = (SearchBar) parentComponent.utilityProvider.get();
            settingsFragment.adsConsentManager = (ConsentInfoHolder) parentComponent.consentFormProvider.get();
        }
    }

    @Override
    public final Context w() {
        // Without a host context, null is returned unless usesHiltContext is set
        if (super.w() == null && !this.usesHiltContext) {
            return null;
        }
        // When the flag is set, the wrapper is returned even if no host context is present.
        ensureContext();
        return componentContext;
    }
}
