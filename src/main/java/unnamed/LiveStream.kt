package unnamed

/** One item of Xtream get_live_streams (StreamItemParser kind 0). */
data class LiveStream(
    @JvmField val streamId: Long,
    @JvmField val number: Int?,
    @JvmField val name: String,
    @JvmField val iconUrl: String?,
    @JvmField val epgChannelId: String?,
    @JvmField val categoryId: String?,
    @JvmField val archive: Boolean,
    @JvmField val archiveDays: Int,
    @JvmField val addedAt: Long?,
    /** Position among the accepted items of the list. */
    @JvmField val sortOrder: Int,
    /** stream_type was "radio_streams". */
    @JvmField val isRadio: Boolean,
) {
    /** The stream type as the hash reads it. */
    @JvmField
    val streamType: String = if (isRadio) "radio_streams" else "live"
}
