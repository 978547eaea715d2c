/*
 * Flow plumbing in three parts: aliases naming the upstream flows, a task that runs a scoped flow
 * block with its collector, and the counting collector behind a start-once sharing policy.
 * GuardedCollector's started flag lives in a BooleanRef supplied by its creator, so it persists
 * across every count emitted.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlin.jvm.internal.Ref

/** Upstream flows SwitchableContinuation collects, by the names its kinds give them. */
typealias FlowWrapper = Flow<Any?>
typealias UpstreamFlow = Flow<Any?>
typealias ChannelSourceFlow = Flow<Any?>
typealias SharedSource = Flow<*>

/** kotlinx.coroutines' scopedFlow block: collects into the collector inside its own scope. */
typealias ScopedFlow = suspend CoroutineScope.(FlowCollector<Any?>) -> Unit

/** Runs a [ScopedFlow] block with its collector in the scope coroutineScope gives it. */
class CollectTask(
    private val block: ScopedFlow,
    private val collector: FlowCollector<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    /** Kind 21: the series grid's (MainViewModel) recent-count watch, launched in its scope. */
    constructor(kind: Int, completion: Any?, owner: MainViewModel) : this({ _ -> owner.watchRecentCount() }, FlowCollector {}, completion, kind)

    /**
     * The launching scope and the stored collector are handed to block. With the kind 21
     * constructor, the collector ignores every value and the block only calls watchRecentCount.
     */
    override suspend fun invoke(scope: CoroutineScope) = block(scope, collector)
}

/**
 * SharingStarted.Lazily's collector of the subscription count: the first count above zero emits
 * START once ([started] remembers it); later counts emit nothing, so sharing never stops.
 */
class GuardedCollector(
    private val started: Ref.BooleanRef,
    private val downstream: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Counts arrive as Int. For the sequence 0, 1, 0, 3, only the 1 emits START.
        if ((value as Int) > 0 && !started.element) {
            // The flag is set before the emit, so even if the downstream emit throws, START is not
            // sent again.
            started.element = true
            downstream.emit(SharingCommand.START)
        }
    }
}
