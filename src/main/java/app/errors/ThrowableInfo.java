/*
 * Turns a Throwable into a plain snapshot of its class name, message, stack frames, cause and
 * suppressed throwables, converting nested throwables recursively. One set shared by all recursive
 * calls records each throwable visited, and any throwable already in it is skipped.
 */
package app.errors;

import trace.StackFrameInfo;

import java.util.LinkedList;
import java.util.Set;

public final class ThrowableInfo {
    public final ThrowableInfo cause;
    public final String className;
    public final String message;
    public final StackFrameInfo[] stackTrace;
    public final ThrowableInfo[] suppressed;

    public ThrowableInfo(Throwable e, Set dejaVu) {
        // Marking e before recursing means a cause chain that loops back to e stops here with a
        // null cause.
        dejaVu.add(e);

        message = e.getMessage();

        if (e.getCause() != null && !dejaVu.contains(e.getCause())) {
            cause = new ThrowableInfo(e.getCause(), dejaVu);
        } else {
            cause = null;
        }

        className = e.getClass().getName();

        Throwable[] t = e.getSuppressed();
        LinkedList list = new LinkedList();
        for (Throwable value : t) {
            if (!dejaVu.contains(value)) {
                list.add(new ThrowableInfo(value, dejaVu));
            }
        }
        suppressed = (ThrowableInfo[]) list.toArray(new ThrowableInfo[0]);

        StackTraceElement[] u = e.getStackTrace();
        stackTrace = new StackFrameInfo[u.length];
        for (int i = 0, len = u.length; i < len; i++) {
            this.stackTrace[i] = new StackFrameInfo(u[i]);
        }
    }
}
