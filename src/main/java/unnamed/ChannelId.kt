/*
 * Holds a channel's identifiers and display data as a data class, with defaults for every optional
 * field. Equality, hashing and copy cover only the constructor parameters; the alias fields are
 * filled from those parameters at construction.
 */
package unnamed

/**
 * A live channel as the screens, the guide and the player pass it around: [id] is its row,
 * [sourceId] the playlist it belongs to, [channelId] the provider's stream id, [key] the guide
 * (EPG) channel id its programmes are filed under. The other names are the ones some callers read
 * the same values by (displayName/title = name, logo = logoUrl, itemId = channelId,
 * channelKey = key).
 */
data class ChannelId(
    @JvmField val id: Long,
    @JvmField val sourceId: Long,
    @JvmField val channelId: Long,
    @JvmField val name: String,
    @JvmField val logoUrl: String? = null,
    @JvmField val number: Int? = null,
    @JvmField val key: String? = null,
    @JvmField val hasCatchup: Boolean = false,
    /** Marked by the user (hidden or locked) in the channel list. */
    @JvmField val flagged: Boolean = false,
    /** False for a catch-up (archive) entry of the channel. */
    @JvmField val isLive: Boolean = true,
) {
    /**
     * Set once at construction, so in every object made by copy() these aliases follow name,
     * logoUrl, channelId and key.
     */
    @JvmField val displayName: String = name
    @JvmField val title: String = name
    @JvmField val logo: String? = logoUrl
    @JvmField val itemId: Long = channelId
    @JvmField val channelKey: String? = key
}
