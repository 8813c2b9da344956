package app.datastore

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.withContext

/**
 * Reads the stored data into [data] and its version into [version]. If reading fails with
 * [StoreReadException], [data] is written back and the version returned by that write is kept.
 */
fun <T> DataStoreCore<T>.readDataAndVersion(
    data: Ref.ObjectRef<T>,
    version: Ref.IntRef
): suspend () -> Unit = {
    try {
        // If readData throws StoreReadException, data keeps the element it already held, and that
        // value is what gets written back below.
        data.element = readData()
        version.element = versionCounter().currentVersion()
    } catch (e: StoreReadException) {
        // Rewrites the held data and keeps the version that write returns, so version matches what
        // is now stored.
        version.element = writeData(data.element, true)
    }
}

/**
 * Applies [transform] to the current state in [context] and writes the result when it differs
 * from the current data. Returns the transformed data.
 */
fun <T> DataStoreCore<T>.transformAndWrite(
    context: CoroutineContext,
    transform: suspend (T) -> T
): suspend () -> T = {
    val current = readState(true)
    val newData = withContext(context) { transform(current.value) }
    // the stored hash no longer matches when the data object was changed in place
    if ((current.value?.hashCode() ?: 0) != current.valueHash) {
        throw IllegalStateException("Data in DataStore was mutated but DataStore is only compatible with Immutable types.")
    }
    if (current.value != newData) {
        // Skipped when the transform returns equal data, so a no-op update never writes.
        writeData(newData, true)
    }
    newData
}
