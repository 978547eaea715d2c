/*
 * Emits one program result for the scope's start-to-end window. Kind 0 tries the cache entry and
 * fetches through the cache on a miss; any other kind asks guideSource.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class ResolveDataContinuation(
    private val repo: UnitCache,
    private val scope: ChannelInfo,
    private val kind: Int,
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        when (kind) {
            0 -> {
                var programs: ProgramEntry? = ProgramGuideCache.getCachedEntry(this.repo.cache, this.scope.start, this.scope.end)
                // On a miss, the fetched result is emitted and the function returns, so each call
                // emits exactly once.
                if (programs == null) {
                    programs = this.repo.cache.fetchPrograms(this.scope.start, this.scope.end)
                    collector.emit(programs)
                    return
                }

                collector.emit(programs)
            }
            else -> collector.emit(this.repo.guideSource.fetch(this.scope.start, this.scope.end))
        }
    }
}
