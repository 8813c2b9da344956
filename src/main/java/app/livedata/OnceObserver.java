package app.livedata;

import androidx.lifecycle.Observer;

// Forwards a value only while the event still has one pending.
public final class OnceObserver implements Observer {
    public final SingleLiveEvent event;
    public final Object delegate;

    public OnceObserver(SingleLiveEvent singleLiveEvent, Observer observer) {
        this.event = singleLiveEvent;
        this.delegate = observer;
    }

    @Override
    public final void onChanged(Object value) {
        // compareAndSet lets only one wrapper take each pending value. Other observers of the same
        // event get nothing until k sets pending again.
        if (this.event.pending.compareAndSet(true, false)) {
            ((Observer) this.delegate).onChanged(value);
        }
    }
}
