/*
 * Turns each incoming value into a live query flow and forwards everything from it into the
 * collector, as a three-argument suspend lambda that takes the collector, the value and a
 * continuation. Each invoke builds a fresh worker that holds the collector and the value. The
 * resumed flag separates the first run from the resume after emitAll.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class ProgressSyncWorker(
    completion: Continuation<Any?>?,
    val source: VodRepository,
    val startMillis: Long
) : SuspendLambda(3, completion), ComposableFunction2 {

    var resumed: Boolean = false
    var continuation: FlowCollector<Any?>? = null
    var input: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        val collector = continuation
        val value = input
        if (resumed) {
            ResultKt.throwOnFailure(result)
        } else {
            ResultKt.throwOnFailure(result)
            // The incoming value must be a Number. It goes into the timestamp range after
            // startMillis.
            val longValue = (value as Number).toLong()
            // Re-queried whenever one of these tables changes.
            val changes = ComposableLambdas.createFlow(
                source.playbackEventSource.database,
                false,
                arrayOf("playback_progress", "vod_movies", "series_episodes", "vod_series"),
                TimestampRange(1, startMillis, longValue)
            )
            val mapped = MappedFlow(changes, 2)
            // The fields are cleared before suspending, so the worker holds neither the collector
            // nor the value while emitAll runs.
            continuation = null
            input = null
            resumed = true
            // After emitAll completes, the resume finds resumed true and only checks the result.
            if (RuntimeHelpers.emitAll(collector, mapped, this) === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        return Unit
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val collector = p1 as FlowCollector<Any?>
        val completion = p3 as Continuation<Any?>
        val worker = ProgressSyncWorker(completion, source, startMillis)
        worker.continuation = collector
        worker.input = p2
        return worker.invokeSuspend(Unit)
    }
}
