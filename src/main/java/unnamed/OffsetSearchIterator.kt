/*
 * Drives a lazy sequence over the table's blocks of ints, stepping six ints at a time and keeping
 * one running offset across all blocks. Before each yield it saves the block iterator, the current
 * block, the index within it and the offset. A resume can therefore restart just past the record
 * it last yielded. The sequence ends when the block iterator runs out.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

// Yields the offset of every six-int record whose table lookup is not -1.
class OffsetSearchIterator(
    val table: IntRecordTable,
    completion: Continuation<Unit>?
) : ContinuationImpl2(2, completion), SuspendFunction2 {

    /**
     * These saved cursor fields are read only once resumed is true.
     */
    var rows: Iterator<*>? = null
    var row: IntArray? = null
    var offset: Int = 0
    var index: Int = 0
    var resumed: Boolean = false
    var collector: Any? = null

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as YieldScope
        return (create(p2 as Continuation<*>, scope) as OffsetSearchIterator).invokeSuspend(Unit)
    }

    override fun create(completion: Continuation<*>, value: Any?): Continuation<*> {
        val copy = OffsetSearchIterator(table, completion as Continuation<Unit>)
        copy.collector = value
        return copy
    }

    override fun invokeSuspend(result: Any?): Any? {
        val scope = collector as YieldScope
        val iterator: Iterator<*>
        var current: IntArray? = null
        var i = 0
        var off: Int
        var found = false
        if (resumed) {
            i = index
            off = offset
            current = row!!
            iterator = rows!!
            ResultKt.throwOnFailure(result)
            while (true) {
                // Steps past the record yielded last time before testing the next one. Reaching
                // the end of the block falls through to the next block, and the offset keeps
                // counting.
                i += 6
                off += 6
                if (i >= current.size) break
                if (table.lookup(off) != -1) {
                    found = true
                    break
                }
            }
        } else {
            ResultKt.throwOnFailure(result)
            iterator = table.blocks.iterator()
            off = 0
        }
        while (!found) {
            if (!iterator.hasNext()) {
                return Unit
            }
            current = iterator.next() as IntArray
            i = 0
            // The offset grows across blocks by each block's size rounded up to a multiple of six.
            // Blocks of 8 and 6 ints are tested at offsets 0 and 6, then 12.
            while (i < current.size) {
                if (table.lookup(off) != -1) {
                    found = true
                    break
                }
                i += 6
                off += 6
            }
        }
        val value = Integer(off)
        collector = scope
        rows = iterator
        row = current
        offset = off
        index = i
        resumed = true
        // All cursor state is stored before this call, because the next invokeSuspend rebuilds its
        // locals from those fields.
        scope.yieldValue(this, value)
        return COROUTINE_SUSPENDED
    }
}
