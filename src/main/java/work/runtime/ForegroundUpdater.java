/*
 * Holds what a foreground update needs: the task executor that runs SetForegroundTask, the
 * foreground processor and the work-spec DAO taken from the database at construction.
 */
package work.runtime;

import androidx.work.impl.WorkDatabase;

import androidx.work.Logger;

import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import androidx.work.impl.foreground.ForegroundProcessor;

import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import androidx.work.impl.Processor;
import androidx.work.impl.model.WorkSpecDao;

public final class ForegroundUpdater {

    public final TaskExecutor taskExecutor;
    public final ForegroundProcessor processor;
    public final WorkSpecDao workSpecDao;

    static {
        Logger.tagWithPrefix("WMFgUpdater");
    }

    public ForegroundUpdater(WorkDatabase workDatabase,
                             Processor processor,
                             WorkManagerTaskExecutor taskExecutor) {
        // The Processor passed in is stored in the ForegroundProcessor field, so the argument must
        // implement that interface.
        this.processor = processor;
        this.taskExecutor = taskExecutor;
        workSpecDao = workDatabase.workSpecDao();
    }
}
