/*
 * Runs a copy loop from source into channel inside a reader scope. The loop stops when the channel
 * is closed, the context is no longer active, the counter's o field is negative or a read returns
 * -1. K asks q for a fresh instance that stores the scope, then starts it with t. Before each
 * suspension on the source, t saves its locals into the saved fields and sets started, so the
 * resume continues with the same channel, source, listener and counter. The channel is closed on
 * every exit path.
 */
package unnamed

import java.io.Closeable

/**
 * Copies everything read from [source] into [channel] and closes the channel afterwards.
 */
class StreamCopyCoroutine(
    val channel: pc0,
    val context: u51,
    val source: pe0,
    val listener: fu1,
    k: k41?
) : lr7(2, k), kg2<Any?, Any?, Any?> {
    /**
     * False on first entry; true means the locals are restored from the saved fields.
     */
    var started = false
    var scope: Any? = null
    var closeable: Closeable? = null
    lateinit var savedContext: u51
    lateinit var savedSource: pe0
    lateinit var savedListener: fu1
    lateinit var savedChannel: pc0
    lateinit var savedCounter: re6
    var localIndex = 0
    var localCount = 0

    override fun K(o: Any?, o1: Any?): Any? {
        val readerScope = o as pq8
        return (q(o1 as k41, readerScope) as StreamCopyCoroutine).t(m88.a)
    }

    override fun q(k: k41, o: Any?): k41 {
        val source = this.source
        val listener = this.listener
        val coroutine = StreamCopyCoroutine(channel, context, source, listener, k)
        coroutine.scope = o
        return coroutine
    }

    override fun t(o: Any?): Any? {
        val readerScope = scope as pq8
        val resumed = started
        var error: Throwable? = null
        var closeable: Closeable? = null
        try {
            val count: Int
            val counter: re6
            val target: pc0
            val progress: fu1
            val input: pe0
            val copyContext: u51
            val index: Int
            if (resumed) {
                count = localCount
                index = localIndex
                counter = savedCounter
                target = savedChannel
                progress = savedListener
                input = savedSource
                copyContext = savedContext
                closeable = this.closeable
                yb6.A(o)
            } else {
                yb6.A(o)
                target = channel
                // The channel is the object closed at the end, whether the copy ends normally or
                // by throwing.
                closeable = target
                counter = re6()
                count = 0
                copyContext = context
                input = source
                progress = listener
                index = 0
            }
            // Copies while the channel is open, the context is active and the counter is not negative
            copy@ while (true) {
                do {
                    // Checked before every read, so a closed channel, an inactive context or a
                    // negative counter stops the copy with no further read.
                    if (!target.isOpen() || !bq4.E(copyContext) || counter.o < 0) {
                        break@copy
                    }
                    val read = cz.O(input, f51(counter, target, readerScope, progress, copyContext))
                    val cause = input.b()
                    // An error reported by the source after a read is thrown, which still closes
                    // the channel below.
                    if (cause != null) {
                        throw cause
                    }
                    if (read == -1) {
                        break@copy
                    }
                    input.l()
                } while (input.m())
                // State is stored before input.c so that, if it suspends, the resume restores
                // exactly these values.
                scope = readerScope
                this.closeable = closeable
                savedContext = copyContext
                savedSource = input
                savedListener = progress
                savedChannel = target
                savedCounter = counter
                localIndex = index
                localCount = count
                started = true
                if (input.c(this) === e61.COROUTINE_SUSPENDED) {
                    return e61.COROUTINE_SUSPENDED
                }
            }
        } catch (e: Throwable) {
            error = e
        }
        // After a clean copy, a failure in close becomes the thrown error; when copying already
        // failed, the copy error is the one thrown, and the close failure goes to kt8.A with it.
        if (error == null) {
            if (closeable != null) {
                try {
                    closeable.close()
                } catch (e: Throwable) {
                    error = e
                }
            }
        } else if (closeable != null) {
            try {
                closeable.close()
            } catch (e: Throwable) {
                kt8.A(error, e)
            }
        }
        if (error != null) {
            throw error
        }
        return m88.a
    }
}
