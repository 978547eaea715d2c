/*
 * Restores playlists and settings from an encrypted backup. importPlaylist decrypts and parses the
 * bytes, checks each playlist and writes its content to a file, and stops the syncs of the current
 * playlists. It then replaces the stored playlists in one Room transaction through
 * restorePlaylists, installs the new files, and forgets playlists that the backup no longer has.
 * When a step fails, cleanUpSyncs deletes the written files, stops syncs for any new ids and
 * schedules the old playlists again. runSync applies the backup's settings through the settings
 * repository.
 */
package unnamed

import android.util.Base64
import androidx.room.withTransaction
import java.io.File
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import tv.bribevik.core.database.BribevikDatabase

class LiveSyncRepository(
    val database: BribevikDatabase,
    val dao: SettingsRepository,
    val syncContext: PlaylistCache,
    val util: CoroutineErrors,
) {
    @Volatile
    var cachedKey: ByteArray? = null

    /** The restore transaction's body (CatalogSyncJob's RestoreBackupAction) and what it produced. */
    suspend fun BribevikDatabase.restorePlaylists(oldIds: List<Long>, payload: BackupPayloadData, files: ArrayList<File?>): RestoreResult {
        val created = kotlin.jvm.internal.Ref.ObjectRef<List<Long>>().apply { element = emptyList() }
        val installed = kotlin.jvm.internal.Ref.ObjectRef<List<Pair<String, File>>>().apply { element = emptyList() }
        val playlists = kotlin.jvm.internal.Ref.IntRef()
        val profiles = kotlin.jvm.internal.Ref.IntRef()
        RestoreBackupAction(oldIds, this@LiveSyncRepository, payload, created, installed, playlists, profiles, files)()
        return RestoreResult(created.element, installed.element, playlists.element, payload.playlists.size - playlists.element)
    }

    /**
     * The settings are applied one setter at a time with no transaction, so if a setter throws,
     * the earlier settings stay applied.
     */
    suspend fun runSync(payload: BackupPayloadData) {
        val settings = payload.settings
        with(dao) {
            setAutoPlay(settings.autoPlay)
            setRememberLastChannel(settings.rememberLastChannel)
            setBackTogglesLastChannel(settings.backTogglesLastChannel)
            setActiveProfileId(settings.activeProfileId)
            setHardwareDecoding(settings.hardwareDecoding)
            setRefreshHours(settings.refreshHours)
            setTheme(settings.theme)
            setAppLanguage(settings.appLanguage)
            // An unknown player type keeps the current one.
            try {
                setPlayerType(PlayerType.valueOf(settings.playerType))
            } catch (e: Throwable) {
            }
            setSubtitleLanguage(settings.subtitleLanguage)
            setChannelUpIsPrevious(settings.channelUpIsPrevious)
            setUserAgent(settings.userAgent)
            setPinLockedUntil(settings.pinLockedUntil)
            setKeepMiniPlayer(settings.keepMiniPlayer)
            // Both audio languages and the mini-player back setting come from the payload itself,
            // not from payload.settings.
            setAudioLanguage(payload.audioLanguage, payload.secondaryAudioLanguage)
            setBackOpensMiniPlayer(payload.backOpensMiniPlayer)
        }
    }

    /**
     * Returns IncorrectPassword, CorruptBackup or InvalidBackup when decryption or parsing fails,
     * and BackupRestored on success. Failures in any later step are thrown, mostly as
     * BackupException.
     */
    suspend fun importPlaylist(data: ByteArray, password: String): Any {
        val payload = try {
            BackupParser.parse(BackupCrypto.decrypt(password.toCharArray(), data))
        } catch (f: BackupException) {
            // The result depends on where the error sits in its enum, so changing the order of
            // BackupError's constants changes which result is returned.
            return when (f.error.ordinal) {
                0 -> IncorrectPassword
                1 -> CorruptBackup
                2 -> InvalidBackup
                else -> throw NoWhenBranchMatchedException()
            }
        }
        // Holds one entry per backup playlist, in order, with null for a playlist without content,
        // so its indices match payload.playlists.
        val list = ArrayList<File?>()
        try {
            for (playlist in payload.playlists) {
                // An XTREAM playlist must have a URL.
                if (playlist.type == "XTREAM" && playlist.url.isEmpty()) {
                    throw BackupException(BackupError.INVALID_DATA, null)
                }
                // The logo is only checked to be valid Base64.
                val logo = playlist.logo
                if (logo != null) {
                    logo.runCatching {
                        Base64.decode(this, 0)
                    }.getOrNull() ?: throw BackupException(BackupError.INVALID_DATA, null)
                }
                val content = playlist.content
                if (content == null) {
                    list += null
                    continue
                }
                val bytes =
                    content.runCatching { Base64.decode(this, 0) }.getOrNull() ?: throw BackupException(
                        BackupError.INVALID_DATA, null
                    )
                val file = withContext(syncContext.ioDispatcher) {
                    syncContext.writePlaylistFile(bytes)
                }
                list += file
            }
        } catch (e: Exception) {
            for (file in list) {
                if (file != null) syncContext.deleteFile(file)
            }
            throw e
        }
        // The current ids and names are read before anything changes. A name whose lookup throws
        // is left out, so that playlist is never forgotten later.
        val oldIds = syncContext.playlistsFlow.first().map { it.id }
        val names = ArrayList<String>()
        for (id in oldIds) {
            val name = runCatching { syncContext.getPlaylistName(id) }.getOrNull()
            if (name != null) {
                names.add(name)
            }
        }
        val oldNames = names.toSet()
        // Both the one-off and the periodic work of each old playlist are cancelled, and their
        // status is cleared, before the transaction replaces those playlists.
        for (id in oldIds) {
            val counter = syncContext.counter
            WorkUtils.cancelUnique(counter.workManager(), "sync-live-$id")
            WorkUtils.cancelUnique(counter.workManager(), "sync-live-periodic-$id")
            counter.syncStatus.clear(id)
            syncContext.syncJobs.remove(id)
            syncContext.syncStates.remove(id)
        }
        // These are set only inside the transaction. If it fails before they are assigned,
        // createdIds is still empty and cleanUpSyncs cancels no new ids.
        var createdIds: List<Long> = emptyList()
        var playlistFiles: List<Pair<String, File>> = emptyList()
        var importedCount = 0
        var skippedCount = 0
        try {
            // Replaces the stored playlists with the ones from the backup.
            database.withTransaction {
                val restored = database.restorePlaylists(oldIds, payload, list)
                createdIds = restored.createdIds
                playlistFiles = restored.files
                importedCount = restored.imported
                skippedCount = restored.skipped
            }
        } catch (e: CancellationException) {
            cleanUpSyncs(oldIds, createdIds, list)
            throw e
        } catch (e: Exception) {
            cleanUpSyncs(oldIds, createdIds, list)
            throw if (e !is BackupException) BackupException(BackupError.INVALID_DATA, null) else e
        }
        // If any install fails, every restored file is deleted and the import throws. The
        // transaction has already committed, so the database changes stay.
        for ((name, file) in playlistFiles) {
            val installed = withContext(syncContext.ioDispatcher) {
                syncContext.installPlaylistFile(file, name)
            }
            if (!installed) {
                for ((_, restoredFile) in playlistFiles) {
                    syncContext.deleteFile(restoredFile)
                }
                throw BackupException(BackupError.INVALID_DATA, null)
            }
        }
        val restoredNames = playlistFiles.map { it.first }.toSet()
        // Playlists that are not in the backup any more are forgotten.
        for (name in oldNames.filter { !restoredNames.contains(it) }) {
            syncContext.forgetPlaylist(name)
        }
        // A failed refresh is ignored so that the index is still updated and the result is
        // returned.
        try {
            syncContext.refreshPlaylists()
        } catch (e: Throwable) {
        }
        syncContext.updateIndex()
        return BackupRestored(importedCount, skippedCount)
    }

    /**
     * Reverses the sync side of a failed import: it deletes the written files, stops syncs for ids
     * the transaction created, and schedules periodic syncs for the previous ids again.
     */
    suspend fun cleanUpSyncs(oldIds: List<Long>, createdIds: List<Long>, files: ArrayList<File?>) {
        for (file in files) {
            if (file != null) syncContext.deleteFile(file)
        }
        for (longValue in createdIds) {
            val counter = syncContext.counter
            WorkUtils.cancelUnique(counter.workManager(), "sync-live-$longValue")
            WorkUtils.cancelUnique(counter.workManager(), "sync-live-periodic-$longValue")
            counter.syncStatus.clear(longValue)
            syncContext.syncJobs.remove(longValue)
            syncContext.syncStates.remove(longValue)
        }
        // The syncs of the previous playlists are scheduled again.
        for (longValue in oldIds) {
            syncContext.counter.schedulePeriodicSync(longValue, 12L)
        }
        try {
            syncContext.refreshPlaylists()
        } catch (e: Throwable) {
        }
        syncContext.updateIndex()
    }
}
