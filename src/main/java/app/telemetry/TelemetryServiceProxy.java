/*
 * Wraps a telemetry binder, passing the binder, descriptor and code to the superclass unchanged.
 */
package app.telemetry;

import android.os.IBinder;

import com.google.android.gms.internal.ads.p7_2;

public final class TelemetryServiceProxy extends p7_2 {
    public TelemetryServiceProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
