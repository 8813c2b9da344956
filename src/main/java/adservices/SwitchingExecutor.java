package adservices;

import java.util.concurrent.Executor;

/** Mode 0 runs the task on the calling thread; any other mode hands it to the shared task executor. */
public final class SwitchingExecutor implements Executor {

    /**
     * Fixed at construction, so one instance always takes the same path for every task.
     */
    public final int mode;

    public SwitchingExecutor(int mode) {
        this.mode = mode;
    }

    @Override
    public final void execute(Runnable task) {
        // Only exactly 0 runs inline; every other value, negative included, goes to the shared
        // executor.
        switch (mode) {
            case 0:
                task.run();
                return;
            default:
                androidx.arch.core.executor.ArchTaskExecutor.getIOThreadExecutor().execute(task);
                return;
        }
    }
}
