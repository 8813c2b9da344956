/*
 * Key with final fields holding a list, a char code, a weight and two strings; only code, tag and
 * label feed its hash.
 */
package app.model;

import java.util.ArrayList;

public final class TrackKey {
    public final ArrayList items;
    public final char code;
    public final double weight;
    public final String label;
    public final String tag;

    public TrackKey(ArrayList items, char code, double weight, String label, String tag) {
        this.items = items;
        this.code = code;
        this.weight = weight;
        this.label = label;
        this.tag = tag;
    }

    /**
     * Example: code 'A' (65), first "a" (97) and second "b" (98) give (2015 + 97) * 31 + 98 =
     * 65570; a null string throws.
     */
    public static int combineHash(char code, String first, String second) {
        return second.hashCode() + (code * 31 + first.hashCode()) * 31;
    }

    @Override
    public final int hashCode() {
        return combineHash(this.code, this.tag, this.label);
    }
}
