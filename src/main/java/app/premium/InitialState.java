/*
 * Single shared instance marking that the premium products have not been requested yet.
 */
package app.premium;

public final class InitialState extends RepositoryState {
    public static final InitialState INSTANCE = new InitialState();
}
