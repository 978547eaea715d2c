/*
 * Records the tag as a recent search for the current playlist, stamped with the first timestamp
 * from the data source. Nothing is saved when there is no playlist id. Variant 0 inserts the
 * record, and any other variant saves it.
 */
package unnamed

class SyncTimeoutLoop(
    val variant: Byte,
    val viewModel: SearchViewModel,
    val tag: String,
) {
    suspend fun run(): Any? {
        val timestamps = viewModel.dataSource.observeTimestamp()
        val timestamp = (CoroutineScopes.firstValue(timestamps) as Number).toLong()
        val playlistId = viewModel.repository.getPlaylistId() as Long?
        if (playlistId != null) {
            val longValue = playlistId
            if (variant == 0.toByte()) {
                viewModel.session.insertRecentSearch(timestamp, longValue, tag)
            } else {
                viewModel.session.saveRecentSearch(timestamp, longValue, tag)
            }
        }
        return Unit
    }
}
