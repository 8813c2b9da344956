/*
 * Walks views depth first, returning each view before anything reached through it. When the
 * returned view is a ViewGroup, an ArrayIterator built over that group becomes current and the old
 * iterator is pushed on stack. Iterators that have run out are popped back off. Because of this,
 * hasNext only has to ask current. Removal is not supported.
 */
package R;

import android.view.View;
import android.view.ViewGroup;

import app.ui.ArrayIterator;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ViewTreeIterator implements Iterator, KMappedMarker {
    /**
     * Paused iterators of outer levels, with the most recent last; next pushes onto it and pops
     * from it.
     */
    public final ArrayList stack = new ArrayList();
    /**
     * Iterator of the level being read; it starts as the root iterator and is swapped as the walk
     * goes down and back up.
     */
    public Iterator current;

    public ViewTreeIterator(final ArrayIterator root) {
        this.current = root;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.current.hasNext();
    }

    @Override // java.util.Iterator
    public final Object next() {
        View view = (View) this.current.next();
        Iterator arrayIterator = null;
        ViewGroup viewGroup = view instanceof ViewGroup ? (ViewGroup) view : null;
        if (viewGroup != null) {
            arrayIterator = new ArrayIterator(2, viewGroup);
        }
        ArrayList arrayList = this.stack;
        // Descend into a non-empty group; otherwise climb back to the nearest parent with children left.
        if (arrayIterator != null && arrayIterator.hasNext()) {
            arrayList.add(this.current);
            this.current = arrayIterator;
        } else {
            // Pops until current has items or the stack is empty, so a run of groups that all end
            // together unwinds in one call; after the last view both guards stop the loop and
            // hasNext turns false.
            while (!this.current.hasNext() && !arrayList.isEmpty()) {
                this.current = (Iterator) CollectionsKt.last(arrayList);
                if (arrayList.isEmpty()) {
                    throw new NoSuchElementException("List is empty.");
                }
                arrayList.remove(CollectionsKt.getLastIndex(arrayList));
            }
        }
        return view;
    }

    @Override // java.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
