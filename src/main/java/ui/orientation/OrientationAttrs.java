/*
 * Holds a fixed array of sixteen consecutive int ids as a shared constant.
 */
package ui.orientation;

public abstract class OrientationAttrs {
    public static final int[] attrs = {2130968981, 2130968982, 2130968983, 2130968984, 2130968985, 2130968986, 2130968987, 2130968988, 2130968989, 2130968990, 2130968991, 2130968992, 2130968993, 2130968994, 2130968995, 2130968996};
}
