/*
 * Gives the Live view model's coroutine and flow calls short fixed entry points. Each forwards to
 * one kotlinx.coroutines or lifecycle function, with Any? values. State flows come from vo8.H
 * wrapped in bc6, hot flows come from bw4.u, and coroutines come from bq4.J. When callers pass the
 * scope that gf8.a returns, clearing the view model cancels all of them. Parameters marked as
 * unused are ignored.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/*
 * kotlinx.coroutines' and lifecycle's flow API under the R8 names LiveViewModel calls it by; each
 * member is one delegation.
 */

/** A cold flow. */
typealias n92 = Flow<Any?>

/** A shared (hot) flow. */
typealias zb6 = SharedFlow<Any?>

/** A launched coroutine's Job (LiveViewModel's jobs: handle, watch, prefetch, resolve). */
typealias ay3 = Job
/**
 * A second name for Job, interchangeable with ay3.
 */
typealias ChannelSource = Job

/** Job.cancel(cause) under its R8 name. */
fun Job.r(@Suppress("UNUSED_PARAMETER") cause: Any?) = cancel(null)

/** stateIn's result: a StateFlow whose state the callers read as `o` (PlayerCommandHandler: `state`). */
class bc6(@JvmField val o: StateFlow<Any?>) : StateFlow<Any?> by o {
    // Holds the same StateFlow as o, so reads through either field see one state; the class also
    // delegates every StateFlow member to it.
    @JvmField val state: StateFlow<Any?> = o
}

/**
 * Until the upstream flow emits, the returned state's value is initial; with Lazily or Eagerly it
 * keeps collecting until the scope is cancelled.
 */
object vo8 {
    /** Flow.stateIn(scope, started, initialValue). */
    @JvmStatic fun H(flow: Flow<Any?>, scope: CoroutineScope, started: SharingStarted, initial: Any?): bc6 = bc6(flow.stateIn(scope, started, initial))
}

/**
 * flatMapLatest cancels the flow built for the previous upstream value as soon as a new value
 * arrives, so only the latest transform's values reach collectors.
 */
object sa2 {
    /** Flow.flatMapLatest(transform): the transform builds the flow of the latest upstream value. */
    @OptIn(ExperimentalCoroutinesApi::class)
    @JvmStatic fun a(flow: Flow<Any?>, transform: suspend (Any?) -> Flow<Any?>): Flow<Any?> = flow.flatMapLatest(transform)
}

/**
 * viewModelScope is cancelled when the view model is cleared, which ends every job and shared flow
 * started on it.
 */
object gf8 {
    /** ViewModel.viewModelScope. */
    @JvmStatic fun a(model: ViewModel): CoroutineScope = model.viewModelScope
}

/**
 * Lazily starts sharing at the first subscriber and never stops, while Eagerly starts at once;
 * both run until the scope is cancelled.
 */
object b97 {
    /** SharingStarted.Lazily. */
    @JvmField val a: SharingStarted = SharingStarted.Lazily
    /** SharingStarted.Eagerly. */
    @JvmField val b: SharingStarted = SharingStarted.Eagerly
}

/** SharingStarted.WhileSubscribed(stopTimeoutMillis, replayExpirationMillis). */
fun uk7(stopTimeoutMillis: Long, replayExpirationMillis: Long): SharingStarted = SharingStarted.WhileSubscribed(stopTimeoutMillis, replayExpirationMillis)

/**
 * J ignores context, start and mask: the block always runs with the scope's own context and the
 * default start, and receives the new coroutine's scope.
 */
object bq4 {
    /** MutableStateFlow(value). */
    @JvmStatic fun g(value: Any?): dl7 = MutableStateFlow(value)

    /** CoroutineScope.launch(context, start, block) with the default context and start (mask 3). */
    @JvmStatic fun J(scope: CoroutineScope, @Suppress("UNUSED_PARAMETER") context: Any?, @Suppress("UNUSED_PARAMETER") start: Any?, block: suspend (CoroutineScope) -> Any?, @Suppress("UNUSED_PARAMETER") mask: Int): Job =
        scope.launch { block(this) }
}

/**
 * A value is dropped if another arrives within timeoutMillis. With 300 ms and values at 0, 100 and
 * 500 ms, only the 100 ms value is emitted (at 400 ms), then the 500 ms value.
 */
object st {
    /** Flow.debounce(timeoutMillis). */
    @OptIn(FlowPreview::class)
    @JvmStatic fun r(flow: Flow<Any?>, timeoutMillis: Long): Flow<Any?> = flow.debounce(timeoutMillis)
}

/** combine(flow1, flow2, transform). */
fun db2(first: Flow<Any?>, second: Flow<Any?>, transform: suspend (Any?, Any?) -> Any?): Flow<Any?> = combine(first, second) { a, b -> transform(a, b) }

/** flow(block): a cold flow running the block with its collector ([kind] names the block's shape). */
fun v91(block: suspend (FlowCollector<Any?>) -> Any?, @Suppress("UNUSED_PARAMETER") kind: Byte): Flow<Any?> = flow { block(this) }

/**
 * shareIn keeps its default replay of 0, so a collector that subscribes late gets only the values
 * emitted after it subscribes.
 */
object bw4 {
    /** Flow.shareIn(scope, SharingStarted.Eagerly): a hot flow the scope keeps collecting. */
    @JvmStatic fun u(flow: Flow<Any?>, scope: CoroutineScope): SharedFlow<Any?> = flow.shareIn(scope, SharingStarted.Eagerly)
}

/** Lazy(initializer) under its R8 name. */
class ps7(initializer: () -> Any?) : Lazy<Any?> by lazy(initializer)

/** kotlin.collections' EmptyList, EmptyMap and EmptySet singletons. */
object ew1 { @JvmField val o: List<Any?> = emptyList() }
object mw1 { @JvmField val o: Map<Any?, Any?> = emptyMap() }
object gw1 { @JvmField val o: Set<Any?> = emptySet() }

/** combine(flow1, flow2, flow3, transform) as `bd.i` (bd is a grab-bag of R8 names). */
fun bdCombine(first: Flow<Any?>, second: Flow<Any?>, third: Flow<Any?>, transform: suspend (Any?, Any?, Any?) -> Any?): Flow<Any?> =
    combine(first, second, third) { a, b, c -> transform(a, b, c) }
