/*
 * A Future whose execute method takes a task together with the Executor to run it on.
 */
package util.futures;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface ExecutingFuture extends Future {
    void execute(Runnable runnable, Executor executor);
}
