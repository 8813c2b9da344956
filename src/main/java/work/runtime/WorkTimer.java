/*
 * Keeps one timeout per work spec on a single scheduler thread, with the timeouts and listeners
 * maps keyed by work spec id. Every read and write of both maps happens under lock, so start and
 * stop calls from different threads stay consistent.
 */
package work.runtime;

import alarms.TimeoutListener;

import app.result.LeveledLogger;

import java.util.HashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class WorkTimer {

    public static final String TAG = LeveledLogger.tagOf("WorkTimer");

    public final HashMap timeouts = new HashMap<>();
    public final HashMap listeners = new HashMap<>();
    public final Object lock = new Object();
    public final ScheduledExecutorService executor;


    public WorkTimer() {
        WorkTimerThreadFactory threadFactory = new WorkTimerThreadFactory();
        threadFactory.threadCount = 0;
        executor = Executors.newSingleThreadScheduledExecutor(threadFactory);
    }

    public final void startTimer(String workSpecId, TimeoutListener listener) {
        synchronized (lock) {
            LeveledLogger.getInstance().logDebug(TAG, "Starting timer for " + workSpecId);
            // Restarting a timer first drops the old entries, so each id maps to at most one
            // runnable and listener.
            stopTimer(workSpecId);
            TimeoutRunnable timeoutRunnable = new TimeoutRunnable(this, workSpecId);
            timeouts.put(workSpecId, timeoutRunnable);
            listeners.put(workSpecId, listener);
            // 600000 ms is a fixed delay of ten minutes after start.
            executor.schedule(timeoutRunnable, 600000L, TimeUnit.MILLISECONDS);
        }
    }

    public final void stopTimer(String workSpecId) {
        synchronized (lock) {
            TimeoutRunnable removed = (TimeoutRunnable) timeouts.remove(workSpecId);
            // The listener is removed only if a timeout was recorded; an unknown id changes
            // nothing.
            if (removed != null) {
                LeveledLogger.getInstance().logDebug(TAG, "Stopping timer for " + workSpecId);
                listeners.remove(workSpecId);
            }
        }
    }
}
