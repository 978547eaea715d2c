package unnamed

/**
 * A category with the number of visible items in it (QueryDispatcher kinds 1-3: live channels,
 * movies, series; ProfileScopedTransaction kind 6: radio stations): key is the category id, label
 * its name.
 */
data class MovieEntry(val sortOrder: Int, val count: Int, val key: String, val label: String)

/** A live channel as the EPG matching reads it (QueryDispatcher kind 17): epgChannelId null when unset. */
data class SourceRecord(val streamId: Long, val name: String, val epgChannelId: String?)
