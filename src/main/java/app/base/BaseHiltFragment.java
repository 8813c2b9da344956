package app.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider.Factory;

import app.ads.base.BaseAdFragment;
import app.adshow.AppComponent;
import app.adshow.FragmentComponent;
import app.prefs.AdPreferences;

/**
 * Fragment base that builds its dependency component lazily and fills the ad fields once, on
 * whichever attach callback runs first.
 */
public abstract class BaseHiltFragment<T extends androidx.viewbinding.ViewBinding> extends BaseAdFragment<T> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public boolean injected = false;
    public x7.k componentManager;
    public boolean hasComponentContext = false;
    public volatile x7.g_2 generatedComponent;
    public final Object componentLock = new Object();

    @Override
    public final void O(Activity activity) {
        this.a0 = true;
        // A second attach with a different activity than the existing component manager's fails
        // here, so the manager never keeps a stale activity.
        com.bumptech.glide.c_2.f(this.componentManager == null || x7.g_2.b(this.componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        inject();
    }

    @Override
    public final void P( Context context) {
        super.P(context);
        initComponentManager();
        inject();
    }

    @Override
    public final LayoutInflater U( Bundle savedInstanceState) {
        LayoutInflater inflater = super.U(savedInstanceState);
        // Views inflated through this inflater get the wrapping component context, not the plain
        // host context.
        return inflater.cloneInContext(new x7.k(inflater, this));
    }

    @Override
    public final Object c() {
        // Double-checked locking: the volatile field lets a second thread see a fully built
        // component, and the lock keeps it to one per fragment.
        if (generatedComponent == null) {
            synchronized (componentLock) {
                if (generatedComponent == null) {
                    generatedComponent = new x7.g_2(this);
                }
            }
        }
        return generatedComponent.c();
    }

    @Override
    public final Factory e() {
        return s5.e_2.m(this, super.e());
    }

    public final void initComponentManager() {
        if (componentManager == null) {
            componentManager = new x7.k(super.w(), this);
            hasComponentContext = a.a_2.u(super.w());
        }
    }

    public final void inject() {
        if (!injected) {
            // Set before injecting, so when both attach callbacks run, the fields are filled only
            // once.
            injected = true;
            HomeFragmentInjector hiltEntryPoint = (HomeFragmentInjector) c();
            // Only a HomeFragment can pass this cast, and its component must be a
            // FragmentComponent.
            BaseAdFragment fragment = (HomeFragment) this;
            // Cast the hiltEntryPoint to FragmentComponent
            FragmentComponent fragmentComponent = (FragmentComponent) hiltEntryPoint;
    
            // Get the AppComponent from FragmentComponent
            AppComponent appComponent = fragmentComponent.appComponent;
    
            // Inject data into the Fragment
            fragment.bannerAdManager = appComponent.createAdController();
            fragment.nativeHelper = fragmentComponent.activityComponent.provideNativeHelper();
            fragment.sharedPref = (AdPreferences) appComponent.sharedPrefProvider.get();
        }
    }


    @Override
    public final Context w() {
        // Null only when there is no host context and the manager was not built from a component
        // context; otherwise the wrapping manager is returned.
        if (super.w() == null && !hasComponentContext) {
            return null;
        }
        initComponentManager();
        return componentManager;
    }
}
