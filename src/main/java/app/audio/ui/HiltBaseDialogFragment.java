package app.audio.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider.Factory;

import app.adshow.AppComponent;
import app.adshow.FragmentComponent;
import app.ads.base.BindingDialogFragment;

/**
 * Same attach and injection flow as HiltBaseFragment. The subclass must be
 * RemoveItemDialogFragment, which gets only the two stores.
 */
public abstract class HiltBaseDialogFragment<T extends androidx.viewbinding.ViewBinding> extends BindingDialogFragment<T> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  public volatile x7.g_2 generatedComponentManager;

  @Override
  public final Object c() {
    // Double-checked locking on the volatile field gives one component manager per dialog.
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
   * Null before attach unless needsContextCheck was set on an earlier attach.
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

  public final void initializeComponentContext() {
    if (componentManager == null) {
      componentManager = new x7.k(super.w(), this);
      needsContextCheck = a.a_2.u(super.w());
    }
  }

  public final void injectIfNecessary() {
    if (!injected) {
      // Set first so that P and O together inject only once.
      injected = true;
      HiltDialogComponent component = (HiltDialogComponent) c();
      RemoveItemDialogFragment fragment = (RemoveItemDialogFragment) this;
      AppComponent appComponent = ((FragmentComponent) component).appComponent;
      fragment.audioStore = appComponent.audioStoreProvider.get();
      fragment.videoStore = appComponent.videoStoreProvider.get();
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
    // Re-attaching to a different activity trips this check, because the wrapped context is never
    // rebuilt.
    com.bumptech.glide.c_2.f(componentManager == null
        || x7.g_2.b(componentManager) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    injectIfNecessary();
  }

  @Override
  public final LayoutInflater U(Bundle savedInstanceState) {
    LayoutInflater inflater = super.U(savedInstanceState);
    return inflater.cloneInContext(new x7.k(inflater, this));
  }
}
