package app.model;

import E0.l0_2;

public final class ResourceCache {
    public static final ResourceCache INSTANCE = new ResourceCache();
    public final l0_2 cache = new l0_2(20);

    public final v1.i_2 get(String key) {
        // A null key returns null without reaching the cache.
        if (key == null) {
            return null;
        }
        return (v1.i_2) this.cache.g(key);
    }
}
