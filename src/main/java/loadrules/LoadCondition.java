package loadrules;

import app.prefs.AdPreferences;

/**
 * Blocks ad loading for a user who no longer sees ads.
 */
public final class LoadCondition {
    public final AdPreferences sharedPref;

    public LoadCondition(AdPreferences sharedPref) {
        this.sharedPref = sharedPref;
    }

    public final boolean isBlocked() {
        return this.sharedPref.isAdFree();
    }
}
