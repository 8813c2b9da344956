/*
 * Wraps another e1_2 and passes each overridden call straight to it with the same arguments,
 * returning its result unchanged. No state is kept apart from the wrapped object, so behaviour,
 * threading and failures are all those of the delegate.
 */
package app.analytics;

import A5.e1_2;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public final class AnalyticsDelegate extends AnalyticsBase {
    /**
     * Set only in the constructor and never checked for null here, so a null delegate surfaces as
     * a NullPointerException on the first forwarded call, not at construction.
     */
    public final e1_2 delegate;

    public AnalyticsDelegate(e1_2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void W(Bundle bundle) {
        this.delegate.W(bundle);
    }

    @Override
    public final void X(String str, String str2, Bundle bundle) {
        this.delegate.X(str, str2, bundle);
    }

    @Override
    public final void c0(String str) {
        this.delegate.c0(str);
    }

    @Override
    public final int d0(String str) {
        // The count comes from the delegate as is, with no clamping or defaulting.
        return this.delegate.d0(str);
    }

    @Override
    public final void e0(String str) {
        this.delegate.e0(str);
    }

    @Override
    public final void f0(String str, String str2, Bundle bundle) {
        this.delegate.f0(str, str2, bundle);
    }

    @Override
    public final String g() {
        return this.delegate.g();
    }

    @Override
    public final List g0(String str, String str2) {
        return this.delegate.g0(str, str2);
    }

    @Override
    public final String h() {
        return this.delegate.h();
    }

    @Override
    public final Map h0(String str, String str2, boolean z) {
        return this.delegate.h0(str, str2, z);
    }

    @Override
    public final String i() {
        return this.delegate.i();
    }

    @Override
    public final long j() {
        return this.delegate.j();
    }

    @Override
    public final String l() {
        return this.delegate.l();
    }
}
