/*
 * Object pool that runs SimplePool's acquire and release under one private lock, so threads can
 * share it. acquire returns null when the pool is empty, and release rejects a null instance with
 * an exception.
 */
package app.pool;

import kotlin.jvm.internal.Intrinsics;

public final class SynchronizedPool extends androidx.core.util.Pools.SimplePool {
    public final Object lock = new Object();

    public SynchronizedPool(int maxPoolSize) {
        super(maxPoolSize);
    }

    @Override // androidx.core.util.Pools.SimplePool
    public final boolean release(Object instance) {
        Intrinsics.checkNotNullParameter(instance, "instance");
        synchronized (this.lock) {
            return super.release(instance);
        }
    }

    @Override // androidx.core.util.Pools.SimplePool
    public final Object acquire() {
        synchronized (this.lock) {
            return super.acquire();
        }
    }
}
