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
}
