/*
 * Stops one work spec inside a single database transaction, using either the processor's
 * foreground or normal stop path. The foreground check reads the processor's map under its lock,
 * the result is logged, and the transaction is marked successful only if no step throws;
 * endTransaction then runs either way.
 */
package work.runtime;

import androidx.work.impl.WorkDatabase;

import app.result.LeveledLogger;

import workimpl.Processor;
import workimpl.WorkManagerImpl;

public final class StopWorkRunnable implements Runnable {
    public static final String TAG = LeveledLogger.tagOf("StopWorkRunnable");
    public final WorkManagerImpl workManagerImpl;
    public final String workSpecId;
    public final boolean stopInForeground;


    public StopWorkRunnable(WorkManagerImpl workManagerImpl, String workSpecId,
                            boolean stopInForeground) {
        this.workManagerImpl = workManagerImpl;
        this.workSpecId = workSpecId;
        this.stopInForeground = stopInForeground;
    }

    @Override
    public void run() {
        WorkDatabase workDatabase = workManagerImpl.workDatabase;
        Processor processor = workManagerImpl.processor;
        com.google.android.gms.internal.consent_sdk.c_2 workSpecDao = workDatabase.workSpecDao();
        workDatabase.beginTransaction();
        try {
            // Whether the processor tracks this work as foreground work.
            boolean isForegroundWork;
            // The lock is released right after the lookup, so the flag is a snapshot that can
            // change before the stop call.
            synchronized (processor.lock) {
                isForegroundWork = processor.foregroundWorkMap.containsKey(workSpecId);
            }
            boolean isStopped;
            if (stopInForeground) {
                isStopped = workManagerImpl.processor.stopForegroundWork(workSpecId);
            } else {
                // Resets the stored state of work that is not running in the foreground.
                if (!isForegroundWork && workSpecDao.g(workSpecId) == 2) {
                    workSpecDao.r(1, workSpecId);
                }
                isStopped = workManagerImpl.processor.stopWork(workSpecId);
            }
            LeveledLogger.getInstance().logDebug(
                    TAG,
                    "StopWorkRunnable for " + workSpecId + "; Processor.stopWork = "
                            + isStopped);
            // Without this call endTransaction would roll the DAO change back.
            workDatabase.setTransactionSuccessful();
        } finally {
            workDatabase.endTransaction();
        }
    }
}
