/*
 * Gives a dialog fragment base Hilt-style injection. On the first onAttach the host context is
 * wrapped in a component context, then the fields of RemoveItemDialogFragment are filled from the
 * app component's audio and video store providers. The fragment component manager is created
 * lazily under a lock, getContext and the layout inflater both hand out the wrapped context, and
 * injection runs at most once per instance.
 */
package app.audio.ui;

import app.media.AudioStore;
import app.media.VideoStore;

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

import app.adshow.AppComponent;
import app.adshow.FragmentComponent;
import app.ads.base.BindingDialogFragment;

public abstract class HiltBaseDialogFragment<T extends androidx.viewbinding.ViewBinding> extends BindingDialogFragment<T> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  /**
   * Volatile so that the unlocked read in generatedComponent sees a fully built manager made by
   * another thread.
   */
  public volatile FragmentComponentManager generatedComponentManager;

  @Override
  public final Object generatedComponent() {
    // Checked once without the lock and again inside it, so only one manager is made even when two
    // threads race.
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
    // Before attach this returns null, unless the Hilt flag read in initializeComponentContext
    // asks for the wrapper regardless.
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
   * Builds the wrapper only on the first call, so later calls keep the context of the first
   * attach.
   */
  public final void initializeComponentContext() {
    if (componentManager == null) {
      componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      needsContextCheck = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final void injectIfNecessary() {
    // The flag is set before the fields are filled, so a throw partway through is not retried on a
    // later attach.
    if (!injected) {
      injected = true;
      FragmentComponent component = (FragmentComponent) generatedComponent();
      // Subclasses must be RemoveItemDialogFragment, or this cast throws ClassCastException.
      RemoveItemDialogFragment fragment = (RemoveItemDialogFragment) this;
      AppComponent appComponent = component.appComponent;
      fragment.localAudioProvider = (AudioStore) appComponent.audioStoreProvider.get();
      fragment.localVideoProvider = (VideoStore) appComponent.videoStoreProvider.get();
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    injectIfNecessary();
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // A wrapper built for a different activity means the fragment was kept across a reattach; the
    // check then throws IllegalStateException.
    Preconditions.checkState(componentManager == null
        || FragmentComponentManager.findActivity(componentManager) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    injectIfNecessary();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated for this dialog get a context tied to this fragment's component instead of
    // the plain inflater context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
