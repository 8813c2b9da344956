/*
 * Deletes a named SharedPreferences store through the Context and returns the platform's boolean
 * result; both arguments are null-checked first and a null throws.
 */
package app.prefs;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

public abstract class SharedPrefsHelper {
    public static final boolean deletePreferences(Context context, String prefsName) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(prefsName, "name");
        return context.deleteSharedPreferences(prefsName);
    }
}
