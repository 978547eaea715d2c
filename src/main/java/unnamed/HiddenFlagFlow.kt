/*
 * Turns each upstream value into something else before passing it to a downstream collector, using
 * the kind byte fixed at construction to pick how. Kinds 0 and 1 read a boolean preference whose
 * key joins a prefix, the source string and the playlist id, and emit false when that preference
 * is unset. Any other kind treats the source as a ChannelRepository and turns a list of ids into
 * ContentRef items.
 */
package unnamed

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class HiddenFlagFlow(
    private val downstream: FlowCollector<Any?>,
    private val source: Any?,
    private val playlistId: Long,
    private val kind: Byte,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind.toInt()) {
            0 -> {
                val preferences = value as Preferences
                // For source "movies" and playlistId 7 the key is hide_all_movies_7; source must
                // be a String here or the cast throws.
                val key = "hide_all_" + (source as String) + "_" + playlistId
                val flag = preferences[booleanPreferencesKey(key)] ?: false
                downstream.emit(flag)
            }
            1 -> {
                val preferences = value as Preferences
                val key = "hide_section_" + (source as String) + "_" + playlistId
                val flag = preferences[booleanPreferencesKey(key)] ?: false
                downstream.emit(flag)
            }
            else -> {
                // Resolves channel ids to items, skipping ids without a stored channel
                val ids = value as List<*>
                val items = ArrayList<Any?>()
                for (id in ids) {
                    // Each id must be a Number and is read as a Long.
                    val channelId = (id as Number).toLong()
                    val channelDao = (source as ChannelRepository).channelDao
                    // There is one lookup per id, so the emitted list keeps input order and can be
                    // shorter than the input.
                    val channel = channelDao.find(playlistId, channelId)
                    val item = if (channel != null) {
                        ContentRef(channelId, "channel", channelId.toString(), channel.name)
                    } else {
                        null
                    }
                    if (item != null) {
                        items.add(item)
                    }
                }
                // An empty id list still emits an empty list.
                downstream.emit(items)
            }
        }
    }
}
