package unnamed

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * kotlinx MutableStateFlow (StateFlowImpl) as the code names it when created through
 * CancellationCheck.createRef / createState.
 */
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class AtomicRef<T>(initial: T) : MutableStateFlow<T> by MutableStateFlow(initial) {
    /** value = [value] (the player screen's actions clear a prompt with set(null)). */
    fun set(value: T) { this.value = value }

    /** StateFlowImpl.updateState(null, value): the value setter as the decompiled Java calls it. */
    @Suppress("UNCHECKED_CAST")
    fun updateState(@Suppress("UNUSED_PARAMETER") expected: Any?, value: Any?) { this.value = value as T }

    /** emit(value) without suspending (a state flow never suspends on emit). */
    @JvmName("emit")
    fun emitValue(value: T) { this.value = value }
}
