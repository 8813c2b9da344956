/*
 * Pairs a SharedPreferences instance with a raw Set of strings; the preferences must be non-null,
 * while the set is stored unchecked and may be null.
 */
package app.prefs;

import kotlin.jvm.internal.Intrinsics;

import android.content.SharedPreferences;

import java.util.Set;

public final class PrefsHolder {
    public final SharedPreferences prefs;
    public final Set strings;

    public PrefsHolder(SharedPreferences prefs, Set strings) {
        Intrinsics.checkNotNullParameter(prefs, "prefs");
        this.prefs = prefs;
        this.strings = strings;
    }
}
