/*
 * Sets up the app process at startup and shows an app-open ad whenever the process comes back to
 * the foreground. onCreate first pulls the ad, settings and billing objects out of the dependency
 * component, then starts remote config, billing, a background media task, network monitoring and
 * crash reporting. The activity callbacks record the last resumed non-ad screen in
 * currentActivity, and the process-level ON_START observer reads it to decide where, if anywhere,
 * the ad appears.
 */
package com.dalravik.noisereduser.removenoise.manipulation

import ads.AdRepoState

import android.app.Activity
import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkRequest
import android.os.Bundle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner

import app.nativead.MediaTaskCoroutine

import com.dalravik.noisereduser.removenoise.manipulation.feature.language.OnboardingLanguageActivity
import com.dalravik.noisereduser.removenoise.manipulation.feature.onboarding.OnboardingActivity
import com.dalravik.noisereduser.removenoise.manipulation.feature.onboarding.OnboardingWhyUseAppActivity
import com.dalravik.noisereduser.removenoise.manipulation.feature.onboarding.SplashActivity
import com.dalravik.noisereduser.removenoise.manipulation.feature.premium.PremiumActivity
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

import app.ads.AdConfigDefaults

import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.internal.GeneratedComponentManager

import app.adshow.AppComponent
import app.adshow.showAppOpenAd
import app.network.AppHelper
import app.network.ClockSource
import app.view.ViewUtils

import app.ads2.InterstitialAdManager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import network.ConnectionCallback

import app.prefs.AdPreferences

import billing.PremiumRepository

class App : Application(), LifecycleObserver, Application.ActivityLifecycleCallbacks, GeneratedComponentManager<Any> {

    /**
     * These lateinit fields are assigned only in initDependencies; reading one before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var sharedPref: AdPreferences
    lateinit var settingsRepo: InterstitialAdManager
    lateinit var appRemoteConfig: AdConfigDefaults
    lateinit var premiumRepository: PremiumRepository
    var currentActivity: Activity? = null
    var initialized: Boolean = false
    companion object{
        /**
         * Assigned in onCreate right after initDependencies, so reading it before the
         * application's onCreate throws.
         */
        lateinit var app: App
    }

    /**
     * The lambda builds the component from a clock source, the application context and a helper;
     * the manager calls it to supply generatedComponent().
     */
    val componentHolder = ApplicationComponentManager { AppComponent(ClockSource(), ApplicationContextModule(this), AppHelper()) }
    /**
     * SupervisorJob keeps one failed ad launch from cancelling this scope and later launches; Main
     * is used because showing an ad touches the UI.
     */
    val appScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    /**
     * The initialized flag guards only the provider lookups, so a second call skips them but still
     * reaches super.onCreate().
     */
    fun initDependencies() {
        if (!initialized) {
            initialized = true
            // Each provider result is cast, so a provider that returns another type throws
            // ClassCastException here.
            val app = componentHolder.generatedComponent() as AppComponent
            sharedPref = app.sharedPrefProvider.get() as AdPreferences
            settingsRepo = app.openAdManagerProvider.get() as InterstitialAdManager
            appRemoteConfig = app.adConfigProvider.get() as AdConfigDefaults
            premiumRepository = app.premiumRepositoryProvider.get() as PremiumRepository
        }
        super.onCreate()
    }

    override fun generatedComponent(): Any = componentHolder.generatedComponent()

    override fun onCreate() {
        // Must come first, because appRemoteConfig and premiumRepository are read further down in
        // this method.
        initDependencies()
        app = this
        registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

        val remoteConfig = FirebaseRemoteConfig.getInstance()
        // A minimum fetch interval of 0 lets every fetch go to the server instead of returning
        // cached values.
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(0)
            .build()
        // The defaults apply until the fetch finishes. The completion listener fires on success
        // and on failure, so update gets the task either way.
        remoteConfig.setDefaultsAsync(appRemoteConfig.defaults)
        remoteConfig.setConfigSettingsAsync(configSettings)
        remoteConfig.fetchAndActivate().addOnCompleteListener { appRemoteConfig.update(it, remoteConfig) }

        val billingClient = premiumRepository.billingClient
        val onReady = { premiumRepository.queryPurchases() }
        // The billing connection is started on a separate thread, and purchases are queried
        // through onReady.
        Thread { billingClient.startConnection(onReady) }.start()

        // This scope is separate from appScope, so cancelling appScope does not stop this task.
        CoroutineScope(Dispatchers.IO).launch { MediaTaskCoroutine(this@App, null, 3).invoke(this) }

        //network check
        ViewUtils.appContext = app
        val manager = app.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        // The request is built with no extra conditions, and the callback object is registered
        // once for the life of the process.
        manager.registerNetworkCallback(NetworkRequest.Builder().build(), ConnectionCallback())

        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        // Process ON_START arrives before the first activity's onResume, so on a cold start this
        // is null and no ad is shown. Later it holds the last screen resumed before going to
        // background, unless that screen has since been destroyed.
        currentActivity?.let { activity ->
            if (activity.javaClass.name != "com.google.android.gms.ads.AdActivity" &&
                !(activity is SplashActivity || activity is OnboardingLanguageActivity || activity is OnboardingActivity || activity is OnboardingWhyUseAppActivity || activity is PremiumActivity)
            ) {
                if (!sharedPref.isPremium()) {
                    // If "open_ads_on_off" has never been stored it reads as true, so ads are on
                    // by default. isAdShowing stops a second ad from opening over one already on
                    // screen.
                    if (sharedPref.sharedPref.getBoolean("open_ads_on_off", true) && AdRepoState.isAdShowing.not()) {
                        appScope.launch { activity.showAppOpenAd() }
                    }
                }
            }
        }
    }


    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        // The ad's own activity is left out so that returning from a full-screen ad does not make
        // it the target of the next app-open ad.
        if (activity.javaClass.name != "com.google.android.gms.ads.AdActivity") {
            currentActivity = activity
        }
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        // A destroyed screen is no longer one to show an app-open ad on, nor one to keep.
        if (currentActivity === activity) {
            currentActivity = null
        }
    }
}
