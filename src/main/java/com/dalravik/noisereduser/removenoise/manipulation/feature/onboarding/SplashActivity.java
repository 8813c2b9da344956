/*
 * Decides which screen follows the splash and sets up consent and ads for non-premium users.
 * restoreState stamps startTime first. For premium users it then hides the ad area and calls
 * startProgress. For other users it requests a consent info update whose success and failure both
 * go to a TaskWrapper. It also flips a first-visit flag and logs one of two analytics events.
 * startProgress resets the progress bar and launches a SplashProgressJob on the lifecycle scope.
 * openNextScreen picks language onboarding, why-use onboarding or the main screen from two
 * preference flags, then finishes. A Hilt component manager is built lazily under a lock; its
 * saved-state holders are set up in onCreate and cleared in onDestroy.
 */
package com.dalravik.noisereduser.removenoise.manipulation.feature.onboarding;


import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.viewbinding.ViewBindings;

import callbacks.ContextAvailableCallback;

import app.network.TaskWrapper;

import splash.SplashLambda;
import splash.SplashProgressJob;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.ads.base.BaseAdActivity;

import app.nativead.NativeAdViewModel;

import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;

import binding.IncludeBinding;
import binding.SplashBinding;


import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;

import com.dalravik.noisereduser.removenoise.manipulation.R;
import com.dalravik.noisereduser.removenoise.manipulation.feature.MainActivity;
import com.dalravik.noisereduser.removenoise.manipulation.feature.language.OnboardingLanguageActivity;
import consent.info.ConsentInfoHolder;

import ads.SplashInterstitialManager;

import app.ads2.InterstitialAdManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import app.view.ViewUtils;


import app.core.AnalyticsEvent;
import app.core.AnalyticsLogger;

@SuppressLint({"CustomSplashScreen"})
public final class SplashActivity extends BaseAdActivity<SplashBinding> implements GeneratedComponentManagerHolder {

    // Zero is the "not yet stamped" value for startTime, which startProgress tests for.
    public static final int DEFAULT_VALUE = 0;
    // Volatile so that the unlocked first read in componentManager() sees a fully published
    // manager from any thread.
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    // Wall-clock milliseconds taken at the start of restoreState; stays 0 until then.
    public long startTime;

    // The view model is not created here: ViewModelLazy only resolves it on first getValue. By
    // ViewModelLazy's constructor order, SplashLambda 1 supplies the store, vmProducer the factory
    // and SplashLambda 2 the creation extras.
    public SplashActivity() {
        this.addOnContextAvailableListener(new ContextAvailableCallback(this, 4));
        SplashLambda vmProducer = new SplashLambda(this, 0);
        this.nativeAdViewModel = new ViewModelLazy(
                Reflection.getOrCreateKotlinClass(NativeAdViewModel.class),
                new SplashLambda(this, 1),
                vmProducer,
                new SplashLambda(this, 2));
    }

    // Double-checked locking: the second null test inside the lock stops two threads that both saw
    // null from each building a manager.
    public final ActivityComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    public final ViewModelLazy nativeAdViewModel;
    public SplashInterstitialManager splashInterstitialManager;
    public InterstitialAdManager openAdManager;

    // Both flags default to true, so a fresh install with neither key goes to
    // OnboardingLanguageActivity. With isNeedShowLanguage false and isFirstLaunch unset it goes to
    // OnboardingWhyUseAppActivity; with both false it goes to MainActivity. finish removes the
    // splash so Back from the next screen does not return here.
    public final void openNextScreen() {
        Intent intent;
        boolean isShowingLanguage = getSharedPref().sharedPref.getBoolean("isNeedShowLanguage", true);
        if (isShowingLanguage) {
            intent = new Intent(this, OnboardingLanguageActivity.class);
        } else {
            boolean isFirstLaunch = getSharedPref().sharedPref.getBoolean("isFirstLaunch", true);
            if (isFirstLaunch) {
                intent = new Intent(this, OnboardingWhyUseAppActivity.class);
            } else {
                intent = new Intent(this, MainActivity.class);
            }
        }
        this.startActivity(intent);
        this.finish();
    }

    public final void startProgress() {
        // Avoids starting a coroutine for an activity that is already going away.
        if (this.isFinishing() || this.isDestroyed()) {
            return;
        }
        long currentTime = this.startTime;
        // Falls back to the current time if restoreState has not stamped startTime yet, so the job
        // never receives 0.
        if (currentTime == DEFAULT_VALUE) {
            currentTime = System.currentTimeMillis();
        }

        long endTime = currentTime;
        // Starts the bar from empty each time, before the job takes over.
        this.getBinding().progressSplash.setProgress(0);
        // Launched on the lifecycle scope, so the job is cancelled when the activity is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SplashProgressJob(endTime, this, null));
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public final void setupContent() {
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    // Inflates without a parent and checks each required child in turn. id always holds the last
    // ID tested, so a failure names the first missing view; for example, a layout without
    // progressSplash throws with that view's resource name. Only includeLayout, bound as
    // IncludeBinding, and progressSplash are kept; the rest are only checked for presence.
    @Override
    public final SplashBinding createBinding() {
        View view = this.getLayoutInflater().inflate(R.layout.activity_splash, null, false);
        int id = R.id.includeLayout;
        View includeLayout = ViewBindings.findChildViewById(view, R.id.includeLayout);
        if (includeLayout != null) {
            IncludeBinding includeBinding = IncludeBinding.bind(includeLayout);
            id = R.id.layoutLogo;
            if (ViewBindings.findChildViewById(view, R.id.layoutLogo) != null) {
                id = R.id.methodMainGuideline;
                if (ViewBindings.findChildViewById(view, R.id.methodMainGuideline) != null) {
                    id = R.id.method_main_uiLogo;
                    if (ViewBindings.findChildViewById(view, R.id.method_main_uiLogo) != null) {
                        id = R.id.progressSplash;
                        ProgressBar progressBar = ViewBindings.findChildViewById(view, R.id.progressSplash);
                        if (progressBar != null) {
                            id = R.id.tvAudio;
                            if (ViewBindings.findChildViewById(view, R.id.tvAudio) != null) {
                                id = R.id.tvOnly;
                                if (ViewBindings.findChildViewById(view, R.id.tvOnly) != null) {
                                    id = R.id.viewSplash;
                                    if (ViewBindings.findChildViewById(view, R.id.viewSplash) != null) {
                                        return new SplashBinding((ConstraintLayout) view, includeBinding, progressBar);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void restoreState(Bundle savedInstanceState) {
        this.startTime = System.currentTimeMillis();

        // Premium users skip the consent request and ad setup and start the progress bar straight
        // away.
        if (getSharedPref().isPremium()) {
            ViewUtils.hide(this.getBinding().adsSplash.rootLayout);
            this.startProgress();
        } else {
            // Request a consent info update
            ConsentInfoHolder consentInfo = ConsentInfoHolder.getInstance(this);
            TaskWrapper listener = new TaskWrapper(4, this);
            // The debug settings are built with no options set on the builder.
            ConsentDebugSettings debugSettings = new ConsentDebugSettings.Builder(this).build();
            ConsentRequestParameters consentRequest = new ConsentRequestParameters.Builder().setConsentDebugSettings(debugSettings).build();
            ConsentInformation googleConsentInfo = consentInfo.consentInformation;
            // Success and failure both reach the same TaskWrapper, so either outcome reports to
            // one place.
            googleConsentInfo.requestConsentInfoUpdate(this, consentRequest, listener::setupAds, error -> listener.setupAds());

        }

        // The key defaults to true, so the first splash ever shown logs SPLASH_VIEW and stores
        // false. Every later splash logs SPLASH_VIEW_RO. apply writes asynchronously, which is
        // enough because the flag is only read on a later launch.
        if (getSharedPref().sharedPref.getBoolean("FIRST_TIME_IN_SPLASH", true)) {
            android.content.SharedPreferences sharedPref = getSharedPref().sharedPref;
            Intrinsics.checkNotNullExpressionValue(sharedPref, "sharedPref");
            android.content.SharedPreferences.Editor editor = sharedPref.edit();
            editor.putBoolean("FIRST_TIME_IN_SPLASH", false);
            editor.apply();

            AnalyticsLogger.logEvent(AnalyticsEvent.SPLASH_VIEW);
        } else {
            AnalyticsLogger.logEvent(AnalyticsEvent.SPLASH_VIEW_RO);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set up after super.onCreate and paired with the clear in onDestroy.
        this.componentManager().initSavedStateHandleHolders();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.componentManager().clearSavedStateHandleHolders();
    }
}
