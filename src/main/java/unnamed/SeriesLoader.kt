/*
 * Collects flow values for the playback view model in one of two ways, set by the constructor.
 * Variant 0 loads a series' details and episodes into the owner's state. Variant 1 copies an
 * emitted Boolean into toggled.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

class SeriesLoader private constructor(
    val variant: Byte,
    val owner: PlaybackSyncViewModel,
) : FlowCollector<Any?> {
    constructor(owner: PlaybackSyncViewModel) : this(1, owner)

    constructor(owner: PlaybackSyncViewModel, scope: CoroutineScope) : this(0, owner)

    suspend fun load(series: SeriesEntry?) {
        val pending = owner.seasonInfo
        val loading = owner.episodes
        val seriesId = owner.selectedId.first()
        // If either the selected id or the series is missing, both outputs are reset, giving null
        // details and no episodes.
        if (seriesId == null || series == null) {
            pending.value = null
            loading.value = emptyList()
            return
        }
        // A missing name or a failed fetch leaves the details null. The details are published
        // before the episodes are loaded.
        val info = runCatching {
            val name = series.name
            if (name == null) null else owner.repository.details.fetch(seriesId, "series", name)
        }
        pending.value = info.getOrNull()
        val result = runCatching { owner.repository.loadEpisodes(seriesId, series, 12) }
        // A failed episode load shows an empty list instead of throwing.
        loading.value = result.getOrDefault(emptyList())
    }

    override suspend fun emit(value: Any?) {
        when (variant.toInt()) {
            0 -> load(value as SeriesEntry?)
            else -> {
                val b = value as Boolean
                owner.toggled.value = b
            }
        }
    }
}
