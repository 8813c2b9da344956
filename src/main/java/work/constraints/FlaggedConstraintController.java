/*
 * One controller class for several constraints. kind chooses which workSpec.j field decides a
 * match and how the tracked value is read. Kinds 0 and 1, and any kind above 3, take a boolean
 * where false means unsatisfied, while kinds 2 and 3 read a d1.a_2 value.
 */
package work.constraints;

import android.os.Build;

import h1.i_2;

public final class FlaggedConstraintController extends ConstraintController {
    public final int kind;

    public FlaggedConstraintController(f1.d_2 tracker, int kind) {
        super(tracker);
        this.kind = kind;
    }

    @Override
    public final boolean matchesConstraint(i_2 workSpec) {
        switch (kind) {
            case 0:
                return workSpec.j.b;
            case 1:
                return workSpec.j.d;
            case 2:
                return workSpec.j.a == 2;
            case 3:
                int state = workSpec.j.a;
                // Kind 3 also accepts state 6, but only on API 30 and later.
                return state == 3 || (Build.VERSION.SDK_INT >= 30 && state == 6);
            default:
                return workSpec.j.e;
        }
    }

    @Override
    public final boolean isUnsatisfied(Object value) {
        boolean z;
        switch (kind) {
            case 0:
                z = (boolean) value;
                break;
            case 1:
                z = (boolean) value;
                break;
            case 2:
                d1.a_2 networkState = (d1.a_2) value;
                // From API 26 both a and b must be true for the constraint to hold; on earlier
                // versions only a is checked.
                if (Build.VERSION.SDK_INT >= 26) {
                    if (networkState.a && networkState.b) {
                        return false;
                    }
                } else {
                    if (!networkState.a) {
                        return true;
                    }
                    return false;
                }
                return true;
            case 3:
                d1.a_2 connectivity = (d1.a_2) value;
                // Unsatisfied when a is false or c is true.
                return !connectivity.a || connectivity.c;
            default:
                z = (boolean) value;
        }
        // For the boolean kinds, true means satisfied, so the result is its negation.
        return z ^ true;
    }
}
