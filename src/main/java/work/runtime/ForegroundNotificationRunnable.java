/*
 * Runs the two steps WorkForegroundRunnable schedules for expedited work. Mode 0 requests the
 * worker's foreground info and links it into the shared future; mode 1, run as that future's
 * listener, reads the info, marks the worker as running in the foreground and hands a
 * SetForegroundTask to the updater's executor. Success or failure ends up in the parent runnable's
 * own future.
 */
package work.runtime;

import android.content.Context;

import androidx.work.ListenableWorker;

import app.result.ForegroundInfo;
import app.result.LeveledLogger;

import util.futures.ExecutingFuture;

import executors.WorkTaskExecutor;

import futures.SettableFuture;

import java.util.UUID;

import tasks.SetForegroundTask;

import workmodel.WorkSpec;

public final class ForegroundNotificationRunnable implements Runnable {

    public final int mode;
    public final WorkForegroundRunnable foregroundRunnable;
    public final SettableFuture future;


    public ForegroundNotificationRunnable(WorkForegroundRunnable foregroundRunnable, SettableFuture future, int mode) {
        this.mode = mode;
        this.foregroundRunnable = foregroundRunnable;
        this.future = future;
    }

    public void run() {
        switch (mode) {
            case 0: {
                ExecutingFuture foregroundInfoAsync = foregroundRunnable.worker.getForegroundInfoAsync();
                // Mode 1 is registered as this future's listener, so it runs once the value linked
                // here is available.
                future.setFuture(foregroundInfoAsync);
                return;
            }
            default: {
                WorkForegroundRunnable runnable = this.foregroundRunnable;
                SettableFuture resultFuture = runnable.future;
                ListenableWorker worker = runnable.worker;
                WorkSpec workSpec = runnable.workSpec;
                try {
                    // This mode runs as the future's listener, so the value is already there; a
                    // failed future makes get throw, and the catch passes that on.
                    ForegroundInfo foregroundInfo = ((ForegroundInfo) future.get());
                    // A null result contradicts the worker being marked important and is reported
                    // as an IllegalStateException through the catch.
                    if (foregroundInfo == null) {
                        throw new IllegalStateException(
                                "Worker was marked important (" + workSpec.id +
                                        ") but did not provide ForegroundInfo");
                    }
                    LeveledLogger.getInstance().logDebug(
                            WorkForegroundRunnable.TAG,
                            "Updating notification for " + workSpec.id);
                    worker.setRunInForeground(true);
                    ForegroundUpdater foregroundUpdater = runnable.workForegroundUpdater;
                    Context context =
                            runnable.context;
                    UUID id = worker.getId();
                    foregroundUpdater.getClass();
                    SettableFuture settableFuture =
                            new SettableFuture();
                    WorkTaskExecutor taskExecutor = (WorkTaskExecutor) foregroundUpdater.taskExecutor;
                    SetForegroundTask
                            setForegroundTask =
                            new SetForegroundTask(foregroundUpdater, settableFuture, id,
                                    foregroundInfo, context);
                    // The task's settable future is chained into the parent's result, so the
                    // parent completes only when the foreground update does.
                    taskExecutor.execute(setForegroundTask);

                    resultFuture.setFuture(settableFuture);
                } catch (Throwable throwable) {
                    // Any throwable, including the missing-info error above, fails the parent
                    // future instead of escaping the executor thread.
                    resultFuture.setException(throwable);
                }
                return;
            }
        }
    }
}
