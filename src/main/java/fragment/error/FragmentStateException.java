package fragment.error;

import n0.v_2;

/**
 * Adds no state of its own; the message passes through unchanged.
 */
public final class FragmentStateException extends FragmentException {
    public FragmentStateException(v_2 fragment, String message) {
        super(fragment, message);
    }
}
