package app.audio.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider.Factory;

import app.adshow.ActivityComponent;
import app.adshow.AppComponent;
import app.adshow.FragmentComponent;
import app.ads.base.BaseAdFragment;

/**
 * Base for fragments whose fields are injected once, on the first attach, from the component built
 * by c(). Subclasses must be MediaCreationFragment, or injection fails with a ClassCastException.
 */
public abstract class HiltBaseFragment<T extends androidx.viewbinding.ViewBinding> extends BaseAdFragment<T> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  public volatile x7.g_2 generatedComponentManager;

  @Override
  public final Object c() {
    // Double-checked locking, so the component manager is created once even if threads race. It
    // relies on the field being volatile.
    if (generatedComponentManager == null) {
      synchronized (componentLock) {
        if (generatedComponentManager == null)
          generatedComponentManager = new x7.g_2(this);
      }
    }
    return generatedComponentManager.c();
  }

  @Override
  public final Factory e() {
    return s5.e_2.m(this, super.e());
  }

  public boolean needsContextCheck = false;

  /**
   * Returns null before attach unless an earlier attach set needsContextCheck. Otherwise it always
   * returns the wrapping context.
   */
  @Override
  public final Context w() {
    if (super.w() == null && !needsContextCheck) {
      return null;
    }
    initializeComponentContext();
    return componentManager;
  }

  public x7.k componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  /**
   * Wraps the host context once; later calls keep the first wrapper.
   */
  public final void initializeComponentContext() {
    if (componentManager == null) {
      componentManager = new x7.k(super.w(), this);
      needsContextCheck = a.a_2.u(super.w());
    }
  }

  public final void injectIfNecessary() {
    if (!injected) {
      // The flag is set before the fields are filled, so the two attach paths never inject twice.
      injected = true;
      HiltComponent component = (HiltComponent) c();
      MediaCreationFragment fragment = (MediaCreationFragment) this;
      FragmentComponent fragmentComponent = (FragmentComponent) component;
      AppComponent appComponent = fragmentComponent.appComponent;
      fragment.appDependency = appComponent.getAppDependency();
      ActivityComponent activityComponent = fragmentComponent.activityComponent;
      fragment.activityDependency = activityComponent.getActivityDependency();
      fragment.adPreferences = appComponent.adPreferencesProvider.get();
      fragment.sharedDependency = appComponent.sharedDependencyProvider.get();
      fragment.audioAdapter = activityComponent.audioItemAdapterProvider.get();
      fragment.videoAdapter = activityComponent.audioItemDelegateProvider.get();
    }
  }

  @Override
  public final void P(Context context) {
    super.P(context);
    initializeComponentContext();
    injectIfNecessary();
  }

  @Override
  public final void O(Activity activity) {
    onViewCreated = true;
    // Fails when attached again to a different activity, since the wrapper and injected fields
    // still point at the first one.
    com.bumptech.glide.c_2.f(componentManager == null
        || x7.g_2.b(componentManager) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    injectIfNecessary();
  }

  @Override
  public final LayoutInflater U(Bundle savedInstanceState) {
    LayoutInflater inflater = super.U(savedInstanceState);
    // Views inflated here see the wrapping context.
    return inflater.cloneInContext(new x7.k(inflater, this));
  }
}
