/*
 * Implements e1_2 on top of a u0_2 service. Event writes go to the d1_2 handler taken from
 * service.K, screen timing goes to the z_2 tracker at service.L, and current-screen names come
 * from the p1_2 at service.J. The two property queries are blocking. Each first refuses to run on
 * the scheduler's own thread or when f_2.b() holds, then hands a task to the worker with a limit
 * of 5000 and reads the answer back through an AtomicReference. A null answer is logged as a
 * timeout and yields an empty result.
 */
package app.analytics;

import A5.C0_2;
import A5.E0_2;
import A5.S0_2;
import A5.X_2;
import A5.Z1_2;
import A5.c2_2;
import A5.d1_2;
import A5.l1;
import A5.p1_2;
import A5.s0_2;
import A5.u0_2;
import A5.z_2;

import U6.f_2;

import android.os.Bundle;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import l5.y_2;

import t.e_2;

public final class AppAnalytics extends AnalyticsBase {
    public final d1_2 eventHandler;
    public final u0_2 service;

    /**
     * y_2.h is applied to the service before anything is read from it. The handler is read once
     * from service.K and passed to u0_2.k before it is stored, so later calls reuse this one
     * instance.
     */
    public AppAnalytics(u0_2 service) {
        y_2.h(service);
        this.service = service;
        d1_2 handler = service.K;
        u0_2.k(handler);
        this.eventHandler = handler;
    }

    @Override
    public final void W(Bundle bundle) {
        d1_2 handler = this.eventHandler;
        ((u0_2) handler.z).I.getClass();
        // Events are stamped with wall-clock time, unlike c0 and e0, which use the monotonic
        // elapsedRealtime.
        handler.Y(bundle, System.currentTimeMillis());
    }

    @Override
    public final void X(String str, String str2, Bundle bundle) {
        d1_2 handler = this.eventHandler;
        ((u0_2) handler.z).I.getClass();
        handler.Q(str, str2, bundle, true, true, System.currentTimeMillis());
    }

    @Override
    public final void c0(String str) {
        u0_2 service = this.service;
        z_2 tracker = service.L;
        u0_2.i(tracker);
        service.I.getClass();
        // elapsedRealtime keeps counting in deep sleep and ignores wall-clock changes, so
        // durations measured between c0 and e0 stay consistent.
        tracker.M(SystemClock.elapsedRealtime(), str);
    }

    @Override
    public final int d0(String str) {
        E0_2 handler = this.eventHandler;
        handler.getClass();
        y_2.e(str);
        ((u0_2) handler.z).getClass();
        // str goes through y_2.e, but the value returned is the constant 25 whatever str is.
        return 25;
    }

    @Override
    public final void e0(String str) {
        u0_2 service = this.service;
        z_2 tracker = service.L;
        u0_2.i(tracker);
        service.I.getClass();
        tracker.N(SystemClock.elapsedRealtime(), str);
    }

    @Override
    public final void f0(String str, String str2, Bundle bundle) {
        // Reads service.K afresh and passes it through u0_2.k again instead of using the cached
        // eventHandler. Both come from the same field.
        d1_2 handler = this.service.K;
        u0_2.k(handler);
        handler.Z(str, str2, bundle);
    }

    @Override
    public final String g() {
        p1_2 screens = ((u0_2) this.eventHandler.z).J;
        u0_2.k(screens);
        l1 current = screens.B;
        // Returns the current screen's a field, or null when no l1 is held in screens.B.
        if (current != null) {
            return current.a;
        }
        return null;
    }

    @Override
    public final List g0(String str, String str2) {
        d1_2 handler = this.eventHandler;
        u0_2 service = (u0_2) handler.z;
        s0_2 scheduler = service.E;
        X_2 logger = service.D;
        u0_2.l(scheduler);
        // The worker-thread check runs before the f_2.b() check. Each rejection logs and returns a
        // new empty list without queuing any work.
        if (scheduler.R()) {
            u0_2.l(logger);
            logger.E.e("Cannot get conditional user properties from analytics worker thread");
            return new ArrayList(0);
        }
        if (f_2.b()) {
            u0_2.l(logger);
            logger.E.e("Cannot get conditional user properties from main thread");
            return new ArrayList(0);
        }
        AtomicReference atomicReference = new AtomicReference();
        s0_2 worker = service.E;
        u0_2.l(worker);
        // V receives the reference, a limit of 5000, a label and a C0_2 task built from the
        // handler, the reference and both query strings. Only the reference's value is read
        // afterwards.
        worker.V(atomicReference, 5000L, "get conditional user properties", new C0_2(handler, atomicReference, str, str2));
        List list = (List) atomicReference.get();
        // A null value after V returns is treated as a timeout, so the caller gets an empty list
        // and never null.
        if (list == null) {
            u0_2.l(logger);
            logger.E.f(null, "Timed out waiting for get conditional user properties");
            return new ArrayList();
        }
        // A non-null result is passed through c2_2.z0 rather than returned directly.
        return c2_2.z0(list);
    }

    @Override
    public final String h() {
        // Reads handler.F directly, with none of the thread checks or waiting used by the property
        // queries.
        return (String) this.eventHandler.F.get();
    }

    @Override
    public final Map h0(String str, String str2, boolean includeInternal) {
        d1_2 handler = this.eventHandler;
        u0_2 service = (u0_2) handler.z;
        s0_2 scheduler = service.E;
        X_2 logger = service.D;
        u0_2.l(scheduler);
        if (scheduler.R()) {
            u0_2.l(logger);
            logger.E.e("Cannot get user properties from analytics worker thread");
            // Collections.emptyMap is immutable, so callers must not add to what an early exit
            // returns.
            return Collections.emptyMap();
        }
        if (f_2.b()) {
            u0_2.l(logger);
            logger.E.e("Cannot get user properties from main thread");
            return Collections.emptyMap();
        }
        AtomicReference atomicReference = new AtomicReference();
        s0_2 worker = service.E;
        u0_2.l(worker);
        worker.V(atomicReference, 5000L, "get user properties", new S0_2(handler, atomicReference, str, str2, includeInternal));
        List list = (List) atomicReference.get();
        if (list == null) {
            u0_2.l(logger);
            logger.E.f(Boolean.valueOf(includeInternal), "Timed out waiting for handle get user properties, includeInternal");
            return Collections.emptyMap();
        }
        // Entries whose e() is null are skipped, so the map can hold fewer entries than the list.
        // For example, three properties with one null value give two entries keyed by their z
        // fields.
        e_2 result = new e_2(list.size());
        for (Z1_2 property : (List<Z1_2>) list) {
            Object value = property.e();
            if (value != null) {
                result.put(property.z, value);
            }
        }
        return result;
    }

    @Override
    public final String i() {
        p1_2 screens = ((u0_2) this.eventHandler.z).J;
        u0_2.k(screens);
        l1 current = screens.B;
        // The same lookup as g, but it returns the b field instead of a.
        if (current != null) {
            return current.b;
        }
        return null;
    }

    @Override
    public final long j() {
        c2_2 utils = this.service.G;
        u0_2.j(utils);
        // utils is passed to u0_2.j before G0 is read.
        return utils.G0();
    }

    @Override
    public final String l() {
        return this.eventHandler.a0();
    }
}
