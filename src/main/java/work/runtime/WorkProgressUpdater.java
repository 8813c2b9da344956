/*
 * Stores the work database and task executor handed in at construction, alongside a prefixed log
 * tag; it holds no other state and defines no behaviour of its own.
 */
package work.runtime;

import androidx.work.impl.WorkDatabase;

import androidx.work.Logger;

import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import androidx.work.impl.utils.taskexecutor.TaskExecutor;

public final class WorkProgressUpdater {

    public static final String TAG = Logger.tagWithPrefix("WorkProgressUpdater");
    public final WorkDatabase workDatabase;
    public final TaskExecutor taskExecutor;


    public WorkProgressUpdater(WorkDatabase workDatabase,
                               WorkManagerTaskExecutor taskExecutor) {
        this.workDatabase = workDatabase;
        this.taskExecutor = taskExecutor;
    }
}
