/*
 * Computes the 64-bit content hashes stored beside EPG rows, and maps parsed XMLTV channels and
 * programmes to entity rows that carry them. Programme start and end are converted from
 * milliseconds to seconds. DispatcherSet returns the stored hashes per playlist, so a sync can
 * compare them with fresh ones.
 */
package unnamed

/**
 * Content hashes the syncs store beside each row to skip unchanged ones: FNV-1a 64 over the
 * fields' text, each field closed by 0x1F (FnvHasher.hashAll's scheme; FnvHasher itself waits for
 * the Xtream stream classes it also hashes).
 */
object ContentHash {
    /** One value (usable as a function reference, ContentHash::of); the same hash as of(value) with varargs. */
    @JvmStatic
    fun of(field: Any?): Long = of(*arrayOf(field))

    @JvmStatic
    fun of(vararg fields: Any?): Long {
        // Starts from the FNV-1a 64 offset basis and multiplies by the FNV prime after each xor;
        // Long multiplication wraps on overflow, which the hash relies on.
        var hash = -3750763034362895579L
        for (field in fields) {
            val text = field?.toString()
            // Null gets one multiply with no xor, so of(null) and of("") differ, while both still
            // get the separator step.
            if (text == null) {
                hash *= 1099511628211L
            } else {
                // Each UTF-16 char code is xored in whole, not byte by byte.
                for (c in text) hash = (hash xor c.code.toLong()) * 1099511628211L
            }
            // The 0x1F step after every field marks the boundaries, so of("ab", "c") and of("a",
            // "bc") hash differently.
            hash = (hash xor 0x1FL) * 1099511628211L
        }
        return hash
    }
}

/** An epg_channels row. */
data class EpgChannelEntity(
    val playlistId: Long,
    val epgChannelId: String,
    val displayName: String?,
    val iconUrl: String?,
    val hash: Long,
)

/** An epg_programmes row; times in epoch seconds. */
data class EpgProgrammeEntity(
    val playlistId: Long,
    val epgChannelId: String,
    val startEpochSec: Long,
    val endEpochSec: Long,
    val title: String,
    val description: String?,
    val category: String?,
    val hash: Long,
)

/** A stored EPG channel's hash (the EPG sync's change check). */
data class EpgChannelHash(val epgChannelId: String, val contentHash: Long) {
    /** The order QueryDispatcher kind 8 passes (hash, then the channel id). */
    constructor(contentHash: Long, epgChannelId: String) : this(epgChannelId, contentHash)
}

/** A stored programme's key and hash. */
data class EpgProgrammeHash(val epgChannelId: String, val startEpochSec: Long, val contentHash: Long) {
    /** The order QueryDispatcher kind 7 passes (start, hash, then the channel id). */
    constructor(startEpochSec: Long, contentHash: Long, epgChannelId: String) : this(epgChannelId, startEpochSec, contentHash)
}

// The EPG sync's view of the parsed XMLTV rows.
val XmltvChannel.epgChannelId: String get() = channelId
val XmltvChannel.contentHash: Long get() = ContentHash.of(channelId, displayName, iconUrl)
fun XmltvChannel.toEntity(playlistId: Long) = EpgChannelEntity(playlistId, channelId, displayName, iconUrl, contentHash)

/**
 * Integer division truncates toward zero: 1500 ms gives 1 s, and -1500 ms gives -1, not -2.
 */
val XmltvProgramme.startEpochSec: Long get() = startMs / 1000L
val XmltvProgramme.endEpochSec: Long get() = stopMs / 1000L
/**
 * Hashes the second values, so programmes that differ only below one second hash alike.
 */
val XmltvProgramme.contentHash: Long get() = ContentHash.of(epgChannelId, startEpochSec, endEpochSec, title, desc, category)
fun XmltvProgramme.toEntity(playlistId: Long) =
    EpgProgrammeEntity(playlistId, epgChannelId, startEpochSec, endEpochSec, title, desc, category, contentHash)

/** The EPG sync's view of the epg_channels / epg_programmes DAO (ServiceHub). */
interface DispatcherSet {
    suspend fun channelHashes(playlistId: Long): List<EpgChannelHash>
    suspend fun programmeHashes(playlistId: Long): List<EpgProgrammeHash>
    suspend fun upsertChannels(channels: List<EpgChannelEntity>)
    suspend fun upsertProgrammes(programmes: List<EpgProgrammeEntity>)
    suspend fun deleteChannels(playlistId: Long, epgChannelIds: List<String>)
    // Deletes by channel plus each listed start, the same key EpgProgrammeHash carries.
    suspend fun deleteProgrammes(playlistId: Long, epgChannelId: String, startEpochSecs: List<Long>)
    /** Drops programmes that ended before the cutoff (epoch seconds). */
    suspend fun deleteProgrammesEndedBefore(playlistId: Long, cutoffEpochSec: Long)
}
