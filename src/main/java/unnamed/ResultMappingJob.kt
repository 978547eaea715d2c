/*
 * Fetches an address from the SettingsViewModel's addressSource, passes it with the owner's retry
 * count to its resolver, and maps the ResolveResult into a ResolveState handed to the owner's
 * resultState. state marks the resume point: 0 starts, 1 waits on fetchAddress and 2 waits on
 * resolve. The fields keep the values each later step needs across a suspension. Any exception
 * other than cancellation is logged by class name and replaced with ResolveErrorState.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

class ResultMappingJob(val owner: SettingsViewModel, completion: Continuation<Any?>?) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * Set before each suspending call so the next invokeSuspend knows which result it receives;
     * values other than 0, 1 and 2 are rejected.
     */
    var state: Byte = 0
    var previousStep: AtomicRef<*>? = null
    var currentStep: AtomicRef<*>? = null
    var resolver: Resolver? = null

    var retryCount: Int = 0

    public override fun invoke(value: CoroutineScope, completion: Continuation<Unit>): Any? {
        return (create(completion, value) as ResultMappingJob).invokeSuspend(Unit)
    }

    public override fun create(completion: Continuation<*>, value: Any?): Continuation<*> {
        return ResultMappingJob(owner, completion as Continuation<Any?>?)
    }

    public override fun invokeSuspend(result: Any?): Any? {
        val label = state.toInt()

        if (label != 0 && label != 1 && label != 2) {
            ErrorLogKt.fail("call to 'resume' before 'invoke' with coroutine")

            return null
        }

        val previous: AtomicRef<*>?
        var current: AtomicRef<*>?

        if (label == 0) {
            ResultChecks.throwOnFailure(result)

            previous = owner.resultState
            current = previous
        }
        else {
            current = currentStep
            previous = previousStep
        }

        var mapped: Any?

        try {
            var value = result

            if (label != 2) {
                val count: Int
                val target: Resolver?

                if (label == 0) {
                    target = owner.resolver
                    count = owner.retryCount()

                    val source = owner.addressSource
                    previousStep = previous
                    currentStep = previous
                    resolver = target
                    // The resolver and count are saved so that a resume at label 1 uses the values
                    // read at the start.
                    retryCount = count
                    state = 1

                    value = source.fetchAddress(this)

                    if (value === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                else {
                    count = retryCount
                    target = resolver

                    ResultChecks.throwOnFailure(result)
                }

                val text = value as String?
                previousStep = previous
                currentStep = current
                resolver = null
                state = 2

                // A resolver that is not a DefaultResolver throws ClassCastException, which the
                // generic handler below turns into ResolveErrorState.
                value = (target as DefaultResolver).resolve(count, text, this)

                if (value === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            else {
                ResultChecks.throwOnFailure(result)
            }

            // Success gives ResolveState(true, null), and each failure kind gives false with its
            // error code. A null or unknown response throws NoWhenBranchMatchedException, which is
            // caught below and becomes the error state.
            val response = value as ResolveResult?

            mapped = if (response == ResolveSuccess) {
                ResolveState(true, null)
            }
            else if (response is ResolveRejected) {
                ResolveState(false, response.error.code)
            }
            else if (response is ResolveUnreachable) {
                ResolveState(false, response.error.code)
            }
            else if (response is ResolveFailed) {
                ResolveState(false, response.error.code)
            }
            else {
                throw NoWhenBranchMatchedException()
            }
        }
        catch (e: CancellationException) {
            // Cancellation is rethrown so it ends the coroutine rather than being reported as a
            // failed resolve.
            throw e
        }
        catch (e: Exception) {
            val os = arrayOf<Any?>(e.javaClass.simpleName)

            Logger.log(os)

            mapped = ResolveErrorState
            current = previous
        }

        current!!.update(null, mapped)

        return Unit
    }
}
