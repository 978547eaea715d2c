/*
 * Declares suspend views of four stores: stream format overrides, live favourites, custom groups
 * and recent channels. Each interface states only the calls the repository makes and their result
 * types. Results typed Any? are given no meaning by these interfaces.
 */
package unnamed

/*
 * ChannelRepository's views of the DAOs it writes through (the Java DAOs implement them, so the
 * Kotlin repository calls their Continuation-taking methods as suspend functions), with the Kotlin return types
 * their Continuations carry. The repository's row names are in EntityAliases.
 */

/** channel_format_overrides (CacheKeys): a live channel's stream format chosen in the quick menu. */
interface StreamFormatStore {
    suspend fun getStreamFormat(playlistId: Long, streamId: Long): String?
    suspend fun deleteStreamFormat(playlistId: Long, streamId: Long): Any?
    suspend fun upsert(override: StreamFormatOverride): Any?
}

/** favorites of live channels (ClockSource). */
interface LiveFavoriteStore {
    /**
     * Parameters here run playlist, profile, stream, while several channel lookups in the stores
     * file put profile first, so each call must follow its own signature.
     */
    suspend fun isFavorite(playlistId: Long, profileId: Long, streamId: Long): Boolean
    suspend fun remove(playlistId: Long, profileId: Long, streamId: Long): Any?
    suspend fun nextPosition(playlistId: Long, profileId: Long): Int
    suspend fun insert(favorite: FavoriteEntity): Any?
}

/** custom_groups (GroupRepository): a new group goes after the profile's last one. */
interface CustomGroupStore {
    suspend fun nextPosition(playlistId: Long, profileId: Long): Int
    /** The new group's id. */
    suspend fun insert(group: CustomGroupEntity): Long
}

/** recent_channels (ProgramWriter): the Recent category. */
interface RecentChannelStore {
    /**
     * Every call is keyed by playlist and profile; only remove also narrows to one stream.
     */
    suspend fun insert(entry: RecentChannelEntity): Any?
    suspend fun trim(playlistId: Long, profileId: Long): Any?
    suspend fun clear(playlistId: Long, profileId: Long): Any?
    suspend fun remove(playlistId: Long, profileId: Long, streamId: Long): Any?
}
