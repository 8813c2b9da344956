/*
 * Presents a fixed range of another Kotlin list as its own list without copying, translating each
 * index by fromIndex.
 */
package app.ui;

import kotlin.collections.AbstractList;

import java.util.List;
import java.util.RandomAccess;

/**
 * Read-only window on list, starting at fromIndex with length length.
 */
public final class SubList extends AbstractList implements RandomAccess {
    public final AbstractList list;
    public final int fromIndex;
    public final int length;

    public SubList(AbstractList list, int fromIndex, int toIndex) {
        super();
        this.list = list;
        this.fromIndex = fromIndex;
        // Throws if the range is reversed or outside 0 to the list's size, so length is never
        // negative.
        AbstractList.Companion.checkRangeIndexes$kotlin_stdlib(fromIndex, toIndex, list.getSize());
        this.length = toIndex - fromIndex;
    }

    @Override
    public final Object get(int index) {
        int size = this.length;
        // Example: with fromIndex 2 and length 6, get(1) reads list.get(3) and get(6) throws.
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + size);
        }
        return this.list.get(this.fromIndex + index);
    }

    @Override
    public final int getSize() {
        return this.length;
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
        AbstractList.Companion.checkRangeIndexes$kotlin_stdlib(fromIndex, toIndex, this.length);
        // Builds the nested view on the base list shifted by this offset, so views never stack:
        // SubList(list, 2, 8).subList(1, 3) becomes SubList(list, 3, 5).
        int offset = this.fromIndex;
        return new SubList(this.list, fromIndex + offset, offset + toIndex);
    }
}
