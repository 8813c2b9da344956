/*
 * Finds Throwable's public addSuppressed(Throwable) method once, when the class is initialized,
 * and keeps it in addSuppressedMethod. The field stays null if no such method is found.
 */
package app.suppression;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Method;

public abstract class AddSuppressedLookup {
    public static final Method addSuppressedMethod;

    static {
        Method[] methods = Throwable.class.getMethods();
        Intrinsics.checkNotNull(methods);

        Method method = null;
        // Only a one-parameter overload whose parameter is exactly Throwable matches, and the
        // first match ends the scan.
        for (Method m : methods) {
            if (Intrinsics.areEqual(m.getName(), "addSuppressed") &&
                    m.getParameterTypes().length == 1 &&
                    Intrinsics.areEqual(m.getParameterTypes()[0], Throwable.class)) {
                method = m;
                break;
            }
        }
        addSuppressedMethod = method;

        // The getSuppressed lookup result is not stored.
        for (Method m : methods) {
            if (Intrinsics.areEqual(m.getName(), "getSuppressed")) {
                break;
            }
        }
    }
}
