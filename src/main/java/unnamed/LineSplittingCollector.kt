package unnamed

import kotlinx.coroutines.flow.FlowCollector

class LineSplittingCollector(
    val delegate: FlowCollector<Any?>,
    val rangeSpec: SettingsRepository,
    val startOffset: Long,
    val endOffset: Long,
) : FlowCollector<Any?> {
    // Emits the stored text for this range split into lines, or an empty list when nothing is stored.
    override suspend fun emit(value: Any?) {
        // Reads the entry for this exact start and end offset pair; an absent key gives an empty
        // list rather than a list holding one empty line.
        val stored = (value as PreferenceSnapshot).get(SettingsRepository.recentSearchesKey(startOffset, endOffset)) as String?
        val lines = stored
            ?.split('\n')
            ?: emptyList()
        delegate.emit(lines)
    }
}
