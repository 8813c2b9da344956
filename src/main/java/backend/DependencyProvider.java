/*
 * A provider that builds a new object on each get, choosing by kind. Neither branch caches, so
 * repeated calls give distinct instances.
 */
package backend;

import app.network.AppHelper;
import app.network.ClockSource;

import android.content.Context;

import components.BackendComponents;

public final class DependencyProvider implements G3.b_2 {
    public final int kind;
    public final B7.a_2 first;
    public final B7.a_2 second;

    public DependencyProvider(B7.a_2 first, B7.a_2 second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object get() {
        int kind = this.kind;
        B7.a_2 secondProvider = this.second;
        B7.a_2 firstProvider = this.first;
        switch (kind) {
            case 0:
                // Both providers must be BackendFactoryProvider instances: the first must hold a
                // Context, and the second is resolved through its own get.
                return new BackendRegistry((Context) ((BackendFactoryProvider) firstProvider).value, (BackendComponents) ((BackendFactoryProvider) secondProvider).get());
            default:
                // The first provider is resolved here, but the second is passed on unresolved.
                return new L3.i_2(new AppHelper(), new ClockSource(), L3.SchedulingConfig.DEFAULT, (L3.k) firstProvider.get(), secondProvider);
        }
    }
}
