package tasks;

import app.dialog.ProgressDialogHelper;

import kotlin.jvm.functions.Function0;

/**
 * Runnable for posted and background work; kind picks the job and target is what it runs on.
 */
public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public TaskRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 15:
                // The progress dialog's timeout: the caller's cancel action.
                ((Function0) this.target).invoke();
                return;
            default:
                ((ProgressDialogHelper) this.target).checkElapsedTime();
        }
    }
}
