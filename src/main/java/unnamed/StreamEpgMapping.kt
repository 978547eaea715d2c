package unnamed

/** One epg_mapping_overrides row: the EPG channel a playlist's stream is mapped to (QueryTask2 kind 1). */
data class StreamEpgMapping(val playlistId: Long, val streamId: Long, val epgChannelId: String)
