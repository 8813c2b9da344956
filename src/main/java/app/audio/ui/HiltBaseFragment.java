/*
 * Gives a MediaCreationFragment base Hilt-style injection. On the first onAttach the host context
 * is wrapped in a component context, then the ad, preference, toolbar and list-adapter fields are
 * filled from the app and activity components. The fragment component manager is created lazily
 * under a lock, and getContext and the layout inflater hand out the wrapped context. onAttach must
 * set up the context before injecting, because injection reads it.
 */
package app.audio.ui;

import app.livedata.SearchBar;
import app.prefs.AdPreferences;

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

import app.adshow.ActivityComponent;
import app.adshow.AppComponent;
import app.adshow.FragmentComponent;
import app.ads.base.BaseAdFragment;

/**
 * Base for fragments whose fields are injected once, on the first attach, from the component built
 * by generatedComponent(). Subclasses must be MediaCreationFragment, or injection fails with a ClassCastException.
 */
public abstract class HiltBaseFragment<T extends androidx.viewbinding.ViewBinding> extends BaseAdFragment<T> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  /**
   * Volatile because generatedComponent reads it outside the lock; a manager built by one thread
   * is then seen fully by others.
   */
  public volatile FragmentComponentManager generatedComponentManager;

  @Override
  public final Object generatedComponent() {
    // Double-checked: the lock is taken only while no manager exists, and the inner check stops a
    // second creation.
    if (generatedComponentManager == null) {
      synchronized (componentLock) {
        if (generatedComponentManager == null)
          generatedComponentManager = new FragmentComponentManager(this);
      }
    }
    return generatedComponentManager.generatedComponent();
  }

  @Override
  public final Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public boolean needsContextCheck = false;

  @Override
  public final Context getContext() {
    // Before attach this yields null, unless the Hilt flag read in initializeComponentContext
    // requires the wrapped context anyway.
    if (super.getContext() == null && !needsContextCheck) {
      return null;
    }
    initializeComponentContext();
    return componentManager;
  }

  public ContextWrapper componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  /**
   * The first call fixes the wrapper and the flag; later calls do nothing, so the context stays
   * that of the first attach.
   */
  public final void initializeComponentContext() {
    if (componentManager == null) {
      componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      needsContextCheck = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final void injectIfNecessary() {
    // injected turns true before the fields are set, so a throw partway through leaves the rest
    // unset and is not retried.
    if (!injected) {
      injected = true;
      FragmentComponent component = (FragmentComponent) generatedComponent();
      MediaCreationFragment fragment = (MediaCreationFragment) this;
      FragmentComponent fragmentComponent = component;
      AppComponent appComponent = fragmentComponent.appComponent;
      fragment.bannerAdManager = appComponent.createAdController();
      // Both list adapters come from the activity component's providers; the other fields come
      // from the app component.
      ActivityComponent activityComponent = fragmentComponent.activityComponent;
      fragment.nativeHelper = appComponent.createSettingsManager();
      fragment.sharedPref = (AdPreferences) appComponent.sharedPrefProvider.get();
      // requireContext goes through the overridden getContext, so the toolbar receives the
      // component wrapper built just before in onAttach.
      fragment.toolbar = new SearchBar(fragment.requireContext());
      fragment.audioAdapter = (AudioItemAdapter) activityComponent.audioItemAdapterProvider.get();
      // videoAdapter receives an AudioItemDelegate, the adapter type that PopupClickListener's
      // video branch casts to.
      fragment.videoAdapter = (AudioItemDelegate) activityComponent.audioItemDelegateProvider.get();
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    // Must run before injectIfNecessary, because injection needs requireContext to return the
    // wrapper.
    initializeComponentContext();
    injectIfNecessary();
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Throws IllegalStateException when an existing wrapper belongs to another activity, meaning
    // the fragment outlived its first host.
    Preconditions.checkState(componentManager == null
        || FragmentComponentManager.findActivity(componentManager) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    injectIfNecessary();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated for this fragment get the component-wrapped context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
