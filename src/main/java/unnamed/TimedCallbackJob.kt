/*
 * Marks its owner running, runs a TimedCallbackCoroutine through owner.scrollNode.scroll at
 * ScrollPriority.Default, then resumes all pending requests. Whether that ends normally or by a
 * throwable, isRunning and isPending are reset and pendingRequests are cancelled. The cause passed
 * is the CancellationException when one was caught, and null otherwise. The scroll call is the
 * only suspension point.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

class TimedCallbackJob(val owner: TimedOwner, val scope: TimeoutScope, val callback: Callback, val timeoutMillis: Long, completion: Continuation<Any?>?) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    var started: Boolean = false
    /**
     * Receives the CoroutineScope passed to invoke; the first pass takes its Job and hands it to
     * the callback coroutine.
     */
    var result: Any? = null

    public override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        return (create(completion, scope) as TimedCallbackJob).invokeSuspend(Unit)
    }

    public override fun create(completion: Continuation<*>, value: Any?): Continuation<*> {
        val callback = callback
        val timeoutMillis = timeoutMillis
        val job = TimedCallbackJob(this.owner, scope, callback, timeoutMillis, completion as Continuation<Any?>?)
        job.result = value
        return job
    }

    public override fun invokeSuspend(result: Any?): Any? {
        val guard = owner.pendingRequests

        // Filled only when a CancellationException passes through, so cancelAll gets it as the
        // cause; any other throwable leads to cancelAll(null).
        var cancellation: CancellationException? = null

        try {
            if (started) {
                if (started) {
                    try {
                        ResultChecks.throwOnFailure(result)
                    }
                    catch (e: CancellationException) {
                        cancellation = e
                        throw e
                    }
                }
                else {
                    ErrorLogKt.fail("call to 'resume' before 'invoke' with coroutine")

                    return null
                }
            }
            else {
                ResultChecks.throwOnFailure(result)

                val job = CoroutineUtils.jobOf((this.result as CoroutineScope).coroutineContext)

                try {
                    owner.isRunning = true

                    val dispatcher = owner.scrollNode
                    val block = TimedCallbackCoroutine(this.scope, owner, callback, timeoutMillis, job, null)
                    // Set before scroll so that a resume after suspension takes the started
                    // branch. Returning the suspension marker leaves the try without running
                    // either cleanup block, so cleanup happens on that later resume.
                    started = true

                    val suspended = dispatcher.scroll(ScrollPriority.Default, block, this)

                    if (suspended === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                catch (e: CancellationException) {
                    cancellation = e
                    throw e
                }
            }

            try {
                guard.resumeAll()
            }
            catch (e: CancellationException) {
                cancellation = e
                throw e
            }
        }
        catch (t: Throwable) {
            owner.isRunning = false

            guard.cancelAll(cancellation)

            owner.isPending = false

            throw t
        }

        owner.isRunning = false

        // Reached only after resumeAll succeeds, so pending requests are resumed first and
        // cancelAll(null) runs after them.
        guard.cancelAll(null)

        owner.isPending = false

        return Unit
    }
}
