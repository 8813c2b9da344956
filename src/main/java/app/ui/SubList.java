package app.ui;

import app.util.Numbers;

import com.google.android.gms.internal.measurement.B1_2;

import java.util.List;
import java.util.RandomAccess;

/**
 * Read-only window on maxEntries, starting at offset id with length source.
 */
public final class SubList extends ReadOnlyList implements RandomAccess {
    public final ReadOnlyList maxEntries;
    public final int id;
    public final int source;

    public SubList(ReadOnlyList list, int i, int i2) {
        super(0);
        this.maxEntries = list;
        this.id = i;
        B1_2.d(i, i2, list.getSize());
        this.source = i2 - i;
    }

    @Override
    public final Object get(int i) {
        int size = this.source;
        if (i < 0 || i >= size) {
            throw new IndexOutOfBoundsException(Numbers.formatPair(i, size, "index: ", ", size: "));
        }
        size = this.id;
        // Reads go through to the backing list, so its changes show here.
        return this.maxEntries.get(size + i);
    }

    @Override
    public final int getSize() {
        return this.source;
    }

    @Override
    public final List subList(int i, int i2) {
        B1_2.d(i, i2, this.source);
        int i3 = this.id;
        // Nested windows point at the same backing list with offsets added. subList(2, 5) of a
        // window at 10 covers 12 to 15.
        return new SubList(this.maxEntries, i + i3, i3 + i2);
    }
}
