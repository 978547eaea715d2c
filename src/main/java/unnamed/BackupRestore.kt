/*
 * Adapts the backup payload, the settings store, the playlist cache and the sync scheduler to the
 * names the restore code calls, mostly as extensions that forward to existing members. The payload
 * views reshape records: progress rows are split by kind, lock sets and kid whitelists merge into
 * one filter list, and per-category settings and recent channels come back empty. A local playlist
 * file takes two steps: writePlaylistFile stages the bytes under a random name, and
 * installPlaylistFile moves a staged file to the playlist's name in the m3u folder. Settings the
 * repository has no setter for are written straight into its DataStore.
 */
package unnamed

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import java.io.File
import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

/*
 * What LiveSyncRepository.importPlaylist and its restore body (CatalogSyncJob's
 * RestoreBackupAction) call on the backup, the settings, the playlists and the sync scheduler,
 * under the names they use.
 */

/** The restore's name for the stage a backup failed at. */
val BackupException.error: BackupStage get() = type

// --- Results of importPlaylist (SettingsViewModel.importBackup maps them). ---
object IncorrectPassword
object CorruptBackup
object InvalidBackup

/** A restore that finished: playlists restored, and backup playlists left out (a repeated old id). */
data class BackupRestored(val imported: Int, val skipped: Int)

/** What the restore transaction produced: new playlist ids, (file name, staged file) pairs, counts. */
class RestoreResult(val createdIds: List<Long>, val files: List<Pair<String, File>>, val imported: Int, val skipped: Int)

/** The backup's player type (BackupSettings.playerType): the app's player or an external one. */
enum class PlayerType { INTERNAL, EXTERNAL }

// --- The backup as the restore reads it (old ids; BackupRecords holds the written layout). ---
val BackupProfile.id: Long get() = oldId
val BackupProfile.pin: Boolean get() = isKids
val BackupProfile.color: Int get() = sortOrder
val BackupProfile.position: Long get() = createdAt

val BackupPayloadData.audioLanguage: String get() = settings.audioLanguage
/** setAudioLanguage stores it under subtitle_language, so a backup without it keeps its subtitle language. */
val BackupPayloadData.secondaryAudioLanguage: String get() = settings.secondaryAudioLanguage.ifEmpty { settings.subtitleLanguage }
val BackupPayloadData.backOpensMiniPlayer: Boolean get() = settings.backOpensMiniPlayer

/** A per-profile setting of a playlist's category (locked_categories: key = type, value = category id). */
class RestorePlaylistSetting(val key: String, val playlistId: Long, val profileId: Long, val updatedAt: Long, val value: String)

/** Stream ids a profile watched on a playlist (recent_channels). */
class RestoreHistory(val playlistId: Long, val profileId: Long, val itemIds: List<Long>)

/** Type "all": locked channel ids (locked_channels); other types: a kid profile's allowed category ids. */
class RestoreCategoryFilter(val playlistId: Long, val profileId: Long, val type: String, val ids: List<Long>, val names: List<String>)

/** One playback_progress row of the backup under the restore's names. */
class RestoreProgress(val state: BackupItemState) {
    val playlistId: Long get() = state.playlistOldId
    val profileId: Long get() = state.profileOldId
    val streamId: Long get() = state.itemId
    val seriesId: Long get() = state.itemId
    val episodeId: Long get() = state.itemId
    val season: Int get() = 0
    val episode: Int get() = 0
    val position: Long get() = state.positionMs
    val duration: Long get() = state.durationMs
    val updatedAt: Long get() = state.at
}

/** The written backup carries no per-category settings and no recent channels. */
val BackupPayloadData.playlistSettings: List<RestorePlaylistSetting> get() = emptyList()
val BackupPayloadData.history: List<RestoreHistory> get() = emptyList()

/**
 * Lock sets come first, each as type "all" with its stream ids and no names. Whitelist sets follow
 * with their own type, no ids and the category ids as names. Two locks and one whitelist give
 * three filters in that order.
 */
val BackupPayloadData.categoryFilters: List<RestoreCategoryFilter>
    get() = locks.map { RestoreCategoryFilter(it.playlistOldId, it.profileOldId, "all", it.streamIds, emptyList()) } +
        whitelist.map { RestoreCategoryFilter(it.playlistOldId, it.profileOldId, it.type, emptyList(), it.categoryIds) }

/**
 * Filters on the exact kind string, then wraps each row. A row whose kind matches none of the four
 * strings appears in no list.
 */
private fun BackupPayloadData.progressOf(kind: String) = progress.filter { it.kind == kind }.map(::RestoreProgress)
val BackupPayloadData.watchProgress: List<RestoreProgress> get() = progressOf("live")
val BackupPayloadData.seriesProgress: List<RestoreProgress> get() = progressOf("series")
val BackupPayloadData.movieProgress: List<RestoreProgress> get() = progressOf("movie")
val BackupPayloadData.episodeProgress: List<RestoreProgress> get() = progressOf("episode")

// --- LiveSyncRepository under the restore's names. ---
val LiveSyncRepository.playlistRepository: PlaylistCache get() = syncContext
val LiveSyncRepository.settings: SettingsRepository get() = dao

/** The backup's settings (runSync), then its PIN and account-info switch. */
suspend fun LiveSyncRepository.restoreSettings(payload: BackupPayloadData) {
    // runSync applies the settings element before the PIN and the account-info switch are written.
    runSync(payload)
    val hash = payload.pinHash
    val salt = payload.pinSalt
    // A PIN is saved only when both hash and salt are present. A backup that carries one of them,
    // or neither, clears the stored PIN hash.
    if (hash != null && salt != null) dao.savePin(hash, salt) else dao.clearPinHash()
    dao.setHideAccountInfo(payload.hideAccountInfo)
}

// --- Settings the backup restores that SettingsRepository has no setter for. ---
private val HARDWARE_DECODING = booleanPreferencesKey("hardware_decoding")
private val USER_AGENT = stringPreferencesKey("user_agent")

/**
 * Each setter is a separate DataStore edit, applied atomically and independently of the others.
 */
suspend fun SettingsRepository.setHardwareDecoding(enabled: Boolean) {
    dataStore.edit { it[HARDWARE_DECODING] = enabled }
}

suspend fun SettingsRepository.setUserAgent(userAgent: String) {
    dataStore.edit { it[USER_AGENT] = userAgent }
}

/**
 * EXTERNAL maps to true and INTERNAL to false.
 */
suspend fun SettingsRepository.setPlayerType(type: PlayerType) = setExternalPlayer(type == PlayerType.EXTERNAL)

suspend fun SettingsRepository.setSelectedProfileId(id: Long) = setActiveProfileId(id)

/** The restored rows carry their profile ids, so the one-time move of profile 0's rows must not run. */
suspend fun SettingsRepository.onBackupRestored() {
    dataStore.edit { it[SettingsRepository.PROFILES_MIGRATED] = true }
}

// --- The sync scheduler's work under the restore's names. ---
object WorkUtils {
    @JvmStatic
    fun cancelUnique(workManager: WorkQueue, name: String) {
        workManager.cancelUniqueWork(name)
    }
}

fun PlaylistSyncScheduler.workManager(): WorkQueue = workManager

/** The ids of the playlists syncing now (the scheduler's workStates). */
class SyncingPlaylists(private val states: MutableStateFlow<Set<Long>>) {
    /**
     * update retries the transform until it applies atomically, and removing an id not in the set
     * leaves the set unchanged. The flow is the scheduler's own, so its collectors see the change.
     */
    fun clear(playlistId: Long) = states.update { it - playlistId }
}

/**
 * Each access builds a new wrapper, but every wrapper shares the scheduler's single workStates
 * flow.
 */
val PlaylistSyncScheduler.syncStatus: SyncingPlaylists get() = SyncingPlaylists(workStates)

// --- PlaylistCache: staging and installing the local playlist files of a backup. ---
val PlaylistCache.ioDispatcher get() = dispatcher
val PlaylistCache.playlistsFlow get() = pagingSource

/** The cached connections and portals of the playlists (dropped for playlists the restore replaces). */
val PlaylistCache.syncJobs get() = entriesById
val PlaylistCache.syncStates get() = stalkerById

/** Writes a backup's playlist file into the staging folder. */
fun PlaylistCache.writePlaylistFile(bytes: ByteArray): File =
    File(urlResolver.stagingDirectory(), UUID.randomUUID().toString() + ".m3u").apply { writeBytes(bytes) }

fun PlaylistCache.deleteFile(file: File) {
    // The Boolean returned by delete is ignored, so a file that cannot be removed stays on disk
    // without any report.
    file.delete()
}

/** Moves a staged file to the playlist's file name in the m3u folder; false when that fails. */
fun PlaylistCache.installPlaylistFile(file: File, name: String): Boolean {
    // A name rejected by PlaylistFileHelper.isValid returns false before any path is built from
    // it.
    if (!PlaylistFileHelper.isValid(name)) return false
    val target = File(urlResolver.m3uDirectory(), name)
    // renameTo is tried first. If it returns false, as it can across file systems, the file is
    // copied with overwrite and the staged file is deleted. The result is true when either route
    // succeeds, and an exception thrown during the copy yields false.
    return file.renameTo(target) || runCatching { file.copyTo(target, overwrite = true); file.delete() }.isSuccess
}

/** Deletes the local file of a playlist that is gone. */
fun PlaylistCache.forgetPlaylist(name: String) {
    // An invalid name is skipped without touching the disk, and a file that is already missing is
    // not an error.
    if (PlaylistFileHelper.isValid(name)) File(urlResolver.m3uDirectory(), name).delete()
}

/**
 * Reloads the stored playlists into the caches; each is then synced now and every 12 hours, as an
 * added playlist is (addXtreamPlaylist: syncNow, schedulePeriodic).
 */
suspend fun PlaylistCache.refreshPlaylists() {
    // refreshAll runs before the flow is read, so the loop sees the playlists just stored. first()
    // takes only the current snapshot and then stops collecting.
    refreshAll()
    for (playlist in playlistsFlow.first()) {
        counter.syncNow(playlist.id)
        counter.schedulePeriodic(playlist.id, 12L)
    }
}

suspend fun PlaylistCache.deletePlaylist(id: Long) = removeEntry(id, 0)

/** The file name a restored playlist's content goes to (its local location's name). */
suspend fun PlaylistCache.getIconPath(id: Long): String? = getPlaylistName(id)

/**
 * Stores a backup playlist: its addresses and login encrypted like an added one, its own user
 * agent and creation time, and its EPG address as the playlist's custom EPG source. The logo,
 * order and enabled flag have no column.
 */
@Suppress("UNUSED_PARAMETER")
suspend fun PlaylistCache.addPlaylist(
    name: String, type: String, urls: List<String>, username: String?, password: String?, icon: ByteArray?,
    userAgent: String?, epgUrl: String?, sortOrder: Int, enabled: Boolean, createdAt: Long,
): Long {
    // A missing username, password or user agent becomes an empty string inside the credentials,
    // while the entity below still receives the nullable userAgent itself.
    val credentials = XtreamCredentials(urls, username ?: "", password ?: "", userAgent ?: "")
    // The credentials are serialized to a string, turned into UTF-8 bytes and passed through
    // encoder. Only that encoded form reaches the row.
    val data = encoder.encode(serializer.encodeToString(XtreamCredentials.serializer(), credentials).encodeToByteArray())
    val insecure = urls.any { it.startsWith("http://", true) }
    val id = source.insert(PlaylistEntity(name, type, data, userAgent, "ts", 0, insecure, createdAt))
    // A null or blank EPG address adds no source. Otherwise the trimmed address is attached to the
    // new row's id, which is why the insert must come first.
    if (!epgUrl.isNullOrBlank()) database.addEpgSource(id, epgUrl.trim())
    return id
}
