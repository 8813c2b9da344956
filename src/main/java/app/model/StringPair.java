/*
 * Mutable pair of strings tagged with a fixed kind. Kind 0 compares, hashes and prints by content,
 * as Pair{first second}, and every other kind falls back to Object identity. The two-string
 * constructor always sets kind 2, and the int constructor leaves both strings null.
 */
package app.model;

public final class StringPair {
    public String first;
    public final int kind;
    public String second;

    public StringPair(String first, String second) {
        this.kind = 2;
        this.first = first;
        this.second = second;
    }

    public StringPair(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean equals(Object obj) {
        switch (this.kind) {
            case 0:
                return (obj instanceof StringPair other) && java.util.Objects.equals(other.first, this.first)
                        && java.util.Objects.equals(other.second, this.second);
            default:
                return super.equals(obj);
        }
    }

    @Override
    public int hashCode() {
        // Example: first "a" (hash 97) and second "b" (hash 98) give 97 ^ 98 = 3; equal strings
        // cancel to 0, and null counts as 0. Changing first or second changes this hash.
        switch (this.kind) {
            case 0:
                String firstValue = this.first;
                int hashCode = firstValue == null ? 0 : firstValue.hashCode();
                String secondValue = this.second;
                return hashCode ^ (secondValue != null ? secondValue.hashCode() : 0);
            default:
                return super.hashCode();
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 0:
                StringBuilder sb = new StringBuilder("Pair{");
                sb.append(this.first);
                sb.append(" ");
                sb.append(this.second);
                sb.append("}");
                return sb.toString();
            default:
                return super.toString();
        }
    }
}
