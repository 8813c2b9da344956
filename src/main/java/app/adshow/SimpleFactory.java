/*
 * Supplies a new RetainedLifecycleImpl on every get; SingletonComponent caches one per retained
 * component.
 */
package app.adshow;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;

import dagger.internal.Provider;

public final class SimpleFactory<T> implements Provider<T> {
    @SuppressWarnings("unchecked")
    @Override
    public T get() {
        return (T) new RetainedLifecycleImpl();
    }
}
