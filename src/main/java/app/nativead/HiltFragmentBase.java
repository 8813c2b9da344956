package app.nativead;

import a.a_2;

import app.adshow.AppComponent;
import adshow.FragmentComponentImpl;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider.Factory;

import base.BaseAdFragment;

import app.prefs.AdPreferences;

public abstract class HiltFragmentBase<T extends androidx.viewbinding.ViewBinding> extends BaseAdFragment<T> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public boolean contextInjected;
    public x7.k componentManager;
    public final Object componentLock = new Object();
    /**
     * Volatile so that the double-checked creation in c() hands other threads a fully built
     * instance.
     */
    public volatile x7.g_2 generatedComponentManager;
    public boolean injectionDone;

    @Override
    public final void O(Activity activity) {
        this.a0 = true;
        x7.k hiltContextWrapper = this.componentManager;
        // This fails when the fragment is attached to an activity other than the one its existing
        // wrapper was built for.
        com.bumptech.glide.c_2.f(hiltContextWrapper == null || x7.g_2.b(hiltContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectComponent();
        injectFields();
    }

    @Override
    public final void P(Context context) {
        super.P(context);
        injectComponent();
        injectFields();
    }

    @Override
    public final LayoutInflater U(Bundle savedInstanceState) {
        LayoutInflater fragmentLayoutInflater = super.U(savedInstanceState);
        // The inflater is cloned around an x7.k wrapper, so views inflated for this fragment
        // receive that wrapped context.
        return fragmentLayoutInflater.cloneInContext(new x7.k(fragmentLayoutInflater, this));
    }

    @Override
    public final Object c() {
        // Double-checked lazy creation of the component manager
        if (this.generatedComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new x7.g_2(this);
                }
            }
        }
        return this.generatedComponentManager.c();
    }

    @Override
    public final Factory e() {
        return s5.e_2.m(this, super.e());
    }

    public final void injectComponent() {
        // The wrapper is built from the first host context only, and later calls keep it.
        if (this.componentManager == null) {
            this.componentManager = new x7.k(super.w(), this);
            this.contextInjected = a_2.u(super.w());
        }
    }

    public final void injectFields() {
        // Injection runs once. Later attach calls return here, so injected fields are never
        // replaced.
        if (this.injectionDone) {
            return;
        }
        this.injectionDone = true;
        NativeAdFragmentInjector injector = (NativeAdFragmentInjector) c();
        // Casting this to NativeAdFragment means this base only works under NativeAdFragment.
        BaseAdFragment fragment = (NativeAdFragment) this;
        FragmentComponentImpl component = (FragmentComponentImpl) injector;
        AppComponent appComponent = component.singletonComponent;
        fragment.nativeHelper = appComponent.createSettingsManager();
        fragment.bannerAdManager = component.activityComponent.createAdController();
        fragment.sharedPref = (AdPreferences) appComponent.sharedPrefProvider.get();
    }

    @Override
    public final Context w() {
        // Returns null only when there is no host context and contextInjected is false. Otherwise
        // it returns the x7.k wrapper, building it if needed.
        if (super.w() == null && !this.contextInjected) {
            return null;
        }
        injectComponent();
        return this.componentManager;
    }
}
