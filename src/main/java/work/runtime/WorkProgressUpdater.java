package work.runtime;

import androidx.work.impl.WorkDatabase;

import app.result.LeveledLogger;

import executors.WorkTaskExecutor;

import taskexecutor.TaskExecutor;

/**
 * Holds the work database and task executor for progress updates. It keeps no other state.
 */
public final class WorkProgressUpdater {

    public static final String TAG = LeveledLogger.tagOf("WorkProgressUpdater");
    public final WorkDatabase workDatabase;
    public final TaskExecutor taskExecutor;


    public WorkProgressUpdater(WorkDatabase workDatabase,
                               WorkTaskExecutor taskExecutor) {
        this.workDatabase = workDatabase;
        this.taskExecutor = taskExecutor;
    }
}
