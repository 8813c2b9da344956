/*
 * Controller for work specs whose j.a equals 4. The tracked d1.a_2 state counts as unsatisfied
 * unless both its a and d fields are true.
 */
package work.constraints;

import Y0.m_2;

import h1.i_2;

public final class NetworkNotRoamingConstraintController extends ConstraintController {
    static {
        m_2.j("NetworkNotRoamingCtrlr");
    }

    public NetworkNotRoamingConstraintController(f1.d_2 tracker) {
        super(tracker);
    }

    @Override
    public final boolean matchesConstraint(i_2 workSpec) {
        return workSpec.j.a == 4;
    }

    @Override
    public final boolean isUnsatisfied(Object object) {
        d1.a_2 networkState = (d1.a_2) object;
        return !networkState.a || !networkState.d;
    }
}
