/*
 * Shows the stored playlists as rows of buttons and routes select, sync, rename and remove through
 * PlaylistsViewModel. The view model merges four flows (playlists, selected id, running sync work,
 * account answers) into rows and starts one account lookup per new non-M3U playlist, whose answer
 * re-emits rows. Removal takes two steps: askRemove sets pendingOffset, the screen shows a confirm
 * dialog while it is non-null, and confirmRemove hands over to SyncManager, which holds
 * removePlaylist.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.tv.material3.Text
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/*
 * The playlists screen (PlaylistsRoute) in its plain form: the playlists with the active one and
 * the ones syncing, select, sync now, rename, remove (confirmed through SyncManager's prompt) and add.
 */

/**
 * One playlist of the list: [active] is the selected one, [refreshing] while its sync runs; an Xtream
 * playlist's account [status] and expiry (epoch seconds) once its server answered, a Stalker portal's
 * expiry from its profile (PlaylistRowUi's fields).
 */
data class PlaylistListRow(
    val playlist: PlaylistEntity, val active: Boolean, val refreshing: Boolean,
    val status: PlaylistStatus? = null, val expiresAtEpochSec: Long? = null,
)

/**
 * The playlists screen's view model: a SyncManager whose remove prompt ([pendingOffset], confirmed
 * by PlayerActionReference kind 29, dismissed by kind 28) removes a playlist as MediaSyncCoroutine's
 * id 1 does: its sync work cancelled, the row deleted, an imported file deleted, and another
 * playlist selected when it was the active one.
 */
class PlaylistsViewModel(private val cache: PlaylistCache, private val settings: SettingsRepository) :
    SyncManager({ id -> removePlaylist(cache, settings, id) }) {
    /** The accounts' status and expiry as their servers answered (Xtream user_info, a portal's profile), asked once per playlist. */
    private val accounts = MutableStateFlow<Map<Long, Pair<PlaylistStatus?, Long?>>>(emptyMap())
    // Ids whose lookup was started; added in the collector before each launch and never removed,
    // so re-emitted lists ask nothing twice and a failed lookup is not retried.
    private val asked = HashSet<Long>()

    // combine emits once all four flows have a value and rebuilds every row on any change:
    // playlists [1, 2], selected 2, running {1} and accounts {1 to (s, e)} give row 1 refreshing
    // with s and e, row 2 active with neither. Upstream stays alive five seconds after the last
    // collector leaves; until the first value, rows is empty.
    val rows: StateFlow<List<PlaylistListRow>> = combine(cache.pagingSource, settings.selectedPlaylistId, cache.scheduler.workStates, accounts) { playlists, active, running, info ->
        playlists.map { PlaylistListRow(it, it.id == active, it.id in running, info[it.id]?.first, info[it.id]?.second) }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), emptyList())

    init {
        viewModelScope.launch {
            // asked.add is true only on an id's first appearance. Every type but M3U and STALKER,
            // unknown ones too, takes the account path, each in its own child coroutine, so a slow
            // server blocks neither the others nor the collector.
            cache.pagingSource.collect { playlists ->
                for (p in playlists) if (p.type != "M3U" && asked.add(p.id)) launch { if (p.type == "STALKER") loadPortal(p.id) else loadAccount(p.id) }
            }
        }
    }

    /** The account of [id] as the account page asks for it (AccountViewModel); a failed answer shows none. */
    private suspend fun loadAccount(id: Long) {
        // Each step is wrapped in runCatching: a missing entry or an error from the server ends
        // the lookup quietly, and the row keeps no status or expiry.
        val p = runCatching { cache.getOrFetchEntry(id) }.getOrNull() ?: return
        // The host index is clamped into urls' range, so index 3 with two urls uses urls[1]; an
        // empty urls list throws inside runCatching and ends the lookup.
        val info = runCatching { cache.settings.fetchAccountInfo(p.urls[p.activeHostIndex.coerceIn(p.urls.indices)], p.username, p.password, p.userAgent) }.getOrNull() ?: return
        // Adds to a copy of the map so other answers stay; lookups resume on viewModelScope's main
        // dispatcher, so this non-suspending read-and-write cannot interleave with another.
        accounts.value = accounts.value + (id to (info.status to info.expDate))
    }

    /** A Stalker portal's expiry as its profile gives it (the add's login: handshake, do_auth, get_profile). */
    private suspend fun loadPortal(id: Long) {
        val p = runCatching { cache.getStalkerEntry(id) }.getOrNull() ?: return
        val profile = runCatching { cache.client.authenticate(p.url, p.mac, p.login, p.password, p.name) }.getOrNull() ?: return
        accounts.value = accounts.value + (id to (null to profile.expDate))
    }

    fun select(id: Long) {
        viewModelScope.launch { settings.setSelectedPlaylistId(id) }
    }

    fun syncNow(id: Long) = cache.scheduler.syncNow(id)

    fun rename(id: Long, name: String) {
        if (name.isNotBlank()) viewModelScope.launch { cache.updateTitle(id, name.trim()) }
    }

    /** Asks to remove [id] (the confirm dialog shows while it is pending). */
    fun askRemove(id: Long) {
        pendingOffset.set(id)
    }

    fun dismissRemove() {
        PlayerActionReference(0, this, SyncManager::class.java, "dismissRemove", "dismissRemove()V", 0, 28.toByte()).invoke()
    }

    fun confirmRemove() {
        PlayerActionReference(0, this, SyncManager::class.java, "confirmRemove", "confirmRemove()V", 0, 29.toByte()).invoke()
    }
}

private suspend fun removePlaylist(cache: PlaylistCache, settings: SettingsRepository, id: Long) {
    val scheduler = cache.scheduler
    // Sync work is cancelled before the row is deleted; the live sync runs as unique work named
    // per playlist, e.g. "sync-live-7" for id 7.
    scheduler.workManager.cancelUniqueWork("sync-live-$id")
    scheduler.cancelRefresh(id)
    // The file must be found while the row still exists, since m3uUrl comes from it; a remote URL,
    // a path outside the m3u folder or any error gives null, and no file is deleted.
    val file = runCatching { cache.getOrFetchEntry(id)?.m3uUrl?.let { cache.urlResolver.resolveFile(it) } }.getOrNull()
    cache.removeEntry(id, 0)
    // Runs after the row is gone; File.delete returns false instead of throwing when the file is
    // already missing, and that result is not checked.
    file?.delete()
    // Only when the removed playlist was the selected one does the first listed playlist become
    // selected, or null if the list is empty; e.g. selected 4 with a list of [2, 5] selects 2.
    if (settings.selectedPlaylistId.first() == id) settings.setSelectedPlaylistId(cache.pagingSource.first().firstOrNull()?.id)
}

/** The playlists screen with the view model of its destination. */
@Composable
fun PlaylistsRoute(onAddPlaylist: () -> Unit) = PlaylistsScreen(onAddPlaylist, viewModel())

@Composable
fun PlaylistsScreen(onAddPlaylist: () -> Unit, viewModel: PlaylistsViewModel) {
    val rows by viewModel.rows.collectAsState()
    val pending by viewModel.pendingOffset.collectAsState()
    var renaming by remember { mutableStateOf<PlaylistEntity?>(null) }
    Box(Modifier.fillMaxSize().testTag("playlists")) {
        Column(Modifier.padding(32.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(stringResource(R.string.settings_playlists))
            for (row in rows) {
                val p = row.playlist
                Row(horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
                    // Epoch seconds are multiplied by 1000 for Date, then formatted as a date in
                    // the default locale and time zone.
                    val expiry = row.expiresAtEpochSec?.let { java.text.DateFormat.getDateInstance().format(java.util.Date(it * 1000)) }
                    // Only present parts are joined: an M3U playlist with no status or expiry that
                    // is not syncing shows just "M3U"; while it syncs, the syncing text follows
                    // after " · ".
                    val status = listOfNotNull(p.type, row.status?.name, expiry, if (row.refreshing) stringResource(R.string.vod_syncing) else null).joinToString(" · ")
                    UpdateButton((if (row.active) "✓ " else "") + p.name + " · " + status, { viewModel.select(p.id) }, Modifier.testTag("playlist_${p.id}"))
                    UpdateButton(stringResource(R.string.playlists_sync), { viewModel.syncNow(p.id) }, Modifier.testTag("playlist_sync_${p.id}"))
                    UpdateButton(stringResource(R.string.playlists_rename_title), { renaming = p }, Modifier.testTag("playlist_rename_${p.id}"))
                    UpdateButton(stringResource(R.string.playlists_remove_confirm), { viewModel.askRemove(p.id) }, Modifier.testTag("playlist_remove_${p.id}"))
                }
            }
            UpdateButton(stringResource(R.string.onboarding_title), onAddPlaylist, Modifier.testTag("playlist_add"))
        }
        renaming?.let { p ->
            var name by remember(p) { mutableStateOf(p.name) }
            // The dialog's name field takes the focus when it opens (the D-pad's only way in).
            val focus = remember(p) { FocusRequester() }
            LaunchedEffect(p) { focus.requestFocus() }
            ScreenDialog(stringResource(R.string.playlists_rename_title), { renaming = null }) {
                Box(Modifier.focusRequester(focus)) { ScreenTextField(name, { name = it }, "playlist_name") }
                Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    UpdateButton(stringResource(R.string.playlists_cancel), { renaming = null })
                    UpdateButton(stringResource(R.string.profiles_save), { viewModel.rename(p.id, name); renaming = null }, Modifier.testTag("playlist_rename_save"))
                }
            }
        }
        if (pending != null) {
            // Cancel takes the focus when the prompt opens.
            val focus = remember(pending) { FocusRequester() }
            LaunchedEffect(pending) { focus.requestFocus() }
            ScreenDialog(stringResource(R.string.playlists_remove_title), { viewModel.dismissRemove() }) {
                Text(stringResource(R.string.playlists_remove_message))
                Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    UpdateButton(stringResource(R.string.playlists_cancel), { viewModel.dismissRemove() }, Modifier.focusRequester(focus))
                    UpdateButton(stringResource(R.string.playlists_remove_confirm), { viewModel.confirmRemove() }, Modifier.testTag("playlist_remove_confirm"))
                }
            }
        }
    }
}
