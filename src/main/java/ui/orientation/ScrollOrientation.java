/*
 * Four scroll directions, each carrying a fixed number from 1 to 4 in declaration order.
 */
package ui.orientation;

public enum ScrollOrientation {
    LEFT_TO_RIGHT(1),
    RIGHT_TO_LEFT(2),
    TOP_TO_BOTTOM(3),
    BOTTOM_TO_END(4);

    public final int value;

    ScrollOrientation(int value) {
        this.value = value;
    }
}
