/*
 * A predicate whose behaviour is chosen by kind. Kinds 0 and 1 read two timestamps through an
 * AdConfigDefaults and compare the elapsed times with gap lengths stored in prefs. Any other kind
 * treats target as AdPreferences and returns the negation of isActive. The setup coroutine
 * installs kind 1 as the app-open show condition and kind 0 as the interstitial retry policy.
 */
package app.ads;

import app.prefs.AdPreferences;

public final class AdGapCheck {
    /**
     * Picks the branch and fixes target's type: AdConfigDefaults for 0 and 1, AdPreferences
     * otherwise; a mismatch fails with ClassCastException.
     */
    public final int kind;
    public final Object target;

    public AdGapCheck(final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }

    // True when enough time has passed since the last interstitial and the last open ad.
    public final boolean canShowAd() {
        switch (this.kind) {
            // Interstitial side: with gap_inter_inter at 15000 and the last load 16000 ms ago,
            // interReady is true, yet the result is still false if the open ad closed less than
            // gap_inter_openad ms ago.
            case 0:
                {
                    long currentTimeMillis = System.currentTimeMillis();
                    AdConfigDefaults adConfig = (AdConfigDefaults) this.target;
                    long sinceInterstitial = currentTimeMillis - adConfig.adRequests.lastLoadTime;
                    long sinceOpenAd = System.currentTimeMillis() - adConfig.adLoader.lastDismissedAt;
                    AdPreferences prefs = adConfig.prefs;
                    long interGap = prefs.sharedPref.getLong("gap_inter_inter", 15000L);
                    boolean interReady = sinceInterstitial >= interGap;
                    // Falls back to 7000 ms when the key was never written to prefs.
                    boolean openAdReady = sinceOpenAd >= prefs.sharedPref.getLong("gap_inter_openad", 7000L);
                    return interReady && openAdReady;
                }
            // App-open side: open_ads_gap limits repeats of the open ad, while the same
            // gap_inter_openad key spaces it from interstitials, so the cross gap is equal in both
            // directions.
            case 1:
                {
                    long currentTimeMillis = System.currentTimeMillis();
                    AdConfigDefaults adConfig = (AdConfigDefaults) this.target;
                    long sinceOpenAd = currentTimeMillis - adConfig.adLoader.lastDismissedAt;
                    long sinceInterstitial = System.currentTimeMillis() - adConfig.adRequests.lastLoadTime;
                    AdPreferences prefs = adConfig.prefs;
                    long openAdGap = prefs.sharedPref.getLong("open_ads_gap", 7000L);
                    boolean openAdReady = sinceOpenAd >= openAdGap;
                    boolean interReady = sinceInterstitial >= prefs.sharedPref.getLong("gap_inter_openad", 7000L);
                    return openAdReady && interReady;
                }
            default:
                // Ignores timing entirely.
                return !((AdPreferences) this.target).isActive();
        }
    }
}
