/*
 * Runs a captured two-argument suspend block on the single list element at a fixed index, as a
 * one-shot coroutine. `invoke` creates a fresh instance bound to the caller's continuation and
 * starts it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class ListElementCoroutine(
    val block: Function2<Any?, Any?, Any?>,
    val list: List<Any?>,
    val index: Int,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    var started: Boolean = false

    override fun invoke(p1: Any?, p2: Any?): Any? = (create((p1 as Number).toInt(), p2 as Continuation<*>) as ListElementCoroutine).invokeSuspend(Result.success(Unit))

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> = ListElementCoroutine(block, list, index, completion as Continuation<Any?>)

    override fun invokeSuspend(result: Result<Any?>): Any? {
        if (!started) {
            result.getOrThrow()
            // An index outside the list throws here on the first run, before `started` is set.
            val element = list[index]
            started = true
            val out = block(element, this)
            // The block's return, including `COROUTINE_SUSPENDED`, passes through unchanged; if it
            // suspended, the later resume returns the block's value through `getOrThrow` below.
            if (out !== COROUTINE_SUSPENDED) return out
            return COROUTINE_SUSPENDED
        }
        if (!started) {
            error("call to 'resume' before 'invoke' with coroutine")
        }
        return result.getOrThrow()
    }
}
