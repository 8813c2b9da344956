/*
 * Holds a list of entries capped by maxEntries, used in two ways. replaceAll and snapshot swap and
 * copy the whole list under the instance lock. push, pop, resolveIndex and elementAt treat
 * maxEntries as a running count of stacked items and as the bound for index checks. Offsets, steps
 * and bounds in the stack methods are derived from constant tables through Numbers.mix. Exceptions
 * raised inside push, pop and resolveIndex are rethrown unchanged through throwUnchecked.
 */
package app.registry;

import android.util.Log;

import app.util.Numbers;

import com.google.android.gms.internal.ads.i5_2;
import com.google.android.gms.internal.ads.j5_2;
import com.google.android.gms.internal.ads.r5_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class BoundedRolloutBuffer {
    public final ArrayList entries;
    /**
     * Serves as the cap in replaceAll and as the stack depth for push and pop: push raises it by
     * one and pop moves it by the derived step.
     */
    public int maxEntries;

    /**
     * Argument 1 gives a cap of 0, so replaceAll then keeps nothing; any other value gives a cap
     * of 128.
     */
    public BoundedRolloutBuffer(int i) {
        switch (i) {
            case 1:
                entries = new ArrayList<>();
                maxEntries = 0;
                return;
            default:
                entries = new ArrayList<>();
                maxEntries = 128;
                return;
        }
    }

    public synchronized List snapshot() {
        // Copies under the lock, so the returned read-only list does not change when entries is
        // later replaced.
        return Collections.unmodifiableList(new ArrayList<>(entries));
    }

    public synchronized boolean replaceAll(List list) {
        // Clearing first means every call discards the previous contents, even when the new list
        // is trimmed.
        entries.clear();
        if (list.size() > maxEntries) {
            Log.w("FirebaseCrashlytics", "Ignored 0 entries when adding rollout assignments. Maximum allowable: " + maxEntries,
                    null);
            // Keeps only the first maxEntries items: with a cap of 128, a 130-item list stores
            // items 0 to 127. subList is a view, but addAll copies its elements into entries.
            List trimmed = list.subList(0, maxEntries);
            return entries.addAll(trimmed);
        }
        return entries.addAll(list);
    }

    /**
     * Maps l onto a slot in [0, maxEntries). A non-negative l is counted back from maxEntries plus
     * a derived offset. A negative l uses its magnitude plus a second derived offset. Any result
     * outside the range throws i5_2.
     */
    public int resolveIndex(long l) {
        try {
            // Key table from which the fixed index offsets are derived.
            int[] keys = {2001100545, 2130723407, 140753313, -149863858, -2003236720, 202391198, 23353437, 1141616124,
                    84353895};
            int k0 = keys[0];
            int k1 = keys[1];
            int k2 = keys[2];
            int k3 = keys[3];
            int k4 = keys[4];
            int k5 = keys[5];
            int k6 = keys[6];
            int k7 = keys[7];
            int mixed = Numbers.mix(k1 & ~k0 | k2, k0 & k3 | k4, k5, k6);
            int remainder = k7 % 84353895;
            long[] longKeys = {269441500L, 1994078854L, 158128940L, -158130045L, -1992289935L, 556430036L, 8936987L,
                    2147469841L, 438792350L};
            long m0 = longKeys[0];
            long m1 = longKeys[1];
            long m2 = longKeys[2];
            long m3 = longKeys[3];
            long m4 = longKeys[4];
            long m5 = longKeys[5];
            long m6 = longKeys[6];
            long m7 = longKeys[7];
            long longMixed = (~m0 & m1 | m2) + (m0 & m3 | m4) - m5 + m6;
            long longRemainder = m7 % 438792350L;
            long index;
            if (l >= 0L) {
                index = maxEntries + (mixed ^ remainder) - l;
            } else {
                index = (longMixed ^ longRemainder) + -l;
            }
            if (index < 0L || index >= maxEntries) {
                throw new i5_2();
            }
            // The range check above makes the narrowing cast lossless.
            return (int) index;
        } catch (Throwable t) {
            throw throwUnchecked(t);
        }
    }

    /**
     * Pushes item at position maxEntries and then grows the count. It throws j5_2 when the count
     * has reached a bound derived from the table.
     */
    public void push(r5_2 item) {
        try {
            // Key table from which the capacity bound is derived.
            int[] keys = {524133589, 740889625, 408955079, 621796408, 24562149, 1207357565, 297783268, 1066077375,
                    937558955};
            int k0 = keys[0];
            int k1 = keys[1];
            int k2 = keys[2];
            int k3 = keys[3];
            int k4 = keys[4];
            int k5 = keys[5];
            int k6 = keys[6];
            int k7 = keys[7];
            int mixed = Numbers.mix(k1 & ~k0 | k2, k0 & k3 | k4, k5, k6);
            int remainder = k7 % 937558955;
            int size = this.maxEntries;
            if (size >= (remainder ^ mixed)) {
                throw new j5_2();
            }
            ArrayList entries = this.entries;
            // Slots past the count can remain after pop, which nulls them instead of removing
            // them. Such slots are reused with set; add is used only when the list is exactly
            // full.
            if (size == entries.size()) {
                entries.add(item);
            } else {
                entries.set(this.maxEntries, item);
            }
            this.maxEntries++;
        } catch (Throwable t) {
            throw throwUnchecked(t);
        }
    }

    /**
     * Reads the element at the count plus the derived step, clears that slot, then moves the count
     * by the same step. A count of zero or less throws i5_2 before any list access.
     */
    public r5_2 pop() {
        try {
            // Key table from which the step towards the top element is derived.
            int[] keys = {91119157, 1459677288, 586253619, -183145911, -1567288443, 919325394, 146725508, 787086305,
                    459541652};
            int k0 = keys[0];
            int k1 = keys[1];
            int k2 = keys[2];
            int k3 = keys[3];
            int k4 = keys[4];
            int k5 = keys[5];
            int k6 = keys[6];
            int k7 = keys[7];
            int mixed = Numbers.mix(k1 & ~k0 | k2, k0 & k3 | k4, k5, k6);
            int remainder = k7 % 459541652;
            int size = this.maxEntries;
            if (size <= 0) {
                throw new i5_2();
            }
            int step = remainder ^ mixed;
            ArrayList entries = this.entries;
            r5_2 item = (r5_2) entries.get(size + step);
            // Nulling instead of removing keeps the list length, which push relies on to choose
            // between set and add.
            entries.set(this.maxEntries + step, null);
            this.maxEntries += step;
            return item;
        } catch (Throwable t) {
            throw throwUnchecked(t);
        }
    }

    /**
     * Any index rejected by resolveIndex surfaces as i5_2 before the list is touched.
     */
    public r5_2 elementAt(long l) {
        return (r5_2) entries.get(resolveIndex(l));
    }

    /**
     * Rethrows any Throwable, checked or not, without wrapping. The cast to T is erased, so no
     * cast check happens. It never returns; the return type only lets callers write throw
     * throwUnchecked(t).
     */
    private static <T extends Throwable> RuntimeException throwUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
