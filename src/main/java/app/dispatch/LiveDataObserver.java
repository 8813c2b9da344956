package app.dispatch;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/**
 * Observer that hands each value to its callback; kind only tells the call sites apart.
 */
public final class LiveDataObserver implements Observer {
    public final Function1 callback;
    public final int kind;

    public LiveDataObserver(Function1 callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        this.callback.invoke(value);
    }
}
