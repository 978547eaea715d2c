package unnamed

import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json

class PlaylistCache(
    val source: EpgSource,
    val encoder: PayloadEncoder,
    val settings: XtreamApiClient,
    val store: PortalClient,
    val indexState: IndexState,
    val database: SettingsRepository,
    val counter: PlaylistSyncScheduler,
    val prefs: Any,
    val urlResolver: PlaylistFileHelper,
    val dispatcher: CoroutineDispatcher
) {

    /** ServiceFactory case 4 passes a scope (IO); its dispatcher is the one this class switches to. */
    constructor(
        source: EpgSource, encoder: PayloadEncoder, settings: XtreamApiClient, store: PortalClient, indexState: IndexState,
        database: SettingsRepository, counter: PlaylistSyncScheduler, prefs: Any, urlResolver: PlaylistFileHelper,
        scope: kotlinx.coroutines.CoroutineScope,
    ) : this(
        source, encoder, settings, store, indexState, database, counter, prefs, urlResolver,
        scope.coroutineContext[kotlin.coroutines.ContinuationInterceptor] as? CoroutineDispatcher ?: kotlinx.coroutines.Dispatchers.IO,
    )

    val entriesById = ConcurrentHashMap<Long, PlaylistRecord>()
    val stalkerById = ConcurrentHashMap<Long, ChannelInfo2>()
    val serializer = Json { ignoreUnknownKeys = true }
    val pagingSource = source.observePlaylists()

    // The selected playlist, re-emitted whenever the playlists table or the selection changes.
    val pager = combine(pagingSource, database.selectedPlaylistId) { playlists, selectedId ->
        playlists.find { it.id == selectedId }
    }.distinctUntilChanged()

    companion object {
        val inactiveStatuses = setOf(
            PlaylistStatus.EXPIRED,
            PlaylistStatus.BANNED,
            PlaylistStatus.DISABLED
        )
    }

    suspend fun fetchEntry(id: Long): PlaylistEntity? {
        return withContext(dispatcher) {
            source.fetch(id)
        }
    }

    suspend fun getPlaylistId(): Long? {
        return pager.first()?.id
    }

    suspend fun findMatchingXtream(url: String, username: String): Long? {
        for (r in source.listEntries()) {
            // A record that fails to load, or comes back null, is skipped, so one broken playlist
            // does not stop the search.
            val d = runCatching { getOrFetchEntry(r.id) }.getOrNull() ?: continue
            val sameUser = d.username.equals(username, true)
            // Only the stored URLs are normalized; the url argument is compared as passed,
            // ignoring case. Callers must normalize it the same way first.
            val urls = d.urls.mapNotNull { UrlNormalizer.normalize(it) }
            if (sameUser && urls.any { it.equals(url, true) }) {
                return r.id
            }
        }
        return null
    }

    suspend fun findStalkerEntry(url: String, mac: String): Long? {
        for (r in source.listEntries()) {
            if (r.kind != "STALKER") continue
            val d = runCatching { getStalkerEntry(r.id) }.getOrNull() ?: continue
            if (d.url.equals(url, true) && d.mac.equals(mac, true)) {
                return r.id
            }
        }
        return null
    }

    suspend fun findM3uEntryId(path: String): Long? {
        // Leading and trailing whitespace and slashes are dropped on both sides before the
        // case-insensitive compare, so "/a/b/" matches "a/b".
        val id = path.trim().trim('/')
        for (r in source.listEntries()) {
            if (r.kind != "M3U") continue

            val file = runCatching { withContext(dispatcher) { source.getM3uUrl(r.id) } }
                .getOrNull()?.trim()?.trim('/') ?: continue
            if (file.equals(id, true)) return r.id
        }
        return null
    }

    suspend fun resolveUrl(url: String): String {
        return withContext(dispatcher) {
            urlResolver.resolve(url)
        }
    }

    suspend fun getPlaylistName(id: Long): String? {
        val record = runCatching { getOrFetchEntry(id) }.getOrNull() ?: return null
        val name = record.name
        return if (name != null && PlaylistFileHelper.isValid(name)) name else null
    }

    suspend fun addXtreamPlaylist(
        name: String,
        serverUrl: String,
        username: String,
        password: String,
        epgUrl: String?,
        serverInfo: LoadResult
    ): Long {
        val credentials = XtreamCredentials(listOf(serverUrl), username, password, "", "", "", "")
        val formats = serverInfo.allowedOutputFormats
        // Prefer "ts" unless the server only offers "m3u8".
        val format = if (formats.isNotEmpty() && !formats.contains("ts") && formats.contains("m3u8")) {
            "m3u8"
        } else {
            "ts"
        }
        val data = encoder.encode(
            serializer.encodeToString(XtreamCredentials.serializer(), credentials).encodeToByteArray()
        )
        val insecure = !serverUrl.startsWith("https://", true)
        val entity = PlaylistEntity(
            name, "XTREAM", data, epgUrl, format, 0, insecure, System.currentTimeMillis()
        )
        val id = source.insert(entity)
        // Seeds the in-memory cache right after the insert so that lookups through getOrFetchEntry
        // see the new playlist without reading back from the source.
        entriesById[id] = PlaylistRecord(id, credentials.urls, username, password, epgUrl, format, 0, null)
        database.setSelectedPlaylistId(id)
        // Runs an immediate sync and then schedules a periodic one every 12 (units as defined by
        // schedulePeriodic) for the new id.
        counter.syncNow(id)
        counter.schedulePeriodic(id, 12L)
        return id
    }

    suspend fun getEntryDetails(id: Long): String {
        return withContext(dispatcher) {
            source.details(id)
        }
    }

    fun updateIndex() {
        val values = ArrayList<String>()

        entriesById.values.forEach { r ->
            r.urls.forEach { u ->
                UrlNormalizer.normalize(u)?.let(values::add)
            }
        }

        stalkerById.values.forEach {
            UrlNormalizer.normalize(it.url)?.let(values::add)
        }

        // Replaces the whole key set in one set call rather than mutating it. URLs that fail to
        // normalize are left out, and duplicates collapse in the HashSet.
        indexState.keys.set(values.mapTo(HashSet()) { IndexState.key(it) })
        // Statuses are cleared whenever the key set is rebuilt.
        indexState.statuses.set(emptyList())
    }

    suspend fun getOrFetchEntry(id: Long): PlaylistRecord? {
        // A cache hit returns without switching dispatchers. A miss reads from the source but does
        // not store the result in entriesById.
        entriesById[id]?.let { return it }
        return withContext(dispatcher) { source.fetchRecord(id) }
    }

    suspend fun setPlaylistNote(id: Long, note: String?) {
        // Blank or whitespace-only notes are stored as null.
        database.setPlaylistNote(id, note?.trim()?.takeIf { it.isNotEmpty() })
    }

    suspend fun removeEntry(id: Long, reason: Int) {
        source.remove(id, reason)
        // Removes from the source first, so if remove throws, the cached entry stays.
        entriesById.remove(id)
    }

    suspend fun updateTitle(id: Long, title: String) {
        withContext(dispatcher) {
            database.updateTitle(id, title)
        }
    }

    suspend fun getStalkerEntry(id: Long): ChannelInfo2? {
        stalkerById[id]?.let { return it }
        return withContext(dispatcher) { source.stalker(id) }
    }

    suspend fun refreshAll() {
        withContext(dispatcher) {
            source.refreshAll(inactiveStatuses)
        }
    }

    // --- The names the add flows and the syncers call (PlaylistImportCoroutine, PlaylistSyncer,
    // RadioStationSyncer) for the members above. ---
    val json get() = serializer
    val cipher get() = encoder
    val playlistDao get() = source
    val connections get() = entriesById
    val scheduler get() = counter
    val importTracker get() = indexState

    /** A playlist just added (an M3U import) becomes the selected one, as an added Xtream account or portal does. */
    val playlistEvents = FlowCollector<Long> { id -> database.setSelectedPlaylistId(id) }

    /** The duplicate check of an M3U link (findM3uEntryId). */
    suspend fun getPlaylistId(url: String): Long? = findM3uEntryId(url)

    /** Ends an import: the host index is rebuilt from the stored playlists. */
    fun finishImport() = updateIndex()

    suspend fun findPlaylist(id: Long): PlaylistRecord = getOrFetchEntry(id) ?: error("Playlist $id not found")

    suspend fun getSession(id: Long): PlaybackSession = findPlaylist(id)

    /** Remembers the server that answered, so the next sync starts there. */
    suspend fun setActiveHostIndex(id: Long, index: Int) {
        exec("UPDATE playlists SET preferredServerIndex = ? WHERE id = ?", index, id)
        entriesById.computeIfPresent(id) { _, r -> r.copy(activeHostIndex = index) }
    }

    /** EpgSyncer's view of the playlist: its xmltv.php addresses. */
    suspend fun epgSource(id: Long): EpgSourceConfig = EpgSourceConfig.of(findPlaylist(id))

    /** The EPG comes from the playlist's servers, so the server that answered is remembered. */
    suspend fun updateActiveEpgUrlIndex(id: Long, index: Int) = setActiveHostIndex(id, index)

    /** The VOD and series syncers' names. */
    suspend fun getPlaylist(id: Long): PlaybackSession = findPlaylist(id)

    suspend fun setActiveServer(id: Long, index: Int) = setActiveHostIndex(id, index)

    // --- The add flows (AddPlaylistViewModel, ServerConnectCoroutine, PlaylistImportCoroutine). ---
    val hostTracker get() = indexState

    /**
     * The add flow passes the https form of the address; the stored one is whichever form
     * answered, so the http form is checked too.
     */
    suspend fun findAccount(url: String, username: String): Long? =
        findMatchingXtream(url, username) ?: url.takeIf { it.startsWith("https://", true) }
            ?.let { findMatchingXtream("http://" + it.substring(8), username) }

    /** Stores an Xtream account that answered as active; a blank name becomes the server's host. */
    suspend fun authorize(name: String, url: String, username: String, password: String, note: String?, info: LoadResult): Long {
        val id = addXtreamPlaylist(name.ifBlank { RequestCounter.key(url) }, url, username, password, null, info)
        setPlaylistNote(id, note)
        return id
    }

    /** Adds an Xtream account: probes https then http, rejects refused or inactive accounts. */
    suspend fun addXtreamPlaylist(username: String, password: String, note: String?, serverUrl: String, name: String): Long =
        ServerConnectCoroutine(serverUrl, username, note, this, name, password).connect() as Long

    suspend fun addM3uPlaylist(name: String, note: String?, url: String): Long {
        val id = kotlinx.coroutines.coroutineScope { PlaylistImportCoroutine(this, url, this@PlaylistCache, null, name) }
        setPlaylistNote(id, note)
        return id
    }

    /** A custom EPG address for the playlist (EpgSyncer fetches it instead of the provider's). */
    suspend fun setEpgUrl(id: Long, url: String) = database.addEpgSource(id, url.trim())

    // --- The playlists DAO as this class reads it: the stored credentials are decrypted here. ---
    private suspend fun exec(sql: String, vararg values: Any?) {
        RoomBridge.perform(source.getDatabase(), false, true, DaoStatements.exec(sql, *values))
    }

    private suspend fun EpgSource.fetch(id: Long): PlaylistEntity? = (this as BackfillDao).findSource(id)

    private fun credentialsOf(row: PlaylistEntity): XtreamCredentials =
        serializer.decodeFromString(XtreamCredentials.serializer(), encoder.decode(row.encryptedCredentials).decodeToString())

    private suspend fun EpgSource.fetchRecord(id: Long): PlaylistRecord? {
        val row = fetch(id) ?: return null
        val c = credentialsOf(row)
        return PlaylistRecord(
            id, c.urls, c.username, c.password, row.userAgent, row.liveOutputFormat ?: "ts",
            row.preferredServerIndex, if (row.type == "M3U") c.urls.firstOrNull() else null, c.userAgent.ifEmpty { null },
        )
    }

    private suspend fun EpgSource.getM3uUrl(id: Long): String? = fetchRecord(id)?.m3uUrl

    /** A portal's stored form (PortalConnector): urls = [portal], then portal, MAC, login, password. */
    private suspend fun EpgSource.stalker(id: Long): ChannelInfo2? {
        val row = fetch(id) ?: return null
        val c = credentialsOf(row)
        return StalkerPortal(id, c.urls.firstOrNull() ?: c.userAgent, c.referer, c.extraParams, c.accountId, row.name)
    }

    /** The decrypted stored settings of a playlist (JSON). */
    private suspend fun EpgSource.details(id: Long): String =
        encoder.decode((fetch(id) ?: error("Playlist $id not found")).encryptedCredentials).decodeToString()

    /** Deletes the playlist row (its work and files are removed by the caller's flow). */
    private suspend fun EpgSource.remove(id: Long, reason: Int) {
        exec("DELETE FROM playlists WHERE id = ?", id)
        stalkerById.remove(id)
    }

    /** Re-reads every playlist's credentials into the caches and rebuilds the host index. */
    private suspend fun EpgSource.refreshAll(statuses: Set<PlaylistStatus>) {
        for (row in listEntries()) {
            if (runCatching { credentialsOf(row) }.isFailure) continue
            when (row.type) {
                "STALKER" -> stalker(row.id)?.let { stalkerById[row.id] = it }
                else -> fetchRecord(row.id)?.let { entriesById[row.id] = it }
            }
        }
        updateIndex()
    }

    private suspend fun SettingsRepository.setPlaylistNote(id: Long, note: String?) {
        val key = androidx.datastore.preferences.core.stringPreferencesKey("playlist_note_$id")
        dataStore.edit { if (note == null) it.remove(key) else it[key] = note }
    }

    /** Renames the playlist. */
    private suspend fun SettingsRepository.updateTitle(id: Long, title: String) {
        exec("UPDATE playlists SET name = ? WHERE id = ?", title, id)
    }

}

/** The syncers' and add flows' name for this class (ServiceFactory passes it where they take a ChannelApi). */
typealias ChannelApi = PlaylistCache
