/*
 * Manages the parental page's locks through SyncRepository extensions. They provide a flow of the
 * active profile's locked channels and categories, the removal of one lock, and a timed session
 * unlock. unlockSession and unlockedFlow share stateFlow, and a single file-level job ends the
 * unlock when its time runs out.
 */
package unnamed

import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

// The parental page's locks over SyncRepository: the active profile's locked channels and
// categories (locked_channels, locked_categories; series locks are categories of type "series"),
// removing one, and the session unlock (stateFlow holds "all") that a right PIN grants for a while.

/** Whether the PIN unlocked the session (and the unlock has not expired). */
fun SyncRepository.unlockedFlow(): Flow<Boolean> = stateFlow.map { (it as? Set<*>)?.contains("all") == true }

/**
 * This is a top-level property, so one timer serves every repository. A new unlock cancels the
 * previous timer, so only the latest unlock's expiry resets the state.
 */
private var unlockExpiry: Job? = null

/** Unlocks the session for [millis]; then everything locked needs the PIN again. */
fun SyncRepository.unlockSession(millis: Long = 15 * 60_000L) {
    stateFlow.value = setOf("all")
    unlockExpiry?.cancel()
    // The default is 15 * 60_000 = 900,000 ms, fifteen minutes. The reset runs in the repository's
    // scope, so it is dropped if that scope ends first.
    unlockExpiry = scope.launch { delay(millis); stateFlow.value = SyncState.initial }
}

/** The active profile's locked items, by title (channels first), again on every lock change. */
@OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
fun SyncRepository.lockedItems(): Flow<List<Product>> = repository.activeProfileId().flatMapLatest { profileId ->
    cache.database.invalidationTracker.createFlow("locked_channels", "locked_categories").map {
        // flatMapLatest drops the query of a previous profile when the active profile changes, and
        // each change to either lock table reruns the query. The two profileId bindings fill the ?
        // of each UNION half. The key column's channel: or category: prefix is what unlockItem
        // splits on.
        performSuspending(cache.database, true, false) { c: SQLiteConnection ->
            c.prepare("SELECT coalesce(ch.name, l.streamId), 'live', l.playlistId, 'channel:' || l.streamId FROM locked_channels l " +
                "LEFT JOIN live_channels ch ON ch.playlistId = l.playlistId AND ch.streamId = l.streamId WHERE l.profileId = ? " +
                "UNION ALL SELECT coalesce(g.name, l.categoryId), l.type, l.playlistId, 'category:' || l.categoryId FROM locked_categories l " +
                "LEFT JOIN categories g ON g.playlistId = l.playlistId AND g.type = l.type AND g.categoryId = l.categoryId WHERE l.profileId = ?").use { st ->
                st.bindLong(1, profileId); st.bindLong(2, profileId)
                buildList { while (st.step()) add(Product(st.getText(0), st.getText(1), st.getLong(2), st.getText(3))) }
            }
        }
    }
}

/** Removes the item's lock for the active profile. */
suspend fun SyncRepository.unlockItem(item: Product) {
    // limit = 2 keeps any later colons inside the id. Keys built by lockedItems always start with
    // a kind and a colon. A channel id must parse as a Long.
    val (kind, id) = item.key.split(":", limit = 2)
    if (kind == "channel") isExpired(item.playlistId, id.toLong())
    else upsertFavorite(item.playlistId, item.type, id, false)
}
