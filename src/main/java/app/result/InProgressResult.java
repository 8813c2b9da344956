/*
 * Result marking work still running; prints IN_PROGRESS.
 */
package app.result;

public final class InProgressResult extends q5.a_2 {
    @Override
    public String toString() {
        return "IN_PROGRESS";
    }
}
