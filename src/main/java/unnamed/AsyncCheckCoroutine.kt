/*
 * Runs one of two suspendable tasks, chosen by [variant] and resumed through invokeSuspend.
 * Variant 0 starts a check on a host's checker, awaits a Boolean and writes it into the host's
 * state, turning any thrown error into false. Variant 1 looks up a TimeOffset for some text,
 * converts both 32-bit halves through a mapper, and pushes the result to a PayloadHolder only if
 * the holder still shows that text and mapper. invoke builds a fresh copy through create and runs
 * it. The [started] flag tells a first entry apart from a resumption after suspension.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

// The two constructors build two different coroutine bodies, told apart by [variant].
class AsyncCheckCoroutine : CoroutineImpl, SuspendBlock {
    /**
     * False on first entry; set to true before the only suspension point, so a resumed call reads
     * its result from [result] and does not start the work again.
     */
    var started: Boolean = false
    val variant: Byte
    val first: Any
    val longValue: Long
    val second: Any
    val third: Any
    /**
     * Variant 1 keeps the ConnectionOwner here; variant 0 moves the host's StateHolder here before
     * suspending, so the resumed branch can still update it.
     */
    var held: Any? = null
    /**
     * Variant 1 keeps the lookup text here; variant 0 receives the scope from create and clears it
     * before suspending.
     */
    var argument: Any? = null

    constructor(
        owner: ConnectionOwner,
        text: String,
        offset: Long,
        previous: TimeOffset,
        client: PayloadHolder,
        mapper: ContextHolder3,
        completion: Continuation?
    ) : super(2, completion) {
        variant = 1
        held = owner
        argument = text
        longValue = offset
        first = previous
        second = client
        third = mapper
    }

    constructor(
        host: CheckHost,
        id: Long,
        target: CheckTarget,
        timeout: CheckTimeout,
        completion: Continuation?
    ) : super(2, completion) {
        variant = 0
        first = host
        longValue = id
        second = target
        third = timeout
    }

    /**
     * p1 is the scope and p2 the continuation; each call runs a new copy, so this instance's
     * fields are never reused.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p2 as Continuation, p1 as CoroutineScope) as AsyncCheckCoroutine).invokeSuspend(Unit)

    override fun create(completion: Continuation, scope: Any?): Continuation {
        when (variant) {
            0.toByte() -> {
                val copy = AsyncCheckCoroutine(
                    first as CheckHost,
                    longValue,
                    second as CheckTarget,
                    third as CheckTimeout,
                    completion
                )
                // Only variant 0 keeps the scope; variant 1 ignores it.
                copy.argument = scope
                return copy
            }

            else -> {
                return AsyncCheckCoroutine(
                    held as ConnectionOwner,
                    argument as String,
                    longValue,
                    first as TimeOffset,
                    second as PayloadHolder,
                    third as ContextHolder3,
                    completion
                )
            }
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (variant) {
            0.toByte() -> {
                val state: StateHolder
                val reached: Any
                if (started) {
                    state = held as StateHolder
                    // On resumption, a failed result is caught and counts as false, like a failure
                    // to start.
                    reached = try {
                        ResultChecks.throwOnFailure(result)
                        result as Boolean
                    } catch (e: Throwable) {
                        false
                    }
                } else {
                    // This first-entry check sits outside the try, so an incoming failure
                    // propagates instead of becoming false.
                    ResultChecks.throwOnFailure(result)
                    val host = first as CheckHost
                    state = host.state
                    val target = second as CheckTarget
                    val timeout = third as CheckTimeout
                    reached = try {
                        // Integer division gives whole seconds: 2500 ms becomes 2, and anything
                        // under 1000 ms becomes 0.
                        val pending = host.checker.start(longValue, target.address, timeout.millis / 1000L)
                        argument = null
                        held = state
                        started = true
                        val outcome = FragmentContext.await(pending, this)
                        // When suspended, the Boolean arrives later as [result] on the started
                        // branch.
                        if (outcome === COROUTINE_SUSPENDED) return outcome
                        outcome as Boolean
                    } catch (e: Throwable) {
                        false
                    }
                }
                state.update(null, reached)
                return Unit
            }

            else -> {
                val mapper = third as ContextHolder3
                val text = argument as String
                val client = second as PayloadHolder
                val found: Any?
                if (started) {
                    ResultChecks.throwOnFailure(result)
                    found = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    val owner = held as ConnectionOwner
                    started = true
                    val holder = owner as AddressHolder
                    // A lookup runs only for non-empty text and a specified offset; otherwise
                    // found is null and no update is made.
                    found = if (text.isNotEmpty() && !TimeOffset.isUnspecified(longValue)) {
                        val lookup = OffsetLookup(text, longValue, holder, null)
                        CoroutineBuilders.withContext(holder.context, IsOpenCoroutine(holder, lookup, null), this)
                    } else {
                        null
                    }
                    if (found === COROUTINE_SUSPENDED) return found
                }
                val offset = found as TimeOffset?
                if (offset != null) {
                    val packed = offset.packed
                    // The halves are converted separately: packed 0x0000000500000009 gives
                    // convert(5) for the high half and convert(9) for the low half, then they are
                    // repacked.
                    val adjusted = OffsetPacking.pack(
                        mapper.convert((packed shr 32).toInt()),
                        mapper.convert((packed and 0xffffffffL).toInt())
                    )
                    // An update is dropped if it equals the previous offset [first], or if the
                    // client has since moved to other text or another mapper, so a late result
                    // cannot overwrite newer state.
                    if (!TimeOffset.sameAs(adjusted, first) && client.current().value.text == text && mapper === client.mapper) {
                        client.listener.onUpdate(PayloadHolder.withOffset(client.current().value, adjusted))
                        client.lastOffset = TimeOffset(adjusted)
                    }
                }
                return Unit
            }
        }
    }
}
