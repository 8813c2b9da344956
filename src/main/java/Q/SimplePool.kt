package Q

/**
 * Pool that keeps up to a fixed number of instances for reuse.
 * The pool holds references to the instances it keeps, so they are not
 * garbage collected while they stay in it.
 *
 * @param maxPoolSize The maximum number of instances kept by the pool.
 */
class d_2<T : Any>(maxPoolSize: Int = 256) : c_2<T> {
    /**
     * Number of filled slots; instances sit in y[0 until z], and slots from z on are null.
     */
    @JvmField
    var z: Int = 0

    @JvmField
    val y: Array<Any?>

    init {
        if (maxPoolSize <= 0)
            throw IllegalArgumentException("The max pool size must be > 0")
        y = arrayOfNulls(maxPoolSize)
    }

    // Stores the instance if there is room; otherwise it is dropped.
    fun a(instance: w.b_2) {
        // Unlike c, this does not check for duplicates.
        if (z < y.size) {
            y[z] = instance
            z++
        }
    }

    /**
     * Throws if this exact instance is already pooled; returns false when full, so the caller
     * keeps it.
     */
    override fun c(instance: T): Boolean {
        for (index in 0 until z) {
            if (y[index] === instance)
                throw IllegalStateException("Already in the pool!")
        }
        if (z < y.size) {
            y[z] = instance
            z++
            return true
        }
        return false
    }

    @Suppress("UNCHECKED_CAST")
    override fun m(): T? {
        if (z > 0) {
            val lastIndex = z - 1
            val instance = y[lastIndex] as T
            // Clearing the slot means the pool no longer holds a reference to the returned
            // instance.
            y[lastIndex] = null
            z--
            return instance
        }
        return null
    }
}
