/*
 * Gives a list marked as mutable whose size comes from computeSize and whose remove(i) returns
 * getItem(i); subclasses supply both methods. The int constructor ignores its argument.
 */
package app.ui;

import kotlin.jvm.internal.markers.KMutableList;

import java.util.AbstractList;
import java.util.List;

public abstract class ListBase extends AbstractList implements List, KMutableList {
    public ListBase() {}

    @Override
    public final int size() {
        return computeSize();
    }

    @Override
    public final Object remove(int i) {
        return getItem(i);
    }

    public abstract int computeSize();

    public abstract Object getItem(int i);

    public ListBase(int i) {}
}
