/*
 * Wraps a repository call as a two-argument suspend lambda in one of two modes fixed by the
 * constructor. State 0 calls `repository.handler` with the request and a captured value. State 1
 * treats `invoke`'s first argument as a `TaskScope` and collects `repository.updates` through a
 * `ForwardingCollector`. `resumed` is set before the suspending call, so a later resume only
 * rethrows a failure or returns Unit.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class RequestCoroutine : SuspendLambda, Function2<Any?, Any?, Any?> {
    val state: Byte
    val repository: PendingCall
    val request: FlowSink

    var value: Any? = null
    var resumed: Boolean = false

    /**
     * The three-argument form sets state 1, where `value` is filled later from `invoke`'s
     * argument; the four-argument form sets state 0 with a fixed value.
     */
    constructor(repository: PendingCall, request: FlowSink, completion: Continuation<Any?>?) : super(2, completion) {
        state = 1
        this.repository = repository
        this.request = request
    }

    constructor(repository: PendingCall, request: FlowSink, value: Any?, completion: Continuation<Any?>?) : super(2, completion) {
        state = 0
        this.repository = repository
        this.request = request
        this.value = value
    }

    override fun invoke(p1: Any?, p2: Any?): Any? = (create(p1, p2 as Continuation<*>) as RequestCoroutine).invokeSuspend(Result.success(Unit))

    /**
     * State 0 keeps its captured value and ignores `invoke`'s argument; state 1 stores that
     * argument in `value` for `invokeSuspend` to read as the scope.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> = when (state.toInt()) {
        0 -> RequestCoroutine(repository, request, this.value, completion as Continuation<Any?>)
        else -> RequestCoroutine(repository, request, completion as Continuation<Any?>).apply { this.value = value }
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        if (state.toInt() == 0) {
            if (resumed) {
                if (resumed) {
                    result.getOrThrow()
                } else {
                    error("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            result.getOrThrow()
            val handler = repository.handler
            resumed = true
            // A non-suspended handler result is discarded, and the coroutine completes with Unit.
            if (handler(request, value, this) === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
            return Unit
        }
        val scope = value as TaskScope
        if (resumed) {
            if (resumed) {
                result.getOrThrow()
            } else {
                error("call to 'resume' before 'invoke' with coroutine")
            }
            return Unit
        }
        // The incoming result is wrapped and handed to the collector together with the scope,
        // repository and request.
        val ref = ResultRefs.wrap(result)
        val updates = repository.updates
        val collector = ForwardingCollector(ref, scope, repository, request)
        // The scope now lives in the collector, so the field is cleared before collection, which
        // may run for a long time.
        value = null
        resumed = true
        if (updates.collect(collector, this) === COROUTINE_SUSPENDED) {
            return COROUTINE_SUSPENDED
        }
        return Unit
    }
}
