package util;

/**
 * One step of a data class's hashCode: adds the field's hash to the running value, then
 * multiplies by the prime.
 */
public final class HashCodes {
    private HashCodes() {
    }

    public static int accumulate(Object field, int hash, int prime) {
        return (hash + field.hashCode()) * prime;
    }
}
