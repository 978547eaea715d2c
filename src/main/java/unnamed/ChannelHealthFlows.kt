/*
 * Gives type aliases for the flow and query pieces that channel health reads use, a bridge that
 * runs emitAll from a hand-written continuation, and the mapping from channel_health rows to an
 * OK, DEAD or UNKNOWN state.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map

// ChannelHealthCoroutine's names for the flow pieces and the channel_health queries it runs.

/** The collector a transformLatest block forwards to. */
typealias FlowSink = FlowCollector<Any?>

/** One channel's channel_health row (StreamDbOperation kind 5: playlist id, stream id). */
typealias HealthRangeQuery = StreamDbOperation

/** A playlist's latest check time (QueryDispatcher kind 5: playlist id). */
typealias TimeOffsetBox = QueryDispatcher

/**
 * Exposes the bridge as a static method, so Java frames can call it directly.
 */
object FlowForwarding {
    /** emitAll(flow) into [collector], called from a hand-written frame with its continuation. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun collectFlowSuspend(collector: FlowCollector<Any?>?, flow: Flow<*>, continuation: Continuation<*>): Any? {
        // A null collector throws from !! only when the block runs, not when the block is built.
        val block: suspend () -> Unit = { collector!!.emitAll(flow as Flow<Any?>) }
        // Calls the suspend lambda as a one-argument function with the caller's continuation, so
        // the result is either Unit or the suspension marker for the caller to pass up.
        return (block as (Continuation<*>) -> Any?).invoke(continuation)
    }
}

/** A channel's state from its last check (channel_health.status). */
enum class StatusEnum { OK, DEAD, UNKNOWN }

/**
 * A channel_health row's flow as its state (SettingsStateMachine case 28's rule, which FlowOperator
 * kind 1 runs once that chain builds): no row, a null status or any text other than OK or DEAD is
 * UNKNOWN.
 */
fun healthStatus(rows: Flow<Any?>): Flow<Any?> = rows.map { row ->
    when ((row as ChannelHealthEntity?)?.status) {
        "OK" -> StatusEnum.OK
        "DEAD" -> StatusEnum.DEAD
        else -> StatusEnum.UNKNOWN
    }
}

/** What PlayerViewModel reads channel_health through (ChannelHealthCoroutine: streamRepository.dao.database). */
class ChannelHealthStore(@JvmField val dao: UserDao)
