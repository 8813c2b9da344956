package app.core;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.internal.measurement.e0_2;
import com.google.android.gms.internal.measurement.k0_2;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class AnalyticsLogger {
    /**
     * Sends the event's value string as its name. The FirebaseAnalytics instance is created once
     * under the r6.a_2.b lock and then reused.
     */
    public static void logEvent(AnalyticsEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // Lazily create the shared FirebaseAnalytics instance
        if (r6.a_2.a == null) {
            synchronized (r6.a_2.b) {
                if (r6.a_2.a == null) {
                    o6.f_2 firebaseApp = o6.f_2.b();
                    firebaseApp.a();
                    r6.a_2.a = FirebaseAnalytics.getInstance(firebaseApp.a);
                }
            }
        }
        FirebaseAnalytics analytics = r6.a_2.a;
        Intrinsics.checkNotNull(analytics);
        String name = event.value;
        k0_2 client = analytics.a;
        client.c(new e0_2(client, null, name, null, false));
    }
}
