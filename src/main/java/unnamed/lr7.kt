/*
 * Lets subclasses implement a SuspendLambda under other method names. The runtime's create calls
 * cast the completion to k41 and delegate to q or o. invokeSuspend unwraps the Result before
 * calling t, so a failure is thrown before the body runs and t sees only success values.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * kotlin's SuspendLambda under its R8 name: create is named q (completion first), invokeSuspend
 * is named t (it rethrows a failed result itself, as the compiled state machines do).
 */
abstract class lr7(arity: Int, completion: Continuation<Any?>?) : SuspendLambda(arity, completion) {
    /**
     * The default throws, so a lambda created with an argument fails at creation unless q is
     * overridden. o behaves the same way for the one-argument form.
     */
    open fun q(completion: k41?, value: Any?): k41 = throw UnsupportedOperationException("q")

    /** create(completion) of an arity-1 lambda (a transaction block), under its R8 name. */
    open fun o(k: k41): k41 = throw UnsupportedOperationException("o")

    abstract fun t(o: Any?): Any?

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        q(completion as k41, value) as Continuation<Unit>

    override fun create(completion: Continuation<*>): Continuation<Unit> = o(completion as k41) as Continuation<Unit>

    override fun invokeSuspend(result: Result<Any?>): Any? = t(result.getOrThrow())
}
