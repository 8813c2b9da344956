/*
 * Process-wide singleton LRU cache of up to 20 Lottie compositions by key; null keys return null
 * instead of reaching LruCache, which rejects them.
 */
package app.model;

import androidx.collection.LruCache;

import com.airbnb.lottie.LottieComposition;

public final class ResourceCache {
    public static final ResourceCache INSTANCE = new ResourceCache();
    public final LruCache cache = new LruCache(20);

    public final LottieComposition get(String key) {
        if (key == null) {
            return null;
        }
        return (LottieComposition) this.cache.get(key);
    }
}
