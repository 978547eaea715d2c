/*
 * Resolves data for one playlist id according to main. 0 runs a source transaction, 1 returns the
 * first M3U URL, 2 names the provider kind, 3 builds backup credentials, and any other value
 * builds and caches a Stalker provider config. Branches 1, 3 and the default look up the stored
 * entry, decode and trim its source, and use the result as the key for reading a PlaylistConfig
 * from the store.
 */
package unnamed

/**
 * Lookups for one playlist id; [main] selects which lookup runs.
 */
internal class PlaylistLookupCoroutine(
    private val repository: PlaylistCache,
    private val playlistId: Long,
    private val main: Byte,
) {
    suspend fun run(): Any? = when (main.toInt()) {
        0 -> {
            // Any result of the transaction is dropped, and the branch returns Unit.
            repository.source.transaction(playlistId)
            Unit
        }
        1 -> {
            val entry = repository.source.fetchEntry(playlistId)
                ?: ChannelApi.fail("Playlist $playlistId not found")
            if (entry.kind != "M3U") {
                ChannelApi.fail("Not an M3U playlist")
            }
            val url = repository.encoder.decode(entry.source).strictTrim()
            val urls = repository.store.read(PlaylistConfig.serializer(), url).urls
            // An empty first URL counts as missing, so urls [""] fails the same way an empty list
            // does.
            urls.firstOrNull()?.takeIf { it.isNotEmpty() }
                ?: ChannelApi.fail("M3U playlist $playlistId has no URL")
        }
        2 -> {
            // An Xtream entry answers XTREAM and a Stalker entry answers STALKER. The stored kind
            // is read only when neither map holds the id, and a missing entry then gives null
            // instead of failing.
            repository.xtreamById[playlistId]?.let {
                "XTREAM"
            } ?: kotlin.run {
                repository.stalkerById[playlistId]?.let {
                    "STALKER"
                } ?: kotlin.run {
                    repository.source.fetchEntry(playlistId)?.kind
                }
            }
        }
        3 -> {
            val entry = repository.source.fetchEntry(playlistId)
                ?: ChannelApi.fail("Playlist $playlistId not found")
            val config = repository.store.read(
                PlaylistConfig.serializer(),
                repository.encoder.decode(entry.source).strictTrim()
            )
            BackupCredentials(config.username, config.password, config.urls)
        }
        else -> {
            val entry = repository.source.fetchEntry(playlistId)
                ?: ChannelApi.fail("Playlist $playlistId not found")
            if (entry.kind != "STALKER") {
                ArgumentErrors.reject("Playlist $playlistId is not a Stalker portal")
            }
            val config = repository.store.read(
                PlaylistConfig.serializer(),
                repository.encoder.decode(entry.source).strictTrim()
            )
            // A blank portal falls back to the first URL. For example, portal "" with urls [u1]
            // gives u1, and with no urls the portal stays empty and is rejected below.
            val portal = config.portal.takeIf(String::isNotEmpty) ?: config.urls.firstOrNull().orEmpty()
            if (portal.isEmpty()) {
                ArgumentErrors.reject("Stalker playlist $playlistId has no portal URL")
            }
            val stalker = ProviderConfig(
                playlistId,
                portal,
                config.macAddress,
                config.serialNumber,
                config.deviceId,
                entry.name
            )
            // Caching by id means a later main 2 lookup answers STALKER without reading the
            // source.
            repository.stalkerById[playlistId] = stalker
            // The host is added only when bestFromMimeType returns a non-null value.
            portal.bestFromMimeType()?.let { host -> repository.indexState.add(host) }
            stalker
        }
    }
}
