package app.ui2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider.Factory;

import app.ads.base.BindingDialogFragment;
import app.adshow.AppComponent;
import app.adshow.FragmentComponent;
import app.prefs.AdPreferences;

/**
 * Base for RateDialogFragment. It wraps the host context once, creates the component holder lazily
 * and injects fields once.
 */
public abstract class HiltDialogFragmentBase<T extends androidx.viewbinding.ViewBinding> extends BindingDialogFragment<T> implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    public volatile x7.g_2 componentManager;

    public final Object componentLock;

    public boolean injected;
    public boolean usesHiltContext;

    // Stores the Hilt-specific composite context
    public x7.k componentContext;

    public HiltDialogFragmentBase() {
        this.usesHiltContext = false;
        this.componentLock = new Object();
        this.injected = false;
    }

    /**
     * Both attach overloads run the same steps. The wrapped context always exists before
     * injection.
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

        // Inflated views get a context that wraps the inflater and this fragment.
        return baseInflater.cloneInContext(new x7.k(baseInflater, this));
    }

    @Override
    public final Object c() {
        // Lazily initialize the component manager when it's first needed
        if (this.componentManager == null) {
            // Double-checked creation: the volatile read and the lock ensure that only one manager
            // is built.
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

            // The flag is taken from the host context at first wrap only. Later changes of host do
            // not recompute it.
            this.usesHiltContext = a.a_2.u(super.w());
        }
    }

    /**
     * Injects dependencies into the Fragment exactly once.
     */
    public final void injectOnce() {
        // The flag is set first, so repeated attach callbacks inject only once.
        if (!this.injected) {
            // Ensure injection is performed only once
            this.injected = true;
            // The casts fix this base to RateDialogFragment. Only the preferences field is
            // injected.
            RateDialogFragmentInjector injector = (RateDialogFragmentInjector) this.c();

            RateDialogFragment fragment = (RateDialogFragment) this;
            AppComponent parentComponent = ((FragmentComponent) injector).appComponent;

            fragment.sharedPrefs = (AdPreferences) parentComponent.sharedPrefProvider.get();
        }
    }

    @Override
    public final Context w() {
        // Without a host context, null is returned unless usesHiltContext is set
        if (super.w() == null && !this.usesHiltContext) {
            return null;
        }
        // Without a host context, the wrapper is still returned when the flag is set.
        ensureContext();
        return componentContext;
    }
}
