package app.premium;

/**
 * State of the premium product list: InitialState, LoadingState or DataState.
 */
public abstract class RepositoryState {
}
