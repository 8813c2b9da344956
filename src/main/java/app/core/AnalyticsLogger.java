package app.core;

import android.util.Log;

import com.dalravik.noisereduser.removenoise.manipulation.App;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class AnalyticsLogger {
    public static final FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
    /** Key/value pairs kept for the next failure report, which logs and clears them. */
    public static final HashMap<String, String> pendingKeys = new HashMap<>();
    public static int pendingCount;
    private static volatile FirebaseAnalytics analytics;
    private static final Object LOCK = new Object();

    /**
     * Sends the event's value string as its name. The FirebaseAnalytics instance is created once
     * under the lock and then reused.
     */
    public static void logEvent(AnalyticsEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        if (analytics == null) {
            synchronized (LOCK) {
                if (analytics == null) {
                    analytics = FirebaseAnalytics.getInstance(App.app);
                }
            }
        }
        analytics.logEvent(event.value, null);
    }

    public static void logEvent(String key, String value) {
        Intrinsics.checkNotNullParameter(key, "key");
        Log.d(AnalyticsLogger.class.getSimpleName(), "key " + key + " - value " + value);
        pendingKeys.put(key, value);
        pendingCount++;
    }
}
