/*
 * An immutable context chain in which each node holds one element plus the rest of the context on
 * its left, ending in a plain Element. Lookup, removal and equality walk from the newest element
 * leftward, while fold visits the oldest first. plus rebuilds the chain by folding the added
 * context in, and each incoming element replaces any element with the same key.
 */
package coroutine.context

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element
import kotlin.coroutines.CoroutineContext.Key
import kotlin.coroutines.EmptyCoroutineContext

internal class CombinedContext(
    private val left: CoroutineContext,
    private val element: Element
) : CoroutineContext, Serializable {

    override fun <E : Element> get(key: Key<E>): E? {
        var current = this
        while (true) {
            // A matching key on this node wins, and the walk ends by asking the final non-combined
            // left, which yields null if it does not match.
            current.element[key]?.let { return it }
            val next = current.left
            if (next !is CombinedContext) return next[key]
            current = next
        }
    }

    private fun size(): Int {
        // The count starts at 2 for this node's element and the plain tail, so a left that is one
        // element gives 2 and one more combined level gives 3.
        var count = 2
        var current = left
        while (true) {
            if (current !is CombinedContext) return count
            count++
            current = current.left
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing sizes first stops a larger context that holds all of this one's elements from
        // counting as equal.
        if (other !is CombinedContext || other.size() != size()) return false
        var current: CoroutineContext = this
        while (true) {
            if (current !is CombinedContext) {
                return other[(current as Element).key] == current
            }
            if (other[current.element.key] != current.element) return false
            current = current.left
        }
    }

    override fun hashCode(): Int = left.hashCode() + element.hashCode()

    override fun <R> fold(initial: R, operation: (R, Element) -> R): R =
        operation(left.fold(initial, operation), element)

    override fun minusKey(key: Key<*>): CoroutineContext {
        // Keys are unique in the chain, so finding the key here means dropping just this node.
        element[key]?.let { return left }
        val newContext = left.minusKey(key)
        return when {
            // An identical left means the key was absent, so this instance is returned unchanged
            // without allocating.
            newContext === left -> this
            newContext === EmptyCoroutineContext -> element
            else -> CombinedContext(newContext, element)
        }
    }

    override fun plus(context: CoroutineContext): CoroutineContext =
        when {
            context === EmptyCoroutineContext -> this
            else -> context.fold<CoroutineContext>(this) { acc, element ->
                val folded = acc.minusKey(element.key)
                // Each element is removed by key, then appended at the right, so [A, B] plus B2
                // gives [A, B2].
                if (folded === EmptyCoroutineContext) element else CombinedContext(folded, element)
            }
        }

    override fun toString(): String = "[" +
            fold("") { acc, element ->
                if (acc.isEmpty()) element.toString() else "$acc, $element"
            } + "]"
}
