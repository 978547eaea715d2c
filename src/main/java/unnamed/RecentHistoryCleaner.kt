/*
 * Collects flow values in one of two ways, chosen by the constructor. Variant 0 refreshes the
 * repository for each non-null Long and ignores any failure. Variant 1 clears the "__recent__"
 * category selection once the emitted count is zero.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class RecentHistoryCleaner private constructor(
    val variant: Byte,
    val owner: MainViewModel,
) : FlowCollector<Any?> {
    constructor(scope: CoroutineScope, owner: MainViewModel) : this(0, owner)

    constructor(owner: MainViewModel) : this(1, owner)

    suspend fun clearOld(l: Long?) {
        if (l != null) {
            // failures are ignored
            runCatching { owner.repository.refresh(l) }
        }
    }

    override suspend fun emit(value: Any?) {
        when (variant.toInt()) {
            0 -> clearOld(value as Long?)
            else -> {
                // The value must be a Number; emitting 0 while "__recent__" is selected sets the
                // selection to null, and emitting 3 leaves it unchanged.
                val intValue = (value as Number).toInt()
                val selected = owner.selectedCategory
                if (intValue == 0 && selected.value == "__recent__") {
                    selected.value = null
                }
            }
        }
    }
}
