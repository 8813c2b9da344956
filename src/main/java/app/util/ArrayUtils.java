package app.util;

public abstract class ArrayUtils {
    // Returns the index of key, or the bitwise complement of its insertion point.
    public static final int binarySearchInt(final int size, final int key, final int[] array) {
        // Only the first size entries are searched and must be sorted ascending. A size of 0
        // returns -1, and with duplicates any matching index may come back.
        int low = 0, high = size - 1;
        while (low <= high) {
            // The unsigned shift keeps mid correct even when low + high overflows int.
            final int mid = (low + high) >>> 1, num2 = array[mid];
            if (num2 < key) {
                low = mid + 1;
            }
            else {
                if (num2 <= key) return mid;
                high = mid - 1;
            }
        }
        // For example, key 5 in {1, 3, 7} ends with low 2, so this returns -3.
        return -low - 1;
    }

    // Returns the index of key, or the bitwise complement of its insertion point.
    public static final int binarySearchLong(final long[] array, final int size, final long key) {
        int low = 0, high = size - 1;
        while (low <= high) {
            final int mid = (low + high) >>> 1;
            final long num = array[mid];
            if (num < key) {
                low = mid + 1;
            }
            else {
                if (num <= key) return mid;
                high = mid - 1;
            }
        }
        return -low - 1;
    }

    public static final int[] EMPTY_INTS = new int[0];
    public static final long[] EMPTY_LONGS = new long[0];
    public static final Object[] EMPTY_OBJECTS = new Object[0];
}
