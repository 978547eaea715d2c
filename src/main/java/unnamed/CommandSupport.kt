/*
 * Small adapters that give view-model code a coroutine scope, a non-suspending event flow, an
 * untyped view of a StateFlow and a MutableStateFlow with a two-argument setter. Each wraps a
 * kotlinx flow or job by delegation, so every other call goes straight to the wrapped object.
 */
package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.InternalForInheritanceCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/*
 * The coroutine and flow calls PlayerCommandHandler's bodies make, under the names it uses.
 */

/** ViewModel.viewModelScope (gf8.a). */
object ScopeProvider {
    /**
     * Returns whatever gf8.a gives for the model; no scope is created here.
     */
    @JvmStatic fun scopeOf(model: ViewModel): CoroutineScope = gf8.a(model)
}

/** A launched coroutine's Job as PlayerCommandHandler keeps it (the timers it cancels with cancel(null)). */
@OptIn(InternalCoroutinesApi::class, InternalForInheritanceCoroutinesApi::class)
class SuspendableSource(@JvmField val job: Job) : Job by job

/** A hot flow of one-off events the view model publishes; emit does not suspend (tryEmit). */
class EventFlow(private val flow: MutableSharedFlow<Any?> = MutableSharedFlow(extraBufferCapacity = 64)) : SharedFlow<Any?> by flow {
    /**
     * tryEmit never suspends. With no subscriber the value is dropped, since nothing is replayed.
     * Once 64 values wait behind the slowest subscriber, the value is dropped as well, because the
     * result is ignored.
     */
    fun emit(value: Any?) { flow.tryEmit(value) }

    /** emit as the sync screens call it. */
    fun post(value: Any?) = emit(value)
}

/** stateIn's result as PlayerCommandHandler reads it: the StateFlow under [state]. */
class UiStateFlow<T>(flow: StateFlow<T>) : StateFlow<T> by flow {
    /**
     * The same flow typed as Any?, so callers that expect an untyped StateFlow can read it without
     * casts.
     */
    @JvmField val state: StateFlow<Any?> = flow
}

/** A MutableStateFlow the decompiled Java sets through updateState(null, value). */
@OptIn(kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi::class)
class StateRef<T>(@JvmField val flow: kotlinx.coroutines.flow.MutableStateFlow<T>) : kotlinx.coroutines.flow.MutableStateFlow<T> by flow {
    /**
     * expected is not read, so this always overwrites the value; the cast to T goes unchecked
     * under erasure.
     */
    @Suppress("UNCHECKED_CAST")
    fun updateState(@Suppress("UNUSED_PARAMETER") expected: Any?, value: Any?) { flow.value = value as T }
}
