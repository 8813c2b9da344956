/*
 * Holds the ad preferences, the interstitial loader and manager, and a map of remote config
 * defaults under the same key names that the setup code and the gap checks read. update is meant
 * to run once a remote config fetch has returned. It hands the task and config to variant 0 of
 * AdSetupCoroutine, which writes into prefs and configures both ad objects through the fields held
 * here.
 */
package app.ads;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;

import app.prefs.AdPreferences;

import ads.InterstitialAdLoader;

import app.ads2.InterstitialAdManager;

public final class AdConfigDefaults {
    /**
     * Its sharedPref store receives fetched values and is read by every gap check.
     */
    public final AdPreferences prefs;
    /**
     * Receives the interstitial id list and retry policy; its lastLoadTime feeds both timed gap
     * checks.
     */
    public final InterstitialAdLoader adRequests;
    /**
     * Receives the app-open unit id and show condition; its lastDismissedAt feeds both timed gap
     * checks.
     */
    public final InterstitialAdManager adLoader;
    public final Map<String, Object> defaults;

    public AdConfigDefaults(AdPreferences prefs, InterstitialAdLoader adRequests, InterstitialAdManager adLoader) {
        this.prefs = prefs;
        this.adRequests = adRequests;
        this.adLoader = adLoader;
        // Default values for the remote config keys.
        this.defaults = MapsKt.mapOf(new Pair("gap_inter_openad", 5000),
                new Pair("open_ads_gap", 5000),
                new Pair("gap_inter_inter", 15000),
                new Pair("native_ad_preload_count", 3),
                new Pair("inter_splash_on_off", Boolean.TRUE),
                new Pair("banner_splash_on_off", Boolean.TRUE),
                new Pair("native_language_1_on_off", Boolean.TRUE),
                new Pair("native_language_2_on_off", Boolean.TRUE),
                new Pair("native_onboarding_1_on_off", Boolean.TRUE),
                new Pair("native_onboarding_1_click_on_off", Boolean.TRUE),
                new Pair("native_full_1_on_off", Boolean.TRUE),
                new Pair("native_full_2_on_off", Boolean.TRUE),
                new Pair("native_home_on_off", Boolean.TRUE),
                new Pair("banner_inapp_on_off", Boolean.TRUE),
                new Pair("native_inapp_on_off", Boolean.TRUE),
                new Pair("native_collap_inapp_on_off", Boolean.TRUE),
                new Pair("inter_inapp_on_off", Boolean.TRUE),
                new Pair("open_ads_on_off", Boolean.TRUE));
    }

    // After a fetch: copies the fetched switches into the prefs when the fetch succeeded, then
    // hands the ad unit ids and gap checks to the ad managers either way.
    public final void update(Task task, FirebaseRemoteConfig remoteConfig) {
        // Calls invokeSuspend directly, so all setup finishes on the caller's thread before update
        // returns; if the task has not completed, isSuccessful reports false and only the ad
        // wiring runs.
        new AdSetupCoroutine(task, this, remoteConfig, null, 0).invokeSuspend(Unit.INSTANCE);
    }
}
