/*
 * Turns the stored active-profile setting into a flow of profile ids. A stored id is used as is,
 * and a missing one falls back to the first profile from the profiles source. Equal consecutive
 * ids are dropped, so collectors see a value only when the id changes. The longer constructor
 * accepts the container's full argument list and keeps only the profiles and the settings.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import tv.bribevik.core.database.BribevikDatabase
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * The session's active profile (the container's `sessionRepository`, case 29): the profile id the
 * settings remember (active_profile_id), or, before one was chosen, the first profile in sortOrder;
 * 0 while no profile exists (rows of profile 0 are moved to the first profile once it is made).
 * The repositories scope favourites, history and progress by it.
 */
class SessionRepository(
    val profiles: ProgressReporter,
    val settings: SettingsRepository,
) {
    /**
     * The container's shape (ServiceFactory case 29: database, profiles, status DAO, session DAO,
     * settings, clock, scope); the session reads only the profiles and the settings.
     */
    constructor(
        database: BribevikDatabase,
        profiles: ProgressReporter,
        statusDao: Any?,
        sessionDao: Any?,
        settings: SettingsRepository,
        errors: Any?,
        scope: CoroutineScope,
    ) : this(profiles, settings)

    /** The active profile id, again whenever it changes. */
    fun activeProfileId(): Flow<Long> =
        settings.activeProfileId.map { stored -> (stored as Long?) ?: firstProfileId() }.distinctUntilChanged()

    /** The same flow under the name ChannelRepository reads. */
    fun observeProfileId(): Flow<Long> = activeProfileId()

    /**
     * The fallback queries all profiles again on each emission that has no stored id and takes the
     * first in the source's order, e.g. ids [7, 3] give 7.
     */
    private suspend fun firstProfileId(): Long {
        // The result must be a List whose first element, if any, is a ProfileEntity; anything else
        // throws ClassCastException.
        val all = profiles.getAll() as List<*>
        return (all.firstOrNull() as ProfileEntity?)?.profileId ?: 0L
    }
}
