package app.ads;

import base.ConfigEntry;

import app.ui.ConfigMapFactory;

import app.prefs.AdPreferences;

import ads.AdLoader;

import app.ads2.InterstitialAdManager;

public final class AdConfigDefaults {
    public final AdPreferences prefs;
    public final AdLoader adRequests;
    public final InterstitialAdManager adLoader;
    public final Object defaults;

    public AdConfigDefaults(AdPreferences prefs, AdLoader adRequests, InterstitialAdManager adLoader) {
        this.prefs = prefs;
        this.adRequests = adRequests;
        this.adLoader = adLoader;
        // Default values for the remote config keys.
        this.defaults = ConfigMapFactory.build(new ConfigEntry("gap_inter_openad", 5000),
                new ConfigEntry("open_ads_gap", 5000),
                new ConfigEntry("gap_inter_inter", 15000),
                new ConfigEntry("native_ad_preload_count", 3),
                new ConfigEntry("inter_splash_on_off", Boolean.TRUE),
                new ConfigEntry("banner_splash_on_off", Boolean.TRUE),
                new ConfigEntry("native_language_1_on_off", Boolean.TRUE),
                new ConfigEntry("native_language_2_on_off", Boolean.TRUE),
                new ConfigEntry("native_onboarding_1_on_off", Boolean.TRUE),
                new ConfigEntry("native_onboarding_1_click_on_off", Boolean.TRUE),
                new ConfigEntry("native_full_1_on_off", Boolean.TRUE),
                new ConfigEntry("native_full_2_on_off", Boolean.TRUE),
                new ConfigEntry("native_home_on_off", Boolean.TRUE),
                new ConfigEntry("banner_inapp_on_off", Boolean.TRUE),
                new ConfigEntry("native_inapp_on_off", Boolean.TRUE),
                new ConfigEntry("native_collap_inapp_on_off", Boolean.TRUE),
                new ConfigEntry("inter_inapp_on_off", Boolean.TRUE),
                new ConfigEntry("open_ads_on_off", Boolean.TRUE));
    }
}
