/*
 * Maps a group id to a paging source and emits that source's pages to the collector. Reserved ids
 * pick fixed channel sources, and ids starting with "__group_" pick a group source. A null id
 * covers all channels, subject to the group's restriction. Any other id is shown only if the group
 * allows it and the dao reports it visible. When no source applies, a single empty PagingData is
 * emitted.
 */
package unnamed

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

// Picks the paging source for the requested group and emits its pages; an empty page set when nothing may be shown.
internal suspend fun ChannelRepository.StreamGroupLoader(
    collector: FlowCollector<PagingData<Any>>,
    groupId: String?,
    profileId: Long,
    group: CachedItem,
) {
    // Order matters: reserved ids are matched before the "__group_" prefix, and null ids are
    // settled before the restricted check on a named group, so groupId is non-null from that
    // branch on.
    val source = when {
        groupId == "__favorites__" -> ChannelSource(this, profileId, group, 0)
        groupId == "__catchup__" -> ChannelSource(this, profileId, group, 1)
        groupId == "__hidden__" -> ChannelSource(this, profileId, group, 2)
        groupId == "__recent__" -> ChannelSource(this, profileId, group, 3)
        groupId != null && groupId.startsWith("__group_") -> GroupSource(this, profileId, group, groupId, 0)
        // Example: a restricted group with an empty allowedGroups yields null here, so an empty
        // page set is emitted.
        groupId == null && group.restricted -> {
            if (group.allowedGroups.isEmpty()) {
                null
            } else {
                ChannelSource(this, profileId, group, 4)
            }
        }
        groupId == null -> ChannelSource(this, profileId, group, 5)
        // A restricted group rejects a named id outside allowedGroups without querying the dao.
        group.restricted && !group.allowedGroups.contains(groupId) -> null
        channelDao.isVisible(group.playlistId, profileId, "live", groupId, group.restricted) ->
            GroupSource(this, profileId, group, groupId, 1)
        else -> null
    }
    val pages: Flow<PagingData<Any>> = if (source == null) {
        flowOf(PagingData.empty())
    } else {
        PagedChannelFlow(ChannelPager(SourceFactory(4, null, source), PagingSettings()).flow, 18)
    }
    // emitAll suspends until the chosen pages flow completes.
    collector.emitAll(pages)
}
