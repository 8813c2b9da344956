/*
 * Decides whether a worker must be moved to the foreground before it runs, completing the public
 * future when done. Work that is not expedited, or any work on API level S or later, completes at
 * once with null; otherwise two ForegroundNotificationRunnable steps fetch the foreground info and
 * apply it.
 */
package work.runtime;

import android.content.Context;

import androidx.work.ListenableWorker;

import app.result.LeveledLogger;

import compat.ApiLevels;

import executors.WorkTaskExecutor;

import futures.SettableFuture;

import taskexecutor.TaskExecutor;

import tasks.BackgroundExecutor;

import workmodel.WorkSpec;

public final class WorkForegroundRunnable implements Runnable {

    public static final String TAG = LeveledLogger.tagOf("WorkForegroundRunnable");
    public final SettableFuture future = new SettableFuture();
    public final Context context;
    public final WorkSpec workSpec;
    public final ListenableWorker worker;
    public final ForegroundUpdater workForegroundUpdater;
    public final TaskExecutor taskExecutor;

    public WorkForegroundRunnable(Context context, WorkSpec workSpec,
                                  ListenableWorker worker,
                                  ForegroundUpdater foregroundUpdater,
                                  WorkTaskExecutor taskExecutor) {
        this.context = context;
        this.workSpec = workSpec;
        this.worker = worker;
        this.workForegroundUpdater = foregroundUpdater;
        this.taskExecutor = taskExecutor;
    }

    public void run() {
        // Expedited work below S takes the else branch; non-expedited work on any level completes
        // immediately.
        if (!workSpec.expedited || ApiLevels.isAtLeastS()) {
            future.set(null);
        } else {
            // This local future carries the ForegroundInfo between the two steps and shadows the
            // field, which mode 1 completes instead.
            SettableFuture future = new SettableFuture();
            WorkTaskExecutor taskExecutor = (WorkTaskExecutor) this.taskExecutor;
            ((BackgroundExecutor) taskExecutor.backgroundExecutor).execute(
                    new ForegroundNotificationRunnable(this, future, 0));
            future.addListener(
                    new ForegroundNotificationRunnable(this, future, 1),
                    (BackgroundExecutor) taskExecutor.backgroundExecutor);
        }
    }
}
