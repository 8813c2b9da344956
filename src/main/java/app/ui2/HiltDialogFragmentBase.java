/*
 * Provides the Hilt wiring for a dialog fragment that uses view binding. It creates the component
 * manager lazily, wraps the host context for this fragment, and injects once when the fragment
 * attaches. Injection sets only the preferences field of a RateDialogFragment. Both onAttach
 * overloads call the superclass, then ensureContext, then injectOnce, so the wrapper exists before
 * injection. getContext and the layout inflater return the wrapper instead of the host context.
 * injected and componentContext are never reset, so a reattach reuses both.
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

import app.ads.base.BindingDialogFragment;
import app.adshow.AppComponent;
import app.adshow.FragmentComponent;
import app.prefs.AdPreferences;

public abstract class HiltDialogFragmentBase<T extends androidx.viewbinding.ViewBinding> extends BindingDialogFragment<T> implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    /**
     * volatile so a thread that skips the lock still sees a completely built manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock;

    /**
     * Set before dependencies are read, so a repeated attach, or a failure partway through, does
     * not trigger a second injection.
     */
    public boolean injected;
    public boolean usesHiltContext;

    // Stores the Hilt-specific composite context
    public ContextWrapper componentContext;

    public HiltDialogFragmentBase() {
        this.usesHiltContext = false;
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override
    public final void onAttach(Activity activity) {
        // The superclass attach must run first so the host context exists for the wrapper.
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
        // No activity check on this path; it only wraps and injects.
        super.onAttach(context);
        ensureContext();
        injectOnce();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);

        // Views inflated for the dialog resolve their context to a wrapper bound to this fragment.
        return baseInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Lazily initialize the component manager when it's first needed
        if (this.componentManager == null) {
            // Only the first thread through the lock creates the manager; later ones see it on the
            // re-check.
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
        // Hilt's fragment factory wraps the superclass default so Hilt can supply ViewModels to
        // this dialog.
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

            // Evaluated once, against the host context present at first wrap, and read by
            // getContext only when the host context is null.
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
            FragmentComponent injector = (FragmentComponent) this.generatedComponent();

            // The cast means this base injects only RateDialogFragment instances.
            RateDialogFragment fragment = (RateDialogFragment) this;
            AppComponent parentComponent = injector.appComponent;

            // The preferences come from a provider on the app component and are what
            // RateClickListener writes to.
            fragment.sharedPrefs = (AdPreferences) parentComponent.sharedPrefProvider.get();
        }
    }

    @Override
    public final Context getContext() {
        // Without a host context, null is returned unless usesHiltContext is set
        if (super.getContext() == null && !this.usesHiltContext) {
            return null;
        }
        // After the first wrap, the same wrapper instance is returned on every later call.
        ensureContext();
        return componentContext;
    }
}
