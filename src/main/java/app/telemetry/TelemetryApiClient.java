/*
 * Submits telemetry records through an inherited call path. A descriptor named
 * "ClientTelemetry.API" is built once in the static block, and d wraps each record in a request
 * that it passes to c with code 2.
 */
package app.telemetry;

import D5.q_2;

import android.content.Context;

import androidx.lifecycle.a0_2;

import e3.d_2;

import i5.c_2;

import j5.b_2;
import j5.e_2;
import j5.f_2;

import l5.m_2;
import l5.n_2;

public final class TelemetryApiClient extends f_2 implements n_2 {
    public static final d_2 API;

    static {
        a0_2 apiKey = new a0_2(14);
        B5.b_2 apiBuilder = new B5.b_2(2);
        API = new d_2("ClientTelemetry.API", apiBuilder, apiKey);
    }

    public TelemetryApiClient(Context context, d_2 api, b_2 options, e_2 settings) {
        super(context, api, options, settings);
    }

    // Submits the telemetry data as an API call.
    public final q_2 d(m_2 data) {
        K5.d_2 builder = new K5.d_2(2);
        builder.b = 0;
        builder.e = new c_2[]{v5.b_2.a};
        builder.c = false;
        builder.d = new b7.c_2(data);
        // The request is rebuilt from the builder's feature array, flag and number, so all four
        // builder fields must be set before this line.
        return c(2, new K5.d_2(builder, (c_2[]) builder.e, builder.c, builder.b));
    }
}
