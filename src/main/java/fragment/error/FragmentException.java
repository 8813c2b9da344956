package fragment.error;

import P7.i_2;

import n0.v_2;

/**
 * Every fragment error carries the fragment it concerns, and that fragment cannot be null.
 */
public abstract class FragmentException extends RuntimeException {
    public final v_2 fragment;

    public FragmentException(v_2 fragment, String message) {
        super(message);
        i_2.f(fragment, "fragment");
        this.fragment = fragment;
    }
}
