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

/**
 * Base for FeedbackFragment. It wraps the host context once, creates the component holder lazily
 * and injects fields once.
 */
public abstract class HiltFragmentBase<T extends androidx.viewbinding.ViewBinding> extends BaseAdFragment<T> implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    public volatile FragmentComponentManager componentManager;

    public final Object componentLock;

    public boolean injected;
    public boolean usesHiltContext;

    // Stores the Hilt-specific composite context
    public ContextWrapper componentContext;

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
    public final void onAttach(Activity activity) {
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
        ensureContext();
        injectOnce();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);

        // The inflater is cloned with a wrapper around it and this fragment, so inflated views see
        // that context.
        return baseInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Lazily initialize the component manager when it's first needed
        if (this.componentManager == null) {
            // The volatile field plus the lock ensure that concurrent first calls create only one
            // manager.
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

            // The flag is computed once, from the host context at first wrap. getContext() then uses it to
            // decide whether to return the wrapper when the host context is null.
            this.usesHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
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
            FragmentComponent injector = (FragmentComponent) this.generatedComponent();

            FeedbackFragment feedbackFragment = (FeedbackFragment) this;
            AppComponent parentComponent = injector.appComponent;

            feedbackFragment.bannerAdManager = parentComponent.createAdController();
            feedbackFragment.nativeHelper = injector.appComponent.createSettingsManager();
            feedbackFragment.sharedPref = (AdPreferences) parentComponent.sharedPrefProvider.get();
            feedbackFragment.toolbar = new SearchBar(feedbackFragment.requireContext());
        }
    }

    @Override
    public final Context getContext() {
        // Without a host context, null is returned unless usesHiltContext is set
        if (super.getContext() == null && !this.usesHiltContext) {
            return null;
        }
        // When the flag is set, the wrapper is returned even without a host context. It may wrap a
        // null parent if it was first built that way.
        ensureContext();
        return componentContext;
    }
}
