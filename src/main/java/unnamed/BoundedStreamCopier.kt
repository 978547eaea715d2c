/*
 * Copies at most a fixed number of bytes from the first body event into a shared buffer, as a
 * two-argument suspend lambda that runs once per response event. Each invoke makes a fresh copy
 * through create, which keeps the shared flag, counter, limit, truncation flag and buffer and
 * stores the event in scope. After the copy, or after a failure, the event's handle is released.
 * The state byte then records whether the resume must finish normally or rethrow the saved
 * failure.
 */
package unnamed

import java.io.ByteArrayOutputStream
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class BoundedStreamCopier(
    val running: BooleanRef,
    val counter: LongRef,
    val limit: Int,
    val truncated: BooleanRef,
    val buffer: ByteArrayOutputStream,
    completion: Continuation<Unit>?
) : SuspendLambda(2, completion), SuspendFunction2 {

    /**
     * Holds the failure caught while copying across the release, so that state 2 can rethrow it
     * once the handle resumes this coroutine.
     */
    var failure: Throwable? = null

    var state: Byte = 0

    var scope: Any? = null

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val event = p1 as ResponseEvent
        return (create(p2 as Continuation<*>, event) as BoundedStreamCopier).invokeSuspend(Unit)
    }

    override fun create(completion: Continuation<*>, value: Any?): Continuation<*> {
        val copy = BoundedStreamCopier(running, counter, limit, truncated, buffer, completion as Continuation<Unit>)
        copy.scope = value
        return copy
    }

    override fun invokeSuspend(result: Any?): Any? {
        val event = scope as ResponseEvent
        when (state.toInt()) {
            0 -> {
                ResultKt.throwOnFailure(result)
                var error: Throwable? = null
                try {
                    // Only the first body is copied; the copy stops once the limit is exceeded.
                    if (event is BodyEvent && !running.value) {
                        // The flag is set before any reading, so every later body event sharing it
                        // is skipped, even if this copy fails.
                        running.value = true
                        val channel = (event.content.source as ChannelSource).channel
                        ChannelInputStream(channel, null).use { input ->
                            val buf = ByteArray(8192)
                            while (true) {
                                val read = input.read(buf)
                                // read returns -1 at end of stream, and a zero read is also
                                // treated as the end.
                                if (read <= 0) break
                                counter.value += read.toLong()
                                // The counter already includes the chunk just read, so a chunk
                                // that crosses the limit is counted but not written. With limit
                                // 10000 and two 8192-byte reads, the buffer keeps 8192 bytes, the
                                // counter reaches 16384 and truncated is set.
                                if (counter.value > limit) {
                                    truncated.value = true
                                    break
                                }
                                buffer.write(buf, 0, read)
                            }
                        }
                    }
                } catch (e: Throwable) {
                    error = e
                }
                val handle = event.handle
                // The event reference is dropped before release can suspend this coroutine.
                scope = null
                if (error == null) {
                    state = 1
                    // The handle is released on both paths. On success, a suspended release later
                    // resumes into state 1.
                    if (handle.release(this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                } else {
                    failure = error
                    state = 2
                    // If release completes without suspending, the error is rethrown at once;
                    // otherwise it is rethrown on the resume into state 2.
                    if (handle.release(this) !== COROUTINE_SUSPENDED) {
                        throw error
                    }
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> ResultKt.throwOnFailure(result)
            2 -> {
                val error = failure
                ResultKt.throwOnFailure(result)
                throw error!!
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
