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

/**
 * Base for FeedbackFragment. It wraps the host context once, creates the component holder lazily
 * and injects fields once.
 */
public abstract class HiltFragmentBase<T extends androidx.viewbinding.ViewBinding> extends BaseAdFragment<T> implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    public volatile x7.g_2 componentManager;

    public final Object componentLock;

    public boolean injected;
    public boolean usesHiltContext;

    // Stores the Hilt-specific composite context
    public x7.k componentContext;

    public HiltFragmentBase() {
        this.usesHiltContext = false;
        this.componentLock = new Object();
        this.injected = false;
    }

    /**
     * Both attach overloads run the same steps in the same order. Whichever callback fires, the
     * wrapped context exists before injection.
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

        // The inflater is cloned with a wrapper around it and this fragment, so inflated views see
        // that context.
        return baseInflater.cloneInContext(new x7.k(baseInflater, this));
    }

    @Override
    public final Object c() {
        // Lazily initialize the component manager when it's first needed
        if (this.componentManager == null) {
            // The volatile field plus the lock ensure that concurrent first calls create only one
            // manager.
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

            // The flag is computed once, from the host context at first wrap. w() then uses it to
            // decide whether to return the wrapper when the host context is null.
            this.usesHiltContext = a.a_2.u(super.w());
        }
    }

    /**
     * Injects dependencies into the Fragment exactly once.
     */
    public final void injectOnce() {
        // The flag is set before any work, so a second attach callback does not inject again.
        if (!this.injected) {
            // Ensure injection is performed only once
            this.injected = true;
            // These casts tie this base to FeedbackFragment. Any other subclass fails here with
            // ClassCastException.
            FeedbackFragmentInjector injector = (FeedbackFragmentInjector) this.c();

            FeedbackFragment feedbackFragment = (FeedbackFragment) this;
            AppComponent parentComponent = ((FragmentComponent) injector).appComponent;

            feedbackFragment.bannerAdManager = parentComponent.createAdController();
            feedbackFragment.nativeHelper = ((FragmentComponent) injector).activityComponent.createNativeHelper();
            feedbackFragment.sharedPref = (AdPreferences) parentComponent.sharedPrefProvider.get();
            feedbackFragment.toolbar = (SearchBar) parentComponent.utilityProvider.get();
        }
    }

    @Override
    public final Context w() {
        // Without a host context, null is returned unless usesHiltContext is set
        if (super.w() == null && !this.usesHiltContext) {
            return null;
        }
        // When the flag is set, the wrapper is returned even without a host context. It may wrap a
        // null parent if it was first built that way.
        ensureContext();
        return componentContext;
    }
}
