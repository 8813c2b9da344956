package app.prefs;

import P7.i_2;

import android.content.Context;

public abstract class SharedPrefsHelper {
    /**
     * Both arguments must be non-null; the platform's delete result is returned unchanged.
     */
    public static final boolean deletePreferences(Context context, String prefsName) {
        i_2.f(context, "context");
        i_2.f(prefsName, "name");
        return context.deleteSharedPreferences(prefsName);
    }
}
