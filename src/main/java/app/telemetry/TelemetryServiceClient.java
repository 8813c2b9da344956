/*
 * Connects to the client telemetry service and turns the binder it gets into a proxy. The
 * overrides supply the start action, the interface descriptor, a version number, the feature list
 * and a connection bundle built from the options. o wraps any binder that comes back so callers
 * get an interface object.
 */
package app.telemetry;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import i5.c_2;

import k5.k;

import l5.h_2;
import l5.o_2;

public final class TelemetryServiceClient extends h_2 {
    /**
     * Kept only so r can read its api name into the connection bundle.
     */
    public final o_2 options;

    public TelemetryServiceClient(Context context, Looper looper, P4.k settings, o_2 options, k callbacks, k failureListener) {
        super(context, looper, 270, settings, callbacks, failureListener);
        this.options = options;
    }

    @Override
    public final IInterface o(IBinder iBinder) {
        // A null binder yields null rather than a proxy.
        if (iBinder == null) {
            return null;
        }
        // A binder in the same process may already implement the interface, and reusing it avoids
        // wrapping it in a second proxy.
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
        if (queryLocalInterface instanceof TelemetryServiceProxy) {
            return (TelemetryServiceProxy) queryLocalInterface;
        }
        // Otherwise the binder is wrapped with the same descriptor string that u returns; the two
        // must stay identical.
        return new TelemetryServiceProxy(iBinder, "com.google.android.gms.common.internal.service.IClientTelemetryService", 3);
    }

    @Override
    public final String u() {
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override
    public final int j() {
        return 203400000;
    }

    @Override
    public final boolean w() {
        return true;
    }

    @Override
    public final c_2[] q() {
        return v5.b_2.b;
    }

    @Override
    public final Bundle r() {
        o_2 telemetryOptions = this.options;
        // Throws NullPointerException if options is null, before any bundle is built.
        telemetryOptions.getClass();
        Bundle bundle = new Bundle();
        String str = telemetryOptions.b;
        // With no api name the bundle stays empty instead of holding a null entry.
        if (str != null) {
            bundle.putString("api", str);
        }
        return bundle;
    }

    @Override
    public final String v() {
        return "com.google.android.gms.common.telemetry.service.START";
    }
}
