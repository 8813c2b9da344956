/*
 * Blocks the caller until a task finishes or a short deadline passes, then reports how it ended. A
 * completion latch is counted down from a continuation that runs on a shared single-threaded
 * executor, so the wait works even on the main looper. Afterwards the task's own state, not the
 * latch result, decides between returning and throwing. The executor is built once in the static
 * block and gets a JVM shutdown hook.
 */
package app.network;

import tasks.TaskImpl;

import android.os.Looper;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicLong;

public abstract class TaskAwaiter {
    /**
     * Assigned only in the static block below; callers share this one executor.
     */
    public static final ExecutorService executor;
    public static void awaitEvenIfOnMainThread(TaskImpl task) throws InterruptedException, TimeoutException {
        CountDownLatch latch = new CountDownLatch(1);
        // Passes a wrapper of kind 0 that holds the latch as the continuation, so the continuation
        // runs on the shared executor and not on the waiting thread.
        task.continueWith(executor, new TaskWrapper(0, latch));
        // The deadline is 3 seconds on the main looper and 4 seconds elsewhere. The boolean that
        // await returns is ignored.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            latch.await(3, TimeUnit.SECONDS);
        } else {
            latch.await(4, TimeUnit.SECONDS);
        }

        // The checks run in order: success returns, cancellation throws CancellationException, a
        // completed failure is wrapped in IllegalStateException, and a task that is still running
        // after the wait is reported as a timeout.
        if (task.isSuccessful()) {
            task.getResult();
            return;
        } else if (task.canceled) {
            throw new CancellationException("Task is already canceled");
        } else if (task.isComplete()) {
            throw new IllegalStateException(task.getException());
        } else {
            throw new TimeoutException();
        }
    }

    static {
        BlockingQueue<Runnable> blockingQueue = new LinkedBlockingQueue();
        AtomicLong al = new AtomicLong(1);
        NumberedThreadFactory factory = new NumberedThreadFactory(al);
        ThreadPoolExecutor.DiscardPolicy policy = new ThreadPoolExecutor.DiscardPolicy();
        // With one core thread, one maximum thread and an unbounded queue, continuations run one
        // at a time in submission order. The discard policy drops a task only when it is rejected,
        // for example after shutdown.
        ExecutorService service = new ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS, blockingQueue, factory, policy);
        // The wrapper hides the ThreadPoolExecutor type, so holders of the executor cannot cast it
        // back and change its pool settings.
        service = Executors.unconfigurableExecutorService(service);
        TimeUnit u = TimeUnit.SECONDS;
        ExecutorShutdownTask shutdownTask = new ExecutorShutdownTask(service);
        Thread t = new Thread(shutdownTask, "Crashlytics Shutdown Hook for awaitEvenIfOnMainThread task continuation executor");
        // The hook thread runs ExecutorShutdownTask on this service when the JVM exits.
        Runtime.getRuntime().addShutdownHook(t);
        executor = service;
    }
}
