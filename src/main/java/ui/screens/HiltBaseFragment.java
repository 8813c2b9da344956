/*
 * Base for Hilt-injected dialog fragments. It wraps the fragment context in a component context,
 * builds the fragment's component lazily and injects on attach. Both onAttach overloads create the
 * wrapper and call inject, whose body runs once per instance. getContext and onGetLayoutInflater
 * hand out the wrapped context, and the default ViewModel factory is wrapped by Hilt's fragment
 * factory.
 */
package ui.screens;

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
import app.adshow.FragmentComponent;
import app.media.AudioStore;

public abstract class HiltBaseFragment<T extends androidx.viewbinding.ViewBinding> extends BindingDialogFragment<T> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Volatile, so the unlocked first check in generatedComponent sees a manager published by
     * another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public ContextWrapper componentContext;
    public boolean contextCreated = false;
    public boolean injected = false;

    public final void initializeComponentContext() {
        // Created once; later calls keep the first wrapper.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            // Read by getContext to decide whether to return the wrapper while the fragment itself
            // has no context.
            contextCreated = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean sameContext;
        ContextWrapper context = componentContext;
        // A re-attach is allowed only to the activity the existing wrapper was built for; any
        // other activity fails the check below.
        if (context != null && FragmentComponentManager.findActivity(context) != activity) {
            sameContext = false;
        }
        else {
            sameContext = true;
        }
        Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        this.inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initializeComponentContext();
        // androidx's onAttach(Context) can also call onAttach(Activity) for the same attach, so
        // inject relies on its flag to run a single time.
        this.inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    // Creates the component manager lazily with double-checked locking.
    @Override
    public final Object generatedComponent() {
        if(componentManager == null) {
            Object lock = componentLock;
            synchronized(lock) {
                if(componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return componentManager.generatedComponent();
    }

    @Override
    public final Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Returns null only while the fragment has no context and the flag is false; otherwise it
        // builds the wrapper if needed and returns it.
        if(super.getContext() == null && !contextCreated) {
            return null;
        }

        this.initializeComponentContext();
        return componentContext;
    }

    public final void inject() {
        if(injected) {
            return;
        }

        // The flag is set before the component lookup, so a failure below is not retried on a
        // later attach.
        this.injected = true;
        FragmentComponent injector = (FragmentComponent) generatedComponent();
        ((AudioDetailFragment) this).viewModelFactory = (AudioStore) injector.appComponent.audioStoreProvider.get();
    }
}
