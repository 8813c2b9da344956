/*
 * Adapts an Android Handler to Executor: each task is posted to the queue of the handler's thread
 * and runs there later.
 */
package app.audio.track;

import android.os.Handler;

import java.util.concurrent.Executor;

public final class HandlerExecutor implements Executor {
    public final Handler handler;

    public HandlerExecutor(Handler handler) {
        this.handler = handler;
    }

    @Override
    public final void execute(Runnable runnable) {
        this.handler.post(runnable);
    }
}
