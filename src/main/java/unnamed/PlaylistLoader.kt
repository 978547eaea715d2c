/*
 * Builds a PlaybackSession for one playlist id and stores it in the cache's entriesById. The
 * stored payload is decoded by the encoder, turned into a string and deserialized into
 * SessionData. A missing playlist throws through error. A Stalker playlist goes to Failures.fail
 * and returns null.
 */
package unnamed

class PlaylistLoader(
    private val cache: PlaylistCache,
    private val playlistId: Long,
) {

    suspend fun getOrFetchEntry(): PlaybackSession? {
        val playlist = cache.source.findById(playlistId)
        if (playlist == null) {
            error("Playlist $playlistId not found")
        }

        val type = playlist.type
        if (type != "STALKER") {
            val credentials = cache.serializer.decode(
                SessionData.serializer(),
                StringCompat.fromBytes(cache.encoder.decode(playlist.payload)),
            )
            val urls = credentials.urls

            // Only an "M3U" playlist passes its first URL as the last argument; other types pass
            // null, as does an empty URL list.
            return PlaybackSession(
                playlist.id,
                urls,
                credentials.userAgent,
                credentials.referer,
                playlist.username,
                playlist.password,
                playlist.order,
                urls.firstOrNull()?.takeIf { type == "M3U" },
            ).also { entry ->
                cache.entriesById[playlistId] = entry

                // Register the id taken from each URL that has one
                urls.mapNotNull { StreamIds.fromUrl(it) }.forEach { cache.indexState.add(it) }
            }
        }

        Failures.fail("Stalker playlist $playlistId has no Xtream session")
        return null
    }

    suspend fun loadSettings(owner: SettingsSource, key: RecordKey) = SettingsStore.load(owner.store, key.value)

}
