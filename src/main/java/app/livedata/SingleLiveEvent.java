/*
 * MutableLiveData that wraps each observer in OnceObserver and sets an AtomicBoolean pending flag
 * on every setValue. The first wrapped observer to take the flag gets the value, so each value is
 * delivered once.
 */
package app.livedata;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SingleLiveEvent extends MutableLiveData {
    public final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public final void observe(LifecycleOwner owner, Observer observer) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        super.observe(owner, new OnceObserver(this, observer));
    }

    @Override
    public final void setValue(Object value) {
        this.pending.set(true);
        super.setValue(value);
    }
}
