/*
 * A provider whose get result depends on kind: any kind other than 0 returns the stored value
 * unchanged, while kind 0 builds a new BackendComponents on every call.
 */
package backend;

import app.network.AppHelper;
import app.network.ClockSource;

import android.content.Context;

import components.BackendComponents;

public final class BackendFactoryProvider implements G3.b_2 {
    public final int kind;
    public final Object value;

    public BackendFactoryProvider(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object get() {
        int kind = this.kind;
        Object value = this.value;
        switch (kind) {
            case 0:
                // Kind 0 needs value to be another BackendFactoryProvider wrapping a Context, or
                // this cast fails.
                Context context = (Context) ((BackendFactoryProvider) value).value;
                return new BackendComponents(context, new AppHelper(), new ClockSource(), 9);
            default:
                return value;
        }
    }
}
