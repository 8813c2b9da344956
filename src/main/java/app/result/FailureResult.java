/*
 * Failure result carrying its throwable. toString gives "FAILURE (message)", or "FAILURE (null)"
 * when the message is null.
 */
package app.result;

public final class FailureResult extends q5.a_2 {
    public final Throwable cause;

    public FailureResult(Throwable cause) {
        this.cause = cause;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("FAILURE (");
        sb.append(this.cause.getMessage());
        sb.append(")");
        return sb.toString();
    }
}
