/*
 * Controller for work specs whose j.a equals 5, reading a d1.a_2 state. Before API 26 it logs and
 * checks only a; from API 26 both a and c must be true.
 */
package work.constraints;

import Y0.m_2;

import android.os.Build;

import h1.i_2;

public final class NetworkMeteredConstraintController extends ConstraintController {
    public static final String TAG = m_2.j("NetworkMeteredCtrlr");

    public NetworkMeteredConstraintController(f1.d_2 tracker) {
        super(tracker);
    }

    @Override
    public final boolean matchesConstraint(i_2 workSpec) {
        return workSpec.j.a == 5;
    }

    @Override
    public final boolean isUnsatisfied(Object object) {
        d1.a_2 networkState = (d1.a_2) object;
        if (Build.VERSION.SDK_INT < 26) {
            // Logged on every evaluation below API 26.
            m_2.g().d(NetworkMeteredConstraintController.TAG, "Metered network constraint is not supported before API 26, only checking for connected state.", new Throwable[0]);
            return networkState.a ^ true;
        }
        return !networkState.a || !networkState.c;
    }
}
