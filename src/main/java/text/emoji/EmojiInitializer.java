/*
 * Holds a pool of four worker threads, a handler field with a lock object, and a static way to
 * build asynchronous handlers for a given looper. From API 28 the handler comes from a direct
 * call. Earlier versions reach the three-argument Handler constructor by reflection and fall back
 * to a plain handler if that fails.
 */
package text.emoji;

import app.network.WorkerThreadFactory;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import s5.e_2;

public final class EmojiInitializer extends e_2 {
    public final ExecutorService executor = Executors.newFixedThreadPool(4, new WorkerThreadFactory());
    public volatile Handler handler;
    public final Object lock = new Object();

    public EmojiInitializer() {
        super(0);
    }

    // Builds an asynchronous handler, through reflection before API 28.
    public static Handler createHandler(Looper looper) {
        Handler handler;
        if (Build.VERSION.SDK_INT >= 28) {
            return H.a_2.b(looper);
        }
        try {
            Class[] clsArr = {Looper.class, Handler.Callback.class, Boolean.TYPE};
            // Passes a null callback and true for the async flag, matching the parameter types
            // looked up here.
            handler = (Handler) Handler.class.getDeclaredConstructor(clsArr).newInstance(looper, null, Boolean.TRUE);
        } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
            handler = new Handler(looper);
        } catch (InvocationTargetException e2) {
            handler = new Handler(looper);
        }
        return handler;
    }
}
