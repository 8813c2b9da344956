package app.premium;

/**
 * State of the premium product list: InitialState, LoadingState, DataState or DataStateError.
 */
public abstract class RepositoryState {
}
