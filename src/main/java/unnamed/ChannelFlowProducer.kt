/*
 * Runs one of two suspending blocks, chosen by type, as a resumable coroutine body. Type 0 waits
 * on touch events from the initial pass in an endless loop; when an event holds a new press, it
 * consumes every change, sets the open-state holder to Closed and dispatches the close callback.
 * Type 1 polls an ItemSupplier and yields each item to a YieldScope, ending with Unit once poll
 * returns null. invoke uses create to build a fresh instance that holds the receiver, then drives
 * invokeSuspend, and saved, target and resumed carry the state across each suspension.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

public final class ChannelFlowProducer : SuspendBlock, BiCallable {
    /**
     * For type 0 this holds the TouchScope receiver; for type 1 it holds the item yielded last.
     */
    @JvmField
    public var saved: Any? = null
    /**
     * Set before the first suspension, so a resumed call treats result as the awaited value
     * instead of starting fresh.
     */
    @JvmField
    public var resumed: Boolean = false
    // selects which of the two suspending blocks this instance runs
    @JvmField
    public val type: Byte
    /**
     * For type 0 this holds the OpenStateHolder; for type 1 it holds the YieldScope receiver.
     */
    @JvmField
    public var target: Any? = null
    /**
     * For type 0 this holds the CloseCallback; for type 1 it holds the ItemSupplier.
     */
    @JvmField
    public val source: Any?

    public constructor(holder: OpenStateHolder?, callback: CloseCallback?, completion: Continuation<Any?>?) : super(2, completion) {
        this.type = 0
        this.target = holder
        this.source = callback
    }

    public constructor(supplier: ItemSupplier?, completion: Continuation<Any?>?) : super(2, completion) {
        this.type = 1
        this.source = supplier
    }

    public override fun invoke(receiver: Any?, continuation: Any?): Any? {
        when (this.type.toInt()) {
            0 -> {
                val scope = receiver as TouchScope
                (create(continuation as Continuation<Any?>, scope) as ChannelFlowProducer).invokeSuspend(Unit)
                // the event loop never finishes, so the call always counts as suspended
                return COROUTINE_SUSPENDED
            }
            else -> {
                val scope = receiver as YieldScope
                return (create(continuation as Continuation<Any?>, scope) as ChannelFlowProducer).invokeSuspend(Unit)
            }
        }
    }

    /**
     * Returns a new instance with the same holder, callback or supplier, so each run keeps its own
     * state; the receiver goes into saved for type 0 and into target for type 1.
     */
    public override fun create(completion: Continuation<Any?>, value: Any?): Continuation<Any?> {
        when (this.type.toInt()) {
            0 -> {
                val producer = ChannelFlowProducer(this.target as OpenStateHolder, this.source as CloseCallback, completion)
                producer.saved = value
                return producer
            }
            else -> {
                val producer = ChannelFlowProducer(this.source as ItemSupplier, completion)
                producer.target = value
                return producer
            }
        }
    }

    public override fun invokeSuspend(result: Any?): Any? {
        when (this.type.toInt()) {
            0 -> {
                val scope = this.saved as TouchScope
                ResultChecks.throwOnFailure(result)
                // On first entry no event is pending, so the loop goes straight to awaiting one.
                var event: Any? = if (this.resumed) result else null
                while (true) {
                    if (event != null) {
                        val touchEvent = event as TouchEvent
                        val changes = touchEvent.changes as List<*>
                        // a new press consumes the event and closes
                        if (changes.any { (it as TouchChange).pressed && !it.previousPressed }) {
                            // Every change of the event is consumed, not only the newly pressed
                            // one.
                            for (change in touchEvent.changes as List<*>) {
                                (change as TouchChange).consume()
                            }
                            (this.target as OpenStateHolder).update(OpenState.Closed)
                            // runCatching keeps an exception thrown by the callback from ending
                            // the event loop.
                            runCatching { CloseCallback.dispatch(this.source as CloseCallback) }
                        }
                    }
                    this.saved = scope
                    this.resumed = true
                    // The fields are stored before awaiting because a later resume re-enters
                    // invokeSuspend and reads them back.
                    event = scope.awaitEvent(TouchPass.Initial, this)
                    // An event returned without suspending is handled directly on the next pass of
                    // the loop.
                    if (event === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
            }
            else -> {
                val scope: YieldScope
                if (this.resumed) {
                    val item = this.saved
                    scope = this.target as YieldScope
                    ResultChecks.throwOnFailure(result)
                    if (item == null) {
                        return Unit
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    scope = this.target as YieldScope
                }
                // One item is polled per entry: with a supplier holding a then b, the first run
                // yields a and suspends, the resume yields b, and the next resume gets null and
                // returns Unit.
                val item = (this.source as ItemSupplier).poll()
                if (item != null) {
                    this.target = scope
                    this.saved = item
                    this.resumed = true
                    scope.yieldItem(this, item)
                    return COROUTINE_SUSPENDED
                }
                return Unit
            }
        }
    }
}
