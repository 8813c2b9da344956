package app.ui;

import kotlin.collections.AbstractList;

import java.util.List;
import java.util.RandomAccess;

/**
 * Read-only window on maxEntries, starting at offset id with length source.
 */
public final class SubList extends AbstractList implements RandomAccess {
    public final AbstractList maxEntries;
    public final int id;
    public final int source;

    public SubList(AbstractList list, int i, int i2) {
        super();
        this.maxEntries = list;
        this.id = i;
        AbstractList.Companion.checkRangeIndexes$kotlin_stdlib(i, i2, list.getSize());
        this.source = i2 - i;
    }

    @Override
    public final Object get(int i) {
        int size = this.source;
        if (i < 0 || i >= size) {
            throw new IndexOutOfBoundsException("index: " + i + ", size: " + size);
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
        AbstractList.Companion.checkRangeIndexes$kotlin_stdlib(i, i2, this.source);
        int i3 = this.id;
        // Nested windows point at the same backing list with offsets added. subList(2, 5) of a
        // window at 10 covers 12 to 15.
        return new SubList(this.maxEntries, i + i3, i3 + i2);
    }
}
