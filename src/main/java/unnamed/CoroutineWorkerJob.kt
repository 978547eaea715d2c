/*
 * Suspend lambda over a CoroutineScope. For kind 1 it calls the wrapped CoroutineWorker's doWork
 * with itself as the continuation and returns that call's result. invoke always runs a fresh copy
 * built by create. The resumed flag splits invokeSuspend into a first pass that starts the work
 * and a later pass that receives the result after a suspension.
 */
package unnamed

import androidx.work.CoroutineWorker
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

class CoroutineWorkerJob(val worker: CoroutineWorker, completion: Continuation<Any?>?, val kind: Byte) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * False only on the first invokeSuspend call; once it is true, a call is handled as the resume
     * that carries the suspended call's result.
     */
    var resumed: Boolean = false

    public override fun invoke(value: CoroutineScope, completion: Continuation<Unit>): Any? {
        // For kind 0 the body's return value is dropped and Unit is returned instead.
        if (kind.toInt() == 0) {
            (create(completion, value) as CoroutineWorkerJob).invokeSuspend(Unit)

            return Unit
        }

        return (create(completion, value) as CoroutineWorkerJob).invokeSuspend(Unit)
    }

    public override fun create(completion: Continuation<*>, value: Any?): Continuation<*> {
        val job: Continuation<*>

        if (kind.toInt() == 0) {
            job = CoroutineWorkerJob(worker,completion as Continuation<Any?>?,0)
        }
        else {
            job = CoroutineWorkerJob(worker, completion as Continuation<Any?>?, 1)
        }

        return job
    }

    public override fun invokeSuspend(result: Any?): Any? {
        var `try`: Any? = null

        if (kind.toInt() == 0) {
            if (resumed) {
                if (resumed) {
                    ResultChecks.throwOnFailure(result)

                    `try` = result
                }
                else {
                    ErrorLogKt.fail("call to 'resume' before 'invoke' with coroutine")
                }
            }
            else {
                ResultChecks.throwOnFailure(result)

                resumed = true

                ErrorLogKt.fail("Not implemented")
            }

            return `try`
        }

        if (resumed) {
            if (resumed) {
                ResultChecks.throwOnFailure(result)

                `try` = result
            }
            else {
                ErrorLogKt.fail("call to 'resume' before 'invoke' with coroutine")
            }
        }
        else {
            ResultChecks.throwOnFailure(result)

            // Set before doWork so that a resume after suspension returns the result instead of
            // starting the work again.
            resumed = true

            `try` = worker.doWork(this)

            if (`try` === COROUTINE_SUSPENDED) {
                `try` = COROUTINE_SUSPENDED
            }
        }

        return `try`
    }
}
