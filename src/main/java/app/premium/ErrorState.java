/*
 * A PurchaseState holding a code: the view model creates one for every callback index other than
 * 1, and instances compare equal by code.
 */
package app.premium;

public final class ErrorState extends PurchaseState {
    public final int code;


    public ErrorState(int code) {
        this.code = code;
    }

    public final boolean equals(Object other) {
        return this == other || other instanceof ErrorState && this.code == ((ErrorState)other).code;
    }

    public final int hashCode() {
        return Integer.hashCode(this.code);
    }

    public final String toString() {
        return "Error(code=" + this.code + ")";
    }
}
