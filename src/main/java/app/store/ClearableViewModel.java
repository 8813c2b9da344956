/*
 * Extends ViewModel with an entries container and overrides f(). The override throws what H0_2.h
 * returns when entries.A is positive, and otherwise nulls the slots and sets that count back to
 * zero.
 */
package app.store;

import androidx.lifecycle.ViewModel;

import com.google.android.gms.internal.play_billing.H0_2;

import n0.M;

public class ClearableViewModel extends ViewModel {
    public static final M instanceLock = new M(1);
    public final t.j entries = new t.j();

    @Override
    public final void f() {
        final t.j entries = this.entries;
        final int size = entries.A;
        if (size > 0) throw H0_2.h(entries.z[0]);
        final Object[] array = entries.z;
        for (int i = 0; i < size; ++i) {
            array[i] = null;
        }
        entries.A = 0;
    }
}
