/*
 * Delegates every MutableStateFlow member to a fresh flow seeded with the initial value and adds
 * assign, which overwrites the value unconditionally. Collectors are notified only when the new
 * value differs from the current one.
 */
package unnamed

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * kotlinx MutableStateFlow (StateFlowImpl) as PlaybackController holds its states; assign is
 * StateFlowImpl.updateState with no expected value, the same as setting the value.
 */
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class MutableState(initial: Any?) : MutableStateFlow<Any?> by MutableStateFlow(initial) {
    fun assign(expected: Any?, value: Any?) {
        this.value = value
    }
}
