/*
 * Runs one of two flow-mapping suspend lambdas, chosen by `kind`, each taking a sink, an emitted
 * value and a continuation. `invoke` builds a new instance that captures the sink and value, then
 * runs its body. The body treats the value as a nullable `ChannelId`. If a channel is present and
 * the view model is not in VOD mode, it observes the `channel_health` table through the stream
 * repository's database; otherwise it uses a constant. The result is forwarded into the sink
 * through `FlowForwarding.collectFlowSuspend`. Kind 0 wraps the observation with `healthStatus`,
 * while kind 1 forwards it directly.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class ChannelHealthCoroutine : SuspendLambda, Function3<Any?, Any?, Any?, Any?> {
    val kind: Byte
    val viewModel: PlayerViewModel

    var collector: FlowSink? = null
    var data: Any? = null
    var resumed: Boolean = false

    /**
     * `b` selects the body: 0 runs the per-channel query, and any other value runs the per-source
     * query; `completion` receives the final result.
     */
    constructor(b: Byte, completion: Continuation<Any?>?, vs: PlayerViewModel) : super(3, completion) {
        kind = b
        viewModel = vs
    }

    /**
     * `p1` is the sink, `p2` the emitted value and `p3` the caller's continuation; both branches
     * do the same wiring and differ only in the kind given to the new instance.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (kind.toInt()) {
        0 -> {
            val vm = viewModel
            val o2 = p1 as FlowSink
            val k = p3 as Continuation<Any?>
            val bs = ChannelHealthCoroutine(0, k, vm)
            bs.collector = o2
            bs.data = p2
            bs.invokeSuspend(Result.success(Unit))
        }
        else -> {
            val vm = viewModel
            val o2 = p1 as FlowSink
            val k = p3 as Continuation<Any?>
            val bs = ChannelHealthCoroutine(1, k, vm)
            bs.collector = o2
            bs.data = p2
            bs.invokeSuspend(Result.success(Unit))
        }
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val vm = viewModel
        val suspended = COROUTINE_SUSPENDED
        if (kind.toInt() == 0) {
            val u = collector
            val v = data
            // When `resumed` is true, this frame already handed off to `collectFlowSuspend`, so a
            // resume only rethrows a failure or completes with Unit.
            if (resumed) {
                if (resumed) {
                    result.getOrThrow()
                    return Unit
                }
                error("call to 'resume' before 'invoke' with coroutine")
            }
            result.getOrThrow()
            val channel = v as ChannelId?
            val n1 =
                if ((channel != null) && !vm.isVodMode) {
                    val j = vm.streamRepository
                    val a1 = channel.sourceId
                    val b = channel.channelId
                    // The query is keyed on both `sourceId` and `channelId`, with `channel_health`
                    // passed as the watched table.
                    val gb = CoroutineScopes.observe(j.dao.database, false, arrayOf("channel_health"), HealthRangeQuery(5.toByte(), a1, b))
                    SwitchableContinuation(healthStatus(gb), 7.toByte())
                } else {
                    SwitchableContinuation(false, 5.toByte())
                }
            // `resumed` must be set before the forwarding call, because that call may resume this
            // continuation; clearing the two fields drops references the frame no longer needs.
            collector = null
            data = null
            resumed = true
            // `COROUTINE_SUSPENDED` passes through so the caller suspends; any other return means
            // forwarding finished without suspending.
            return if (FlowForwarding.collectFlowSuspend(u, n1, this) === suspended) suspended else Unit
        }

        val u = collector
        val v = data
        if (resumed) {
            if (resumed) {
                result.getOrThrow()
                return Unit
            }
            error("call to 'resume' before 'invoke' with coroutine")
        }
        result.getOrThrow()
        val channel = v as ChannelId?
        val n =
            if ((channel != null) && !vm.isVodMode) {
                val j = vm.streamRepository
                val a1 = channel.sourceId
                // Kind 1 keys the query by `sourceId` alone and forwards the observation without
                // wrapping it.
                CoroutineScopes.observe(j.dao.database, false, arrayOf("channel_health"), TimeOffsetBox(a1, 5.toByte()))
            } else {
                // The fallback constant here is null rather than `false`.
                SwitchableContinuation(null, 5.toByte())
            }
        collector = null
        data = null
        resumed = true
        return if (FlowForwarding.collectFlowSuspend(u, n, this) === suspended) suspended else Unit
    }
}
