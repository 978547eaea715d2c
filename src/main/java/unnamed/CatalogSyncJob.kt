/*
 * Rebuilds local data from a decoded backup, replacing the listed playlists and clearing the
 * profile, favourite, sync-state and category-filter tables. Playlists and profiles are inserted
 * first, and each insert records an old backup id to new database id mapping. Every dependent
 * section is then inserted with both ids remapped through those maps. Any row whose playlist or
 * profile id was not mapped is skipped. Results go back to the caller through the Ref holders: the
 * new playlist ids, icon path and file pairs, and playlist and profile counts.
 */
package unnamed

import android.util.Base64
import java.io.File
import kotlin.jvm.internal.Ref

/**
 * iconFiles is read by the same index as backup.playlists, so it needs at least as many entries as
 * there are playlists; a null entry means that playlist has no icon file to pair.
 */
class RestoreBackupAction(
    private val playlistIdsToDelete: List<Long>,
    private val repository: LiveSyncRepository,
    private val backup: BackupPayloadData,
    private val restoredPlaylistIds: Ref.ObjectRef<List<Long>>,
    private val restoredIcons: Ref.ObjectRef<List<Pair<String, File>>>,
    private val playlistCount: Ref.IntRef,
    private val profileCount: Ref.IntRef,
    private val iconFiles: ArrayList<File?>
) {
    /**
     * Order matters: the two id maps are filled before any dependent section runs, and settings
     * and selection are applied only after all rows are inserted.
     */
    suspend operator fun invoke() {
        for (playlistId in playlistIdsToDelete) {
            repository.playlistRepository.deletePlaylist(playlistId)
        }

        // Clear the tables that the backup replaces
        repository.database.categoryFilterDao().deleteAllItems()
        repository.database.categoryFilterDao().deleteAll()
        repository.database.favoriteDao().deleteAll()
        repository.database.syncStateDao().deleteAll()
        repository.database.profileDao().deleteAll()

        // Old playlist id from the backup -> newly inserted playlist id
        val playlistIds = HashMap<Long, Long>()
        val icons = ArrayList<Pair<String, File>>()

        // Returns null for an id absent from the backup's playlists, which makes each later loop
        // skip that row with continue.
        fun newPlaylistId(oldId: Long): Long? = playlistIds[oldId]

        backup.playlists.forEachIndexed { index, playlist ->
            val icon = playlist.icon?.let { runCatching { Base64.decode(it, Base64.DEFAULT) }.getOrNull() }
            // An XTREAM playlist with no URLs throws INVALID_DATA; nothing in this method undoes
            // the deletes or inserts already done.
            if (playlist.type == "XTREAM" && playlist.urls.isEmpty()) {
                throw BackupException(BackupError.INVALID_DATA, null)
            }
            val newId = repository.playlistRepository.addPlaylist(
                playlist.name,
                playlist.type,
                playlist.urls,
                playlist.username,
                playlist.password,
                icon,
                playlist.userAgent,
                playlist.epgUrl,
                playlist.sortOrder,
                playlist.enabled,
                playlist.createdAt
            )
            // A file here needs a stored icon path for the new playlist; if the repository returns
            // none, the restore throws INVALID_DATA.
            val file = iconFiles[index]
            if (file != null) {
                val iconPath = repository.playlistRepository.getIconPath(newId)
                    ?: throw BackupException(BackupError.INVALID_DATA, null)
                icons.add(Pair(iconPath, file))
            }
            // A duplicate old id overwrites the earlier mapping: two playlists with id 5 inserted
            // as 10 and 11 leave {5→11}, so 10 is missing from restoredPlaylistIds and
            // playlistCount is 1.
            playlistIds[playlist.id] = newId
        }

        // HashMap values come out in hash order, not insertion order.
        restoredPlaylistIds.element = playlistIds.values.toList()
        restoredIcons.element = icons

        // Old profile id from the backup -> newly inserted profile id
        val profileIds = HashMap<Long, Long>()

        fun newProfileId(oldId: Long): Long? = profileIds[oldId]

        for (profile in backup.profiles) {
            val newId = repository.database.profileDao().insert(
                ProfileEntity(profile.name, profile.avatar, profile.pin, profile.color, profile.position)
            )
            // Duplicate old profile ids behave like playlists: the last insert wins the mapping.
            profileIds[profile.id] = newId
        }

        for (settings in backup.playlistSettings) {
            val playlistId = newPlaylistId(settings.playlistId) ?: continue
            val profileId = newProfileId(settings.profileId) ?: continue
            repository.database.playlistSettingsDao().insert(
                PlaylistSettingsEntity(settings.key, playlistId, settings.updatedAt, profileId, settings.value)
            )
        }

        for (group in backup.groups) {
            val playlistId = newPlaylistId(group.playlistId) ?: continue
            val profileId = newProfileId(group.profileId) ?: continue
            val groupId = repository.database.groupDao().insert(
                GroupEntity(playlistId, profileId, group.name, group.position)
            )
            // Position is the index within itemIds, so [7, 3] stores item 7 at 0 and item 3 at 1.
            group.itemIds.forEachIndexed { position, itemId ->
                repository.database.groupItemDao().insert(GroupItemEntity(groupId, playlistId, itemId, position))
            }
        }

        for (history in backup.history) {
            val playlistId = newPlaylistId(history.playlistId) ?: continue
            val profileId = newProfileId(history.profileId) ?: continue
            for (itemId in history.itemIds) {
                // The timestamp is taken at restore time, once per item, not from the backup.
                repository.database.historyDao().insert(
                    HistoryEntity(playlistId, itemId, profileId, System.currentTimeMillis())
                )
            }
        }

        for (filter in backup.categoryFilters) {
            val playlistId = newPlaylistId(filter.playlistId) ?: continue
            val profileId = newProfileId(filter.profileId) ?: continue
            // Type "all" stores one item row per id; every other type stores its names through
            // insertAll with the type kept.
            if (filter.type == "all") {
                for (id in filter.ids) {
                    repository.database.categoryFilterDao().insertItem(
                        CategoryFilterItemEntity(profileId, playlistId, id)
                    )
                }
                continue
            }
            repository.database.categoryFilterDao().insertAll(
                filter.names.map { CategoryFilterEntity(profileId, playlistId, filter.type, it) }
            )
        }

        for (favorites in backup.favorites) {
            val playlistId = newPlaylistId(favorites.playlistId) ?: continue
            val profileId = newProfileId(favorites.profileId) ?: continue
            repository.database.favoriteDao().insertAll(
                favorites.ids.map { FavoriteEntity(profileId, playlistId, favorites.type, it) }
            )
        }

        // Hidden, watched and play-count sections carry their old ids in playlistOldId and
        // profileOldId rather than playlistId and profileId.
        for (hidden in backup.hidden) {
            val playlistId = newPlaylistId(hidden.playlistOldId) ?: continue
            val profileId = newProfileId(hidden.profileOldId) ?: continue
            for (streamId in hidden.streamIds) {
                repository.database.itemStateDao().insertHidden(playlistId, profileId, streamId as Long)
            }
        }

        for (watched in backup.watched) {
            val playlistId = newPlaylistId(watched.playlistOldId) ?: continue
            val profileId = newProfileId(watched.profileOldId) ?: continue
            repository.database.itemStateDao().insertWatched(playlistId, profileId, watched)
        }

        for (plays in backup.playCounts) {
            val playlistId = newPlaylistId(plays.playlistOldId) ?: continue
            val profileId = newProfileId(plays.profileOldId) ?: continue
            repository.database.itemStateDao().insertPlayCount(playlistId, profileId, plays)
        }

        // VOD favourites keep their backup order within each playlist and profile.
        for ((ids, favorites) in backup.vodFavorites.groupBy { it.playlistOldId to it.profileOldId }) {
            // groupBy keeps keys in first-seen order and each group's elements in backup order, so
            // a single insertAll per playlist and profile pair receives its favourites in that
            // order.
            val playlistId = newPlaylistId(ids.first) ?: continue
            val profileId = newProfileId(ids.second) ?: continue
            repository.database.favoriteDao().insertAll(favorites.map { FavoriteEntity(profileId, playlistId, it.kind, it.itemId) })
        }

        for (progress in backup.watchProgress) {
            val playlistId = newPlaylistId(progress.playlistId) ?: continue
            val profileId = newProfileId(progress.profileId) ?: continue
            repository.database.watchProgressDao().insert(
                WatchProgressEntity(playlistId, progress.position, profileId, progress.duration, progress.streamId)
            )
        }

        for (progress in backup.seriesProgress) {
            val playlistId = newPlaylistId(progress.playlistId) ?: continue
            val profileId = newProfileId(progress.profileId) ?: continue
            repository.database.seriesProgressDao().insert(
                SeriesProgressEntity(
                    playlistId,
                    progress.seriesId,
                    progress.season,
                    profileId,
                    progress.episode,
                    progress.position,
                    progress.updatedAt
                )
            )
        }

        for (progress in backup.movieProgress) {
            val playlistId = newPlaylistId(progress.playlistId) ?: continue
            val profileId = newProfileId(progress.profileId) ?: continue
            // Movie progress is passed as separate fields rather than as an entity.
            repository.database.movieProgressDao().insert(
                playlistId,
                profileId,
                progress.position,
                progress.duration,
                progress.updatedAt,
                progress.streamId
            )
        }

        for (progress in backup.episodeProgress) {
            val playlistId = newPlaylistId(progress.playlistId) ?: continue
            val profileId = newProfileId(progress.profileId) ?: continue
            repository.database.episodeProgressDao().insert(
                EpisodeProgressEntity(
                    progress.episodeId,
                    playlistId,
                    profileId,
                    progress.position,
                    progress.duration,
                    progress.streamId
                )
            )
        }

        // Runs after every table is filled, so it sees the fully restored rows.
        repository.restoreSettings(backup)

        // Fall back to the first restored playlist when the selected one is unknown
        val selectedPlaylistId = playlistIds[backup.selectedPlaylistId] ?: playlistIds.values.firstOrNull()
        repository.settings.setSelectedPlaylistId(selectedPlaylistId)

        // An unmapped selected profile leaves the current selection untouched here.
        val selectedProfileId = profileIds[backup.selectedProfileId]
        if (selectedProfileId != null) {
            repository.settings.setSelectedProfileId(selectedProfileId)
        }

        // Called last, after both selections are written.
        repository.settings.onBackupRestored()

        // Counts are map sizes, so they count distinct old ids rather than insert calls.
        playlistCount.element = playlistIds.size
        profileCount.element = profileIds.size
    }
}
