/*
 * Two swipe directions carrying the fixed numbers 1 and 2.
 */
package ui.orientation;

public enum SwipeDirection {
    TO_RIGHT(1),
    TO_LEFT(2);

    public final int value;

    SwipeDirection(int value) {
        this.value = value;
    }
}
