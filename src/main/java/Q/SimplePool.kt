package Q

import androidx.core.util.Pools

/**
 * Pool that keeps up to a fixed number of instances for reuse.
 * The pool holds references to the instances it keeps, so they are not
 * garbage collected while they stay in it.
 *
 * @param maxPoolSize The maximum number of instances kept by the pool.
 */
class SimplePool<T : Any>(maxPoolSize: Int = 256) : Pools.Pool<T> {
    /**
     * Number of filled slots; instances sit in pool[0 until poolSize], and slots from poolSize on
     * are null.
     */
    @JvmField
    var poolSize: Int = 0

    @JvmField
    val pool: Array<Any?>

    init {
        if (maxPoolSize <= 0)
            throw IllegalArgumentException("The max pool size must be > 0")
        pool = arrayOfNulls(maxPoolSize)
    }

    // Stores the instance if there is room; otherwise it is dropped.
    fun put(instance: w.b_2) {
        // Unlike release, this does not check for duplicates.
        if (poolSize < pool.size) {
            pool[poolSize] = instance
            poolSize++
        }
    }

    /**
     * Throws if this exact instance is already pooled; returns false when full, so the caller
     * keeps it.
     */
    override fun release(instance: T): Boolean {
        for (index in 0 until poolSize) {
            if (pool[index] === instance)
                throw IllegalStateException("Already in the pool!")
        }
        if (poolSize < pool.size) {
            pool[poolSize] = instance
            poolSize++
            return true
        }
        return false
    }

    @Suppress("UNCHECKED_CAST")
    override fun acquire(): T? {
        if (poolSize > 0) {
            val lastIndex = poolSize - 1
            val instance = pool[lastIndex] as T
            // Clearing the slot means the pool no longer holds a reference to the returned
            // instance.
            pool[lastIndex] = null
            poolSize--
            return instance
        }
        return null
    }
}
