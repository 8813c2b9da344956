package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one preferences file: the screens' flags, the remote ad switches and gaps, the chosen
 * language and the premium flag that billing writes.
 */
public final class AdPreferences {
    public static final String KEY_PREMIUM = "is_premium";

    public final SharedPreferences sharedPref;

    public AdPreferences(Context context) {
        this.sharedPref = context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
    }

    public final boolean isPremium() {
        return sharedPref.getBoolean(KEY_PREMIUM, false);
    }

    public final void setPremium(boolean premium) {
        sharedPref.edit().putBoolean(KEY_PREMIUM, premium).apply();
    }

    public final boolean isAdFree() {
        return isPremium();
    }

    public final boolean isActive() {
        return isPremium();
    }

    public final boolean isAdAllowed() {
        return !isPremium();
    }
}
