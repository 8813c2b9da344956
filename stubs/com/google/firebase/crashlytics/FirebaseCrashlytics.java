// Stand-in for Firebase Crashlytics (crash reporting to a server that cannot be reached here):
// it keeps the collection switch and logs recorded errors locally.
package com.google.firebase.crashlytics;

import android.util.Log;

public final class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private volatile boolean collectionEnabled;

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void setCrashlyticsCollectionEnabled(boolean enabled) {
        this.collectionEnabled = enabled;
    }

    public boolean isCrashlyticsCollectionEnabled() {
        return collectionEnabled;
    }

    public void recordException(Throwable throwable) {
        if (collectionEnabled) {
            Log.e("Crashlytics", "recorded", throwable);
        }
    }
}
