package app.prefs;

import P7.i_2;

import android.content.SharedPreferences;

import java.util.Set;

public final class PrefsHolder {
    public final SharedPreferences prefs;
    public final Set strings;

    public PrefsHolder(SharedPreferences prefs, Set strings) {
        // Only prefs is checked for null; strings may be null.
        i_2.f(prefs, "prefs");
        this.prefs = prefs;
        this.strings = strings;
    }
}
