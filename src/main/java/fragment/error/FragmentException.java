package fragment.error;

import kotlin.jvm.internal.Intrinsics;

import n0.v_2;

/**
 * Every fragment error carries the fragment it concerns, and that fragment cannot be null.
 */
public abstract class FragmentException extends RuntimeException {
    public final v_2 fragment;

    public FragmentException(v_2 fragment, String message) {
        super(message);
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        this.fragment = fragment;
    }
}
