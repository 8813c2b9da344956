/*
 * Fans the three overridden h_2 methods a, b and c out in one of two modes fixed at construction
 * by kind. Kind 0 wraps a ProgressDialogHelper: a and c call its updateFragmentVisibility(false),
 * and b does nothing. Kind 1 owns an ArrayList of h_2 callbacks and forwards each call to them in
 * list order. The delegate field holds either the helper or the list, so its cast must always
 * match kind.
 */
package app.dialog;

import V0.h_2;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;

public final class CallbackDispatcher extends h_2 {
    /**
     * 0 selects helper mode and 1 selects list mode; kind decides how delegate is cast in a, b and
     * c.
     */
    public final int kind;
    public final Object delegate;

    /**
     * List mode starts with an empty list of initial capacity 3. Every element must be an h_2,
     * since dispatch casts each one.
     */
    public CallbackDispatcher() {
        this.kind = 1;
        this.delegate = new ArrayList(3);
    }

    /**
     * Helper mode; delegate must be non-null here, because a and c call it without a check.
     */
    public CallbackDispatcher(ProgressDialogHelper progressDialogHelper) {
        this.kind = 0;
        this.delegate = progressDialogHelper;
    }

    @Override
    public final void a(int value) {
        int kind = this.kind;
        Object delegate = this.delegate;
        switch (kind) {
            case 0:
                ((ProgressDialogHelper) delegate).updateFragmentVisibility(false);
                return;
            default:
                try {
                    ArrayList callbacks = (ArrayList) delegate;
                    // The size is read once before the loop, so a callback appended during this
                    // pass is not called in it.
                    int size = callbacks.size();
                    for (int index = 0; index < size; index++) {
                        Object callback = callbacks.get(index);
                        ((h_2) callback).a(value);
                    }
                    return;
                } catch (ConcurrentModificationException e) {
                    // A ConcurrentModificationException raised while dispatching is rethrown as
                    // IllegalStateException, with the original kept as its cause.
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                }
        }
    }

    @Override
    public void b(int position, float offset, int offsetPixels) {
        int kind = this.kind;
        Object delegate = this.delegate;
        switch (kind) {
            case 0:
                // Helper mode ignores b entirely.
                return;
            default:
                try {
                    ArrayList callbacks = (ArrayList) delegate;
                    int size = callbacks.size();
                    for (int index = 0; index < size; index++) {
                        ((h_2) callbacks.get(index)).b(position, offset, offsetPixels);
                    }
                    return;
                } catch (ConcurrentModificationException e) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                }
        }
    }

    @Override
    public final void c(int value) {
        int kind = this.kind;
        Object delegate = this.delegate;
        switch (kind) {
            case 0:
                ((ProgressDialogHelper) delegate).updateFragmentVisibility(false);
                return;
            default:
                try {
                    ArrayList callbacks = (ArrayList) delegate;
                    int size = callbacks.size();
                    for (int index = 0; index < size; index++) {
                        Object callback = callbacks.get(index);
                        ((h_2) callback).c(value);
                    }
                    return;
                } catch (ConcurrentModificationException e) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                }
        }
    }
}
