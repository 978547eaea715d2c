/*
 * Turns the profiles table, the session's active id and a private PIN-error flag into one
 * StateFlow for the screen. It also offers suspend operations that write through
 * RoomBridge.perform. Every way out of the active kids profile (switching, turning kids off,
 * deleting) passes through mayLeaveKids, which checks the PIN and sets the error flag the state
 * carries. A one-shot read, current, backs those checks and the sort order of new profiles, while
 * profiles emits again on each change to the table.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import tv.bribevik.core.database.BribevikDatabase

/** What the profiles screen shows: every profile in sortOrder, the active one, the PIN prompt's refusal. */
data class ProfilesState(
    val profiles: List<ProfileItem> = emptyList(),
    val activeId: Long = 0L,
    val pinError: Boolean = false,
)

/**
 * The profiles screen's logic over the profiles DAOs (ProgressReporter reads, ClockSource2 inserts,
 * ProfileKidsUpdater, ProfileDbStatements and ProfileScopedTransaction write), the session's active
 * profile (SessionRepository / settings' active_profile_id) and the parental PIN (PinManager).
 * Leaving a kids profile needs the PIN when one is set.
 */
class ProfilesViewModel(
    private val db: BribevikDatabase,
    private val session: SessionRepository,
    private val settings: SettingsRepository,
    private val pins: PinManager,
) : ViewModel() {
    /**
     * Written only by mayLeaveKids and clearPinError; the state exposes it as pinError.
     */
    private val pinError = MutableStateFlow(false)

    /** The profiles table, again whenever it changes. */
    val profiles: Flow<List<ProfileItem>> =
        createFlow(db, false, arrayOf("profiles"), DaoStatements.profiles(ProgressReporter.ALL))
            .map { rows -> (rows as List<*>).map { ProfileItem.of(it as ProfileEntity) } }

    /**
     * Started eagerly in viewModelScope, so it holds the empty default until all three sources
     * have emitted once, then follows every change.
     */
    val state: StateFlow<ProfilesState> =
        combine(profiles, session.activeProfileId(), pinError) { list, active, error -> ProfilesState(list, active, error) }
            .stateIn(viewModelScope, SharingStarted.Eagerly, ProfilesState())

    /** Adds a profile at the end of the list; the first one made takes over the rows kept under profile 0 and is the active one. */
    suspend fun addProfile(name: String, isKids: Boolean, avatar: Int = 0): Long {
        // Read before the insert, because its size becomes the new profile's sortOrder: with two
        // profiles the new one gets 2 and sorts last.
        val existing = current()
        val id = db.profileDao().insert(ProfileEntity(name.trim(), avatar, isKids, existing.size, System.currentTimeMillis())) as Long
        // Only the very first profile takes over the data kept under profile 0 and becomes active;
        // later ones leave the active profile alone.
        if (existing.isEmpty()) {
            for (kind in 0..5) RoomBridge.perform(db, false, true, ProfileScopedTransaction(id, kind.toByte()))
            for (kind in intArrayOf(15, 16, 22)) RoomBridge.perform(db, false, true, ProfileDbStatements(id, kind.toByte()))
            settings.setActiveProfileId(id)
        }
        return id
    }

    /**
     * The edit dialog's Copy: a new profile named [name] with [from]'s kids flag and its own rows
     * (favourites, hidden and locked channels, locked and allowed categories, VOD favourites,
     * custom groups with their channels).
     */
    suspend fun copyProfile(from: ProfileItem, name: String): Long {
        val id = addProfile(name, from.isKids, from.avatar)
        for ((table, columns) in copiedRows) {
            // Copies the source's rows under the new id. The first bound value is the new
            // profileId, selected as a constant, and the second filters on the source. Table and
            // column names come only from copiedRows.
            val sql = "INSERT INTO $table (profileId, $columns) SELECT ?, $columns FROM $table WHERE profileId = ?"
            RoomBridge.perform(db, false, true, DaoStatements.exec(sql, id, from.id))
        }
        // Runs after the loop, so the copied custom_groups already exist. Each old group is
        // matched to its copy by playlistId, name and sortOrder, since the copy has a new groupId,
        // and its members are inserted under that id.
        RoomBridge.perform(db, false, true, DaoStatements.exec(
            "INSERT INTO group_members (groupId, playlistId, streamId, sortOrder) SELECT n.groupId, m.playlistId, m.streamId, m.sortOrder " +
                "FROM group_members m JOIN custom_groups o ON o.groupId = m.groupId JOIN custom_groups n ON n.profileId = ? " +
                "AND n.playlistId = o.playlistId AND n.name = o.name AND n.sortOrder = o.sortOrder WHERE o.profileId = ?", id, from.id))
        return id
    }

    suspend fun rename(id: Long, name: String) {
        if (name.isBlank()) return
        RoomBridge.perform(db, false, true, DaoStatements.exec("UPDATE profiles SET name = ? WHERE profileId = ?", name.trim(), id))
    }

    /** Sets the kids flag; turning it off on the active kids profile needs the PIN as [switchTo] does. */
    suspend fun setKids(id: Long, isKids: Boolean, pin: String? = null): Boolean {
        // Turning kids on is never checked. Only turning it off goes through mayLeaveKids, and a
        // refusal returns false without writing.
        if (!isKids && !mayLeaveKids(id, pin)) return false
        RoomBridge.perform(db, false, true, ProfileKidsUpdater(id, isKids))
        return true
    }

    /**
     * Deletes a profile and everything it owns; the last profile stays. The active one passes to the
     * first left; the active kids profile needs the PIN as [switchTo] does.
     */
    suspend fun delete(id: Long, pin: String? = null): Boolean {
        val all = current()
        // Refuses when one profile or fewer is left or the id is unknown. mayLeaveKids comes last,
        // so pinError changes only when the other checks pass.
        if (all.size <= 1 || all.none { it.id == id } || !mayLeaveKids(id, pin)) return false
        // group_members first (it finds the groups through custom_groups), the profile row last.
        for (kind in intArrayOf(28, 17, 18, 20, 21, 24, 25, 26, 27, 29, 19)) {
            RoomBridge.perform(db, false, true, ProfileDbStatements(id, kind.toByte()))
        }
        RoomBridge.perform(db, false, true, QueryDispatcher(id, 14.toByte()))
        RoomBridge.perform(db, false, true, DaoStatements.exec("DELETE FROM locked_channels WHERE profileId = ?", id))
        RoomBridge.perform(db, false, true, DaoStatements.exec("DELETE FROM locked_categories WHERE profileId = ?", id))
        // The handover uses the snapshot taken before deleting: with profiles A, B and C and B
        // active, deleting B makes A active.
        if (session.activeProfileId().first() == id) settings.setActiveProfileId(all.first { it.id != id }.id)
        return true
    }

    /**
     * Makes [id] the active profile. Leaving a kids profile while a PIN is set needs [pin]; a wrong
     * or missing one is refused (false, and the state's pinError is set).
     */
    suspend fun switchTo(id: Long, pin: String? = null): Boolean {
        val activeId = session.activeProfileId().first()
        // Only the profile being left is checked, never the target, and switching to the active
        // one skips the check. With kids profile 5 active and a PIN set, switchTo(7) returns false
        // with no error shown. switchTo(7, wrongPin) returns false and sets pinError.
        if (id != activeId && !mayLeaveKids(activeId, pin)) return false
        settings.setActiveProfileId(id)
        return true
    }

    /** Leaving [id] is allowed unless it is the active kids profile, a PIN is set and [pin] isn't it. */
    private suspend fun mayLeaveKids(id: Long, pin: String?): Boolean {
        // Only the active profile can count as leaving kids; an id not in the list yields null and
        // so false.
        val leavingKids = id == session.activeProfileId().first() && current().firstOrNull { it.id == id }?.isKids == true
        if (leavingKids && pinRequired() && (pin == null || !pins.verify(pin))) {
            // Asking without a PIN only opens the prompt; a PIN that doesn't match is shown as refused.
            pinError.value = pin != null
            return false
        }
        // An allowed exit also clears an earlier refusal.
        pinError.value = false
        return true
    }

    /** Whether a parental PIN is set (leaving a kids profile then asks for it). */
    suspend fun pinRequired(): Boolean = pins.passwords.observeState().first() == true

    fun clearPinError() { pinError.value = false }

    /** The screen's fire-and-forget form of the calls above. */
    fun launch(block: suspend ProfilesViewModel.() -> Unit) {
        // Runs in viewModelScope, so pending work is cancelled when the view model is cleared.
        viewModelScope.launch { block() }
    }

    /** The tables a copied profile takes over and their columns besides profileId. */
    private val copiedRows = mapOf(
        "favorites" to "playlistId, streamId, sortOrder, addedAt",
        "hidden_channels" to "playlistId, streamId",
        "locked_channels" to "playlistId, streamId",
        "locked_categories" to "playlistId, type, categoryId",
        "kid_allowed_categories" to "playlistId, type, categoryId",
        "vod_favorites" to "playlistId, kind, itemId, sortOrder, addedAt",
        "custom_groups" to "playlistId, name, sortOrder",
    )

    /**
     * A one-shot read of every profile in the order the DAO returns, used by the checks,
     * addProfile and delete.
     */
    private suspend fun current(): List<ProfileItem> =
        (db.progressReporter().getAll() as List<*>).map { ProfileItem.of(it as ProfileEntity) }
}
