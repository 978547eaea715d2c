/*
 * Maps each upstream value before it reaches a downstream collector, and the constructor used
 * decides the mapping. The one-argument constructor turns a nullable WatchProgressEntity into a
 * ResumePosition or null. The two-argument constructor turns a stored name into a LibraryStatus.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class MappingCollector private constructor(
    private val variant: Byte,
    private val downstream: FlowCollector<Any?>,
) : FlowCollector<Any?> {

    constructor(downstream: FlowCollector<Any?>) : this(0, downstream)

    constructor(downstream: FlowCollector<Any?>, repository: VodRepository) : this(1, downstream)

    override suspend fun emit(value: Any?) {
        when (variant.toInt()) {
            0 -> {
                val progress = value as WatchProgressEntity?
                var resume: ResumePosition? = null
                if (progress != null) {
                    val position = progress.positionMs
                    // For positionMs 45000 the result stays null; for 90000 it becomes
                    // ResumePosition(90000, durationMs).
                    val candidate = ResumePosition(position, progress.durationMs)
                    // Only positions of at least a minute are offered for resuming
                    if (position >= 60000L) {
                        resume = candidate
                    }
                }
                // A null progress row also emits null.
                downstream.emit(resume)
            }
            else -> {
                val name = value as String
                // Unknown stored names fall back to ADDED
                val status = runCatching { LibraryStatus.valueOf(name) }.getOrDefault(LibraryStatus.ADDED)
                downstream.emit(status)
            }
        }
    }
}
