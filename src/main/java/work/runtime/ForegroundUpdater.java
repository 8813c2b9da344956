package work.runtime;

import androidx.work.impl.WorkDatabase;

import app.result.LeveledLogger;

import executors.WorkTaskExecutor;

import foreground.ForegroundProcessor;

import taskexecutor.TaskExecutor;

import workimpl.Processor;

/**
 * Holds the executor, the foreground processor and the work spec DAO that are passed on to
 * SetForegroundTask.
 */
public final class ForegroundUpdater {

    public final TaskExecutor taskExecutor;
    public final ForegroundProcessor processor;
    public final com.google.android.gms.internal.consent_sdk.c_2 workSpecDao;

    static {
        LeveledLogger.tagOf("WMFgUpdater");
    }

    public ForegroundUpdater(WorkDatabase workDatabase,
                             Processor processor,
                             WorkTaskExecutor taskExecutor) {
        // A Processor is stored as a ForegroundProcessor, so Processor must implement that type.
        this.processor = processor;
        this.taskExecutor = taskExecutor;
        workSpecDao = workDatabase.workSpecDao();
    }
}
