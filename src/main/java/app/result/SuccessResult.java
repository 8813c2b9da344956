/*
 * Result marking finished work; prints SUCCESS.
 */
package app.result;

public final class SuccessResult extends q5.a_2 {
    @Override
    public String toString() {
        return "SUCCESS";
    }
}
