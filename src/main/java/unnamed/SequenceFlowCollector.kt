/*
 * Pairs values with sequence numbers kept in counter.o. The collector built with upstream first
 * (kind 1) wraps each value in an f33 with the next index before passing it on. The one built with
 * counter first (kind 0) forwards only f33 values whose index is above the last one forwarded.
 */
package unnamed

class SequenceFlowCollector : o92 {
    @JvmField
    val kind: Byte

    @JvmField
    val upstream: o92

    @JvmField
    val counter: re6

    constructor(upstream: o92, counter: re6) {
        this.kind = 1
        this.upstream = upstream
        this.counter = counter
    }

    constructor(counter: re6, upstream: o92) {
        this.kind = 0
        this.counter = counter
        this.upstream = upstream
    }

    // Forwards a value only when its index is past the last forwarded one.
    suspend fun emitIndexed(followed: f33) {
        val upstream = this.upstream
        val counter = this.counter
        // For example, with counter.o at 3, an index of 5 is forwarded and counter.o becomes 5; a
        // later index of 4 or 5 is dropped.
        if (followed.a > counter.o) {
            upstream.m(followed.b)
            counter.o = followed.a
        }
    }

    override suspend fun m(value: Any?) {
        when (kind.toInt()) {
            0 -> emitIndexed(value as f33)
            else -> {
                val counter = this.counter
                val index = counter.o
                counter.o = index + 1
                // The counter is already incremented when a negative index, which arises once the
                // counter has wrapped, throws before anything is emitted.
                if (index < 0) {
                    throw ArithmeticException("Index overflow has happened")
                }
                val indexed = f33(index, value)
                upstream.m(indexed)
            }
        }
    }
}
