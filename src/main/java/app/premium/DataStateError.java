package app.premium;

/**
 * The plans' products could not be loaded; message says why.
 */
public final class DataStateError extends RepositoryState {
    public final String message;

    public DataStateError(String message) {
        this.message = message;
    }
}
