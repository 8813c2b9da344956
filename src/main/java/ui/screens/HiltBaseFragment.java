package ui.screens;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider.Factory;

import app.ads.base.BindingDialogFragment;
import app.di.FragmentComponentImpl;
import app.media.AudioStore;

public abstract class HiltBaseFragment<T extends androidx.viewbinding.ViewBinding> extends BindingDialogFragment<T> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public volatile x7.g_2 componentManager;
    public final Object componentLock = new Object();
    public x7.k componentContext;
    public boolean contextCreated = false;
    public boolean injected = false;

    /**
     * Created only once; later calls keep the first wrapper and the first contextCreated result.
     */
    public final void initializeComponentContext() {
        if (componentContext == null) {
            Context context = super.w();
            componentContext = new x7.k(context, this);
            contextCreated = a.a_2.u(super.w());
        }
    }

    @Override
    public final void O(Activity activity) {
        boolean sameContext;

        this.a0 = true;
        x7.k context = componentContext;
        // Attaching to an activity other than the wrapped one fails the check, because retained
        // Hilt fragments are not supported.
        if (context != null && x7.g_2.b(context) != activity) {
            sameContext = false;
        }
        else {
            sameContext = true;
        }
        com.bumptech.glide.c_2.f(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        this.inject();
    }

    @Override
    public final void P(Context context) {
        super.P(context);
        this.initializeComponentContext();
        this.inject();
    }

    @Override
    public final LayoutInflater U(Bundle savedInstanceState) {
        // The clone uses a wrapper, so views inflated through it see the component context.
        LayoutInflater layoutInflater = super.U(savedInstanceState);
        return layoutInflater.cloneInContext(new x7.k(layoutInflater, this));
    }

    // Creates the component manager lazily with double-checked locking.
    @Override
    public final Object c() {
        if(componentManager == null) {
            Object lock = componentLock;
            synchronized(lock) {
                if(componentManager == null) {
                    componentManager = new x7.g_2(this);
                }
            }
        }

        return componentManager.c();
    }

    @Override
    public final Factory e() {
        return s5.e_2.m(this, super.e());
    }

    @Override
    public final Context w() {
        // Returns null before attach unless a wrapper was already created.
        if(super.w() == null && !contextCreated) {
            return null;
        }

        this.initializeComponentContext();
        return componentContext;
    }

    public final void inject() {
        // Both attach callbacks call this; the flag makes injection run once.
        if(injected) {
            return;
        }

        this.injected = true;
        // Assumes this is an AudioDetailFragment; any other subclass gets a ClassCastException at
        // the cast below.
        AudioDetailInjector injector = (AudioDetailInjector) c();
        ((AudioDetailFragment) this).viewModelFactory = (AudioStore) ((FragmentComponentImpl) injector).singletonComponent.audioStoreProvider.get();
    }
}
