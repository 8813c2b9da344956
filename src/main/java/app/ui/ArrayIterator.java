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
 * ViewGroup's children. maxEntries is the next position.
 */
public class ArrayIterator implements Iterator, KMappedMarker {
    public final int kind;
    public int maxEntries;
    public final Object id;

    public ArrayIterator(int i, Object obj) {
        this.kind = i;
        this.id = obj;
    }

    public ArrayIterator(Object[] objArr) {
        this.kind = 1;
        Intrinsics.checkNotNullParameter(objArr, "array");
        this.id = objArr;
    }

    @Override
    public final boolean hasNext() {
        switch (this.kind) {
            case 0:
                return this.maxEntries < ((AbstractList) this.id).getSize();
            case 1:
                return this.maxEntries < ((Object[]) this.id).length;
            default:
                return this.maxEntries < ((ViewGroup) this.id).getChildCount();
        }
    }

    @Override
    public final Object next() {
        switch (this.kind) {
            case 0:
                if (hasNext()) {
                    AbstractList list = (AbstractList) this.id;
                    int i = this.maxEntries;
                    this.maxEntries = i + 1;
                    return list.get(i);
                }
                throw new NoSuchElementException();
            case 1:
                try {
                    return ((Object[]) this.id)[this.maxEntries++];
                } catch (ArrayIndexOutOfBoundsException e) {
                    // Stepping back undoes the increment, so the cursor stays at the length and
                    // hasNext stays false.
                    this.maxEntries--;
                    throw new NoSuchElementException(e.getMessage());
                }
            default:
                // The cursor advances even when no child exists at that index and the call throws.
                View childAt = ((ViewGroup) this.id).getChildAt(this.maxEntries);
                this.maxEntries++;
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
                ViewGroup viewGroup = (ViewGroup) this.id;
                // Removes the child last returned by next. Stepping the cursor back keeps the next
                // child, now shifted down, from being skipped.
                int i = this.maxEntries - 1;
                this.maxEntries = i;
                viewGroup.removeViewAt(i);
                return;
        }
    }
}
