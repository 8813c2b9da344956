/*
 * Language-selection onboarding screen that shows a list of languages and up to two native ads.
 * LanguageViewModel and NativeAdViewModel are each created lazily on first access: the first
 * supplies the language list and a load state, the second supplies ad holders and ad states per
 * AdPosition. restoreState builds the list adapter, starts the view model's loading task and
 * preloads two ads. setupContent wires the back and next buttons, and onContentReady subscribes to
 * four LiveData streams. Each ad bound through showLanguage2NativeAd is kept in adBinders so that
 * onDestroy can destroy it after the base teardown.
 */
package com.dalravik.noisereduser.removenoise.manipulation.feature.language;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;


import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.viewbinding.ViewBindings;

import androidx.lifecycle.ViewModelLazy;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;


import app.nativead2.NativeAdBinder;

import adholder.NativeAdHolder;

import app.placement.AdPosition;

import app.nativead.NativeAdViewModel;

import app.core.AnalyticsEvent;
import app.core.AnalyticsLogger;

import app.ads.base.BaseAdActivity;

import callbacks.ContextAvailableCallback;
import app.dispatch.LiveDataObserver;

import databinding.ActivityOnboardingLanguageBinding;

import languagecallbacks.LanguageCallback;
import languagecallbacks.LanguageClickListener;
import splash.SplashLambda;

import languagelist.LanguageAdapter;

import languagemodel.LanguageViewModel;
import languagemodel.ViewModelTask;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider.Factory;
import androidx.recyclerview.widget.RecyclerView;

import com.dalravik.noisereduser.removenoise.common.component.ads.native_ad.BigNativeAdView;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.ArrayList;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import com.dalravik.noisereduser.removenoise.manipulation.R;

public final class OnboardingLanguageActivity extends BaseAdActivity<ActivityOnboardingLanguageBinding> implements GeneratedComponentManagerHolder {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Resolves LanguageViewModel on the first getValue() call, using the producers passed in the
     * constructor. No view model exists before getLanguageViewModel is first called.
     */
    public final ViewModelLazy languageViewModelLazy;
    public LanguageAdapter adapter;
    /**
     * Volatile so that a manager published inside the lock is seen by the unlocked first check in
     * componentManager() on other threads.
     */
    public volatile ActivityComponentManager componentManager;
    /**
     * Final, so every thread synchronizes on the same instance for componentManager()'s second
     * check.
     */
    public final Object componentManagerLock;
    public boolean injected;
    public boolean languageSelected;
    public final ViewModelLazy nativeAdViewModelLazy;
    /**
     * Binders recorded by showLanguage2NativeAd. onDestroy walks this list to destroy each bound
     * NativeAd and then empties it.
     */
    public final ArrayList adBinders;

    public OnboardingLanguageActivity() {
        SplashLambda factoryProducer = new SplashLambda(this, 0);
        // ViewModelLazy takes the class, then the store producer, the factory producer and the
        // extras producer. So SplashLambda 1 supplies the store, 0 the factory and 2 the extras.
        this.languageViewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(LanguageViewModel.class), new SplashLambda(this, 1), factoryProducer, new SplashLambda(this, 2));
        this.componentManagerLock = new Object();
        this.injected = false;
        // The listener is notified when the activity's Context becomes available, which
        // ComponentActivity dispatches during onCreate.
        addOnContextAvailableListener(new ContextAvailableCallback(this, 1));
        SplashLambda adFactoryProducer = new SplashLambda(this, 3);
        // Same pattern for the ad view model: lambda 4 is the store producer, 3 the factory
        // producer and 5 the extras producer.
        this.nativeAdViewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(NativeAdViewModel.class), new SplashLambda(this, 4), adFactoryProducer, new SplashLambda(this, 5));
        this.adBinders = new ArrayList();
    }

    // Lazily creates the component manager using double-checked locking.
    public final ActivityComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    public final NativeAdViewModel getNativeAdViewModel() {
        // The first call creates the view model through nativeAdViewModelLazy, and later calls
        // return that same cached instance.
        return (NativeAdViewModel) this.nativeAdViewModelLazy.getValue();
    }

    public final LanguageViewModel getLanguageViewModel() {
        return (LanguageViewModel) this.languageViewModelLazy.getValue();
    }

    public final void showLanguage2NativeAd() {
        // Holder for the LANGUAGE_2 position; its nativeAd field is what onDestroy later destroys
        // and clears.
        NativeAdHolder adHolder = getNativeAdViewModel().getAdHolder(AdPosition.LANGUAGE_2);
        BigNativeAdView bigNativeAdView = getBinding().nativeAdView;
        // The preference defaults to true, so when the key was never written the ad view is
        // allowed to show. The flag is applied before bind runs.
        bigNativeAdView.setShouldShowAd(getSharedPref().sharedPref.getBoolean("native_language_2_on_off", true));
        NativeAdBinder adBinder = new NativeAdBinder(adHolder, bigNativeAdView);
        adBinder.bind();
        // Each call appends another binder. If two recorded binders share a holder, onDestroy's
        // null check skips the second destroy because the first pass already cleared nativeAd.
        this.adBinders.add(adBinder);
    }

    /**
     * Runs the base teardown first and then clears the component manager's saved-state holders.
     * onDestroy calls this before it releases any ads.
     */
    public final void destroyHiltComponents() {
        super.onDestroy();
        componentManager().clearSavedStateHandleHolders();
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final void onContentReady() {
        // These observers are bound to this activity's lifecycle, so LiveData delivers only while
        // the activity is started and removes them when it is destroyed.
        getLanguageViewModel().languages.observe(this, new LiveDataObserver(new LanguageCallback(this, 1), 2));
        getLanguageViewModel().loadState.observe(this, new LiveDataObserver(new LanguageCallback(this, 2), 2));
        // LANGUAGE_1 and LANGUAGE_2 each get their own callback index, but only LANGUAGE_2 has a
        // binding method in this class.
        getNativeAdViewModel().getAdState(AdPosition.LANGUAGE_1).observe(this, new LiveDataObserver(new LanguageCallback(this, 3), 3));
        getNativeAdViewModel().getAdState(AdPosition.LANGUAGE_2).observe(this, new LiveDataObserver(new LanguageCallback(this, 4), 3));
    }

    @Override
    public final Factory getDefaultViewModelProviderFactory() {
        // Wraps the base factory with Hilt's activity factory, so view models requested through
        // the default factory can be built by Hilt.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object createBinding() {
        // With a null parent and attachToRoot false, inflate returns the layout root itself, which
        // becomes the binding's ConstraintLayout.
        View inflate = getLayoutInflater().inflate(R.layout.activity_onboarding_language, (ViewGroup) null, false);
        // i is set to each id just before its lookup, so the exception names the first missing
        // view. For example, with btnNext absent, i is R.id.btnNext when the chain falls through.
        int i = R.id.nativeAdView;
        BigNativeAdView bigNativeAdView = (BigNativeAdView) ViewBindings.findChildViewById(inflate, R.id.nativeAdView);
        if (bigNativeAdView != null) {
            i = R.id.btnBack;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.btnBack);
            if (appCompatImageView != null) {
                i = R.id.btnNext;
                AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.btnNext);
                if (appCompatImageView2 != null) {
                    i = 2131362250;
                    // This child must exist, but it is not kept in the binding.
                    if (((ConstraintLayout) ViewBindings.findChildViewById(inflate, 2131362250)) != null) {
                        i = R.id.progressBar;
                        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(inflate, R.id.progressBar);
                        if (progressBar != null) {
                            i = R.id.rcvLanguage;
                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.rcvLanguage);
                            if (recyclerView != null) {
                                i = R.id.hintView;
                                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.hintView);
                                if (appCompatTextView != null) {
                                    return new ActivityOnboardingLanguageBinding((ConstraintLayout) inflate, bigNativeAdView, appCompatImageView, appCompatImageView2, progressBar, recyclerView, appCompatTextView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns i into a readable name
        // for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void setupContent() {
        // Back and next share one listener class and are told apart by index 0 or 1.
        getBinding().btnBack.setOnClickListener(new LanguageClickListener(this, 0));
        getBinding().btnNext.setOnClickListener(new LanguageClickListener(this, 1));
    }

    @Override
    public final void restoreState(Bundle bundle) {
        // A new adapter is built on each call, and its item selection is routed to
        // LanguageCallback index 0.
        LanguageAdapter languageAdapter = new LanguageAdapter();
        languageAdapter.onItemSelected = new LanguageCallback(this, 0);
        this.adapter = languageAdapter;
        RecyclerView recyclerView = getBinding().rcvLanguage;
        LanguageAdapter currentAdapter = this.adapter;
        if (currentAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        recyclerView.setAdapter(currentAdapter);
        LanguageViewModel languageViewModel = getLanguageViewModel();
        // Runs the loading task in the view model's scope, so it survives configuration changes
        // and is cancelled when the view model is cleared. CoroutineStart.DEFAULT schedules it
        // immediately.
        BuildersKt.launch(ViewModelKt.getViewModelScope(languageViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new ViewModelTask(languageViewModel, null, 0));
        AnalyticsLogger.logEvent(AnalyticsEvent.LANG_SCREEN_VIEW);
        // Next starts in the unselected state on every restoreState call.
        getBinding().btnNext.setSelected(false);
        // ONBOARDING_1 and ONBOARDING_1_CLICK are the two positions whose states
        // OnboardingWhyUseAppActivity observes, so their loads start while this screen is shown.
        getNativeAdViewModel().preloadAd(AdPosition.ONBOARDING_1);
        getNativeAdViewModel().preloadAd(AdPosition.ONBOARDING_1_CLICK);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Runs after super.onCreate; the same holders are cleared in onDestroy through
        // destroyHiltComponents.
        componentManager().initSavedStateHandleHolders();
    }

    // Releases the native ads bound on this screen.
    @Override
    public final void onDestroy() {
        // Base teardown and component-manager cleanup run first; the ads below are released
        // afterwards.
        destroyHiltComponents();
        ArrayList binders = this.adBinders;
        // The size is read once, and the loop neither adds nor removes binders, so it stays valid.
        int size = binders.size();
        int i = 0;
        while (i < size) {
            Object binder = binders.get(i);
            i++;
            NativeAdHolder adHolder = ((NativeAdBinder) binder).adHolder;
            NativeAd nativeAd = (NativeAd) adHolder.nativeAd;
            if (nativeAd != null) {
                nativeAd.destroy();
            }
            // Cleared even when already null, so the holder keeps no reference to a destroyed ad.
            adHolder.nativeAd = null;
        }
        // Emptying the list drops this activity's references to the binders and their views.
        binders.clear();
    }
}
