/*
 * Builds one search document per programme and indexes the documents one chunk at a time after the
 * channel's PROGRAMME entries are ready.
 */
package unnamed

// Prepares the channel's PROGRAMME entries, then indexes its programmes in batches of 1000.
internal class ProgrammeSyncCoroutine(
    private val repository: RetentionPolicy,
    private val channelId: Long,
    private val programmeIds: List<ProgrammeItem>,
) {
    suspend operator fun invoke() {
        repository.searchSource.awaitReady(channelId, "PROGRAMME")
        for (chunk in programmeIds.chunked(1000)) {
            val shard = repository.searchSource
            val id = ArrayList<SearchDocument>()

            for (programme in chunk) {
                // The key joins id and start, so one programme at two start times gives two
                // documents, e.g. 7|100 and 7|200.
                val itemKey = "${programme.id}|${programme.start}"
                val document = RetentionPolicy.buildSearchDocument(
                    channelId,
                    "PROGRAMME",
                    itemKey,
                    programme.title
                )
                // Null documents are skipped, so a batch can be smaller than its chunk or empty,
                // and it is still indexed.
                document?.let { id.add(it) }
            }

            shard.indexBatch(id)
        }
    }
}
