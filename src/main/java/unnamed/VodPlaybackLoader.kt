/*
 * Reacts to each value it collects according to kind. The constructor that takes the scope first
 * sets kind 0, which treats each value as an id and fetches its sample, ignoring failures. The
 * other constructor sets kind 1, which loads a playback link and related items for a sample into
 * the controller's state flows.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class VodPlaybackLoader : FlowCollector<Any?> {
    val kind: Byte
    val repository: PollingController

    constructor(scope: CoroutineScope, repository: PollingController) {
        kind = 0
        this.repository = repository
    }

    constructor(repository: PollingController, scope: CoroutineScope) {
        kind = 1
        this.repository = repository
    }

    suspend fun loadRequest(sample: SampleInfo?) {
        val id = repository.playerState.itemId.value
        // When there is no current item or no sample, both outputs are cleared instead of keeping
        // earlier values.
        if (id == null || sample == null) {
            repository.linkState.value = null
            repository.relatedItems.value = emptyList()
            return
        }
        // A failed fetch, or a sample with no path, leaves the link null.
        val link = runCatching {
            val path = sample.path
            if (path == null) null else repository.service.api.fetchLink(id, "vod", path)
        }
        repository.linkState.value = link.getOrNull()
        // Related items load even if the link fetch failed, and a failure here yields an empty
        // list.
        val related = runCatching { repository.service.fetchRelated(id, sample, 12) }
        repository.relatedItems.value = related.getOrDefault(emptyList())
    }

    suspend fun refreshCache(id: Long?) {
        if (id == null) return
        runCatching { repository.service.fetchSample(id, repository.sourceId) }
    }

    override suspend fun emit(value: Any?) {
        when (kind.toInt()) {
            0 -> refreshCache(value as Long?)
            else -> loadRequest(value as SampleInfo?)
        }
    }
}
