package app.nativead2;

/**
 * Load state of one native ad position: nothing requested, a request running, or an ad ready.
 */
public enum LifecycleOwnerState {
    IDLE,
    LOADING,
    RESUMED
}
