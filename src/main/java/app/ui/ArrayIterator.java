/*
 * Gives one Iterator over a Kotlin list, an object array or a ViewGroup's children. Every method
 * switches on kind, while index tracks the next position. Only the ViewGroup form supports remove,
 * which deletes the last returned child and steps index back so iteration continues with the
 * following child.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.AbstractList;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterates one of three sources by kind: 0 a Kotlin AbstractList, 1 an object array, otherwise a
 * ViewGroup's children. index is the next position.
 */
public class ArrayIterator implements Iterator, KMappedMarker {
    public final int kind;
    public int index;
    public final Object source;

    public ArrayIterator(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    /**
     * A null array is rejected by the Kotlin null check before it is stored.
     */
    public ArrayIterator(Object[] array) {
        this.kind = 1;
        Intrinsics.checkNotNullParameter(array, "array");
        this.source = array;
    }

    @Override
    public final boolean hasNext() {
        switch (this.kind) {
            case 0:
                return this.index < ((AbstractList) this.source).getSize();
            case 1:
                return this.index < ((Object[]) this.source).length;
            default:
                return this.index < ((ViewGroup) this.source).getChildCount();
        }
    }

    @Override
    public final Object next() {
        switch (this.kind) {
            case 0:
                // Bounds are checked first, so index does not move when there is no next element.
                if (hasNext()) {
                    AbstractList list = (AbstractList) this.source;
                    int i = this.index;
                    this.index = i + 1;
                    return list.get(i);
                }
                throw new NoSuchElementException();
            case 1:
                try {
                    // The increment happens before the array access fails, so the catch steps
                    // index back. With length 2 and index 2, index briefly becomes 3 and returns
                    // to 2.
                    return ((Object[]) this.source)[this.index++];
                } catch (ArrayIndexOutOfBoundsException e) {
                    this.index--;
                    throw new NoSuchElementException(e.getMessage());
                }
            default:
                // getChildAt returns null for a position past the last child, which is reported as
                // IndexOutOfBoundsException.
                View childAt = ((ViewGroup) this.source).getChildAt(this.index);
                this.index++;
                if (childAt != null) {
                    return childAt;
                }
                throw new IndexOutOfBoundsException();
        }
    }

    @Override
    public final void remove() {
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            case 1:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                ViewGroup viewGroup = (ViewGroup) this.source;
                // Must follow a next() call; at index 0 it would pass -1 to removeViewAt. Example:
                // after next() returned child 0, index is 1. remove sets it to 0 and removes child
                // 0, so the former child 1 is returned next.
                int i = this.index - 1;
                this.index = i;
                viewGroup.removeViewAt(i);
                return;
        }
    }
}
