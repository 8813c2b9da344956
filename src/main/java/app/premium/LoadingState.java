/*
 * Single shared instance marking that a premium product query is in flight.
 */
package app.premium;

public final class LoadingState extends RepositoryState {
    public static final LoadingState INSTANCE = new LoadingState();
}
