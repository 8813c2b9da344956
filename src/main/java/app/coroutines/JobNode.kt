package app.coroutines

import f8.LockFreeLinkedListNode
import f8.o_2

abstract class JobNode : LockFreeLinkedListNode(), E_2, O_2 {
    lateinit var job: a0_2
    final override fun a(): Boolean = true
    final override fun c(): b0? = null
    open val parent: S_2 get() = job

    // If the job's state is this node, swap it for the empty active state; otherwise unlink this node
    // from the state's list.
    final override fun d() {
        val owner = job
        while (true) {
            val stateUpdater = a0_2.y
            val state = stateUpdater.get(owner)
            if (state !is JobNode) {
                if (state is O_2 && state.c() != null) {
                    while (true) {
                        val nextUpdater = LockFreeLinkedListNode.y
                        val next = nextUpdater.get(this)
                        // Stop if next is already a removed marker or this node links to itself.
                        if (next is o_2) return
                        if (next === this) return
                        next as LockFreeLinkedListNode
                        val removedUpdater = LockFreeLinkedListNode.A
                        // Reuse the removed marker cached on next, creating and storing one only
                        // the first time.
                        var removed = removedUpdater.get(next) as o_2?
                        if (removed == null) {
                            removed = o_2(next)
                            removedUpdater.set(next, removed)
                        }
                        do {
                            if (nextUpdater.compareAndSet(this, next, removed)) {
                                next.f()
                                return
                            }
                        } while (nextUpdater.get(this) === next)
                    }
                }
                return
            }
            // Another node is the state, so nothing here is replaced.
            if (state !== this) return
            val empty = w_2.j_2
            do {
                // Retry only while the state is still this node.
                if (stateUpdater.compareAndSet(owner, state, empty)) return
            } while (stateUpdater.get(owner) === state)
        }
    }

    final override fun toString(): String = "${this::class.java.simpleName}@${w_2.g(this)}" +
            "[job@${w_2.g(job)}]"

    abstract fun k(): Boolean

    abstract fun l(cause: Throwable)

}
