/*
 * Shared single instances of the in-progress and success results.
 */
package app.result;

public interface ResultConstants {
    public static final InProgressResult inProgress = new InProgressResult();
    public static final SuccessResult success = new SuccessResult();
}
