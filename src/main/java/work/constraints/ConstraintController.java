/*
 * Base for constraint controllers that follow one tracked state for the work specs needing a given
 * constraint. track collects the ids of matching specs, then either passes this controller to
 * tracker.b when none match or adds it to the tracker under the tracker's monitor. Subclasses
 * supply matchesConstraint and isUnsatisfied. notifyCallback uses isUnsatisfied to choose which
 * listener call receives the ids.
 */
package work.constraints;

import Y0.m_2;

import h1.i_2;

import java.util.ArrayList;

public abstract class ConstraintController {

    public final f1.d_2 tracker;
    /**
     * Rebuilt on every track call; it holds field a of each matching spec.
     */
    public final ArrayList matchingIds = new ArrayList<>();
    public e1.b_2 callback;
    /**
     * Last state copied from the tracker. It is null until one is copied, and notifyCallback
     * treats null as unsatisfied.
     */
    public Object value;

    public ConstraintController(f1.d_2 tracker) {
        this.tracker = tracker;
    }

    public abstract boolean matchesConstraint(i_2 workSpec);

    public abstract boolean isUnsatisfied(Object value);

    public final void track(Iterable workSpecs) {
        this.matchingIds.clear();
        for (i_2 workSpec : (Iterable<i_2>) workSpecs) {
            if (matchesConstraint(workSpec)) {
                this.matchingIds.add(workSpec.a);
            }
        }
        if (this.matchingIds.isEmpty()) {
            this.tracker.b(this);
        } else {
            f1.d_2 tracker = this.tracker;
            synchronized (tracker.c) {
                if (tracker.d.add(this)) {
                    // Only the first controller added makes the tracker read its initial state
                    // into e, log it and call d(); later controllers reuse the stored e.
                    if (tracker.d.size() == 1) {
                        tracker.e = tracker.a();
                        m_2.g().d(f1.d_2.f, String.format("%s: initial state = %s", tracker.getClass().getSimpleName(), tracker.e));
                        tracker.d();
                    }
                    this.value = tracker.e;
                    notifyCallback(this.callback, this.value);
                }
            }
        }
        notifyCallback(this.callback, this.value);
    }

    // Reports the matching ids either as met or as unmet, depending on the current value.
    public final void notifyCallback(e1.b_2 callback, Object value) {
        // With no ids or no callback there is nothing to report.
        if (this.matchingIds.isEmpty() || callback == null) {
            return;
        }
        if (value == null || isUnsatisfied(value)) {
            d1.c_2 workTracker = (d1.c_2) callback;
            synchronized (workTracker.c) {
                d1.b_2 listener = workTracker.a;
                if (listener != null) {
                    listener.d(this.matchingIds);
                }
            }
            return;
        }
        d1.c_2 workTracker = (d1.c_2) callback;
        ArrayList arrayList = this.matchingIds;
        synchronized (workTracker.c) {
            ArrayList metIds = new ArrayList();
            for (Object obj : arrayList) {
                // An id is kept only if workTracker.a accepts it, so listener.f may receive fewer
                // ids than matched.
                if (workTracker.a((String) obj)) {
                    m_2.g().d(d1.c_2.d, "Constraints met for " + ((String) obj));
                    metIds.add(obj);
                }
            }
            d1.b_2 listener = workTracker.a;
            if (listener != null) {
                listener.f(metIds);
            }
        }
    }
}
