/*
 * Holds the suspending blocks that Live intents launch on the view model's scope. Each block takes
 * its inputs at construction, picks its action from a kind byte and returns Unit. Some act through
 * the repositories; others run SQL through Room's performSuspending on the channel database. The
 * SQL covers hidden and locked channels, group members, locked categories, guide channels and
 * guide overrides. Results reach the screen only through writes to the view model's state fields
 * and its cache, such as archiveProgrammes, pendingGroup, overlayMessage and cache.q.o.
 */
package unnamed

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

/*
 * The jobs the Live screen's intents (PlayerCommandHandler case 15) launch on LiveViewModel's
 * scope: the quick menu's channel actions on the repositories and the profile's rows.
 */

/** The details dialog's mode (ChannelDetailsOpened and ChannelDetailsClosed reset it). */
enum class NavigationMode { DEFAULT }

/**
 * Every raw query here runs against the channel repository's database.
 */
private val LiveViewModel.database: RoomDatabase get() = archiveContext.channels.database

/**
 * Takes only the first value of the active-profile flow, so a job already running does not follow
 * a later profile switch.
 */
private suspend fun LiveViewModel.profileId(): Long = channelIds.activeProfileId().first()

/** Adds the (playlist, profile, stream) row of [table] (hidden_channels, locked_channels) or removes it; true when added. */
private suspend fun RoomDatabase.toggleChannelRow(table: String, profileId: Long, playlistId: Long, streamId: Long): Boolean =
    performSuspending(this, false, true) { c ->
        fun run(sql: String): Boolean = c.prepare(sql).use { st ->
            st.bindLong(1, playlistId)
            // The bind order follows the column order of all three statements: playlistId,
            // profileId, streamId. The function's own parameters put profileId first.
            st.bindLong(2, profileId)
            st.bindLong(3, streamId)
            // step returns true when the statement produced a row. For the SELECT that means the
            // row exists; the results of the DELETE and the INSERT are not used.
            st.step()
        }
        // The check and the change run in one write transaction (read-only false, in transaction
        // true). Example: a row that is present is deleted and the function returns false; an
        // absent row is inserted and it returns true.
        val present = run("SELECT 1 FROM $table WHERE playlistId = ? AND profileId = ? AND streamId = ?")
        if (present) run("DELETE FROM $table WHERE playlistId = ? AND profileId = ? AND streamId = ?")
        else run("INSERT OR REPLACE INTO $table (playlistId, profileId, streamId) VALUES (?, ?, ?)")
        !present
    }

/**
 * A quick-menu action on [channel]: kind 0 toggles the favourite, 1 the profile's lock, 2 removes
 * it from the recent list, 3 loads its now/next into the info pane's cache, 4 reloads its details,
 * 5 hides it from the lists (or shows it again).
 */
class ChannelFlow(
    private val model: LiveViewModel,
    private val channel: ChannelId,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val playlistId = channel.sourceId
        val streamId = channel.channelId
        // Kind 5, and any other kind above 4, falls to the hidden_channels toggle.
        when (kind.toInt()) {
            0 -> model.channelRepository.toggleFavorite(playlistId, streamId)
            // Lock and hide are keyed by the active profile, so a channel can be locked under one
            // profile and not under another.
            1 -> model.database.toggleChannelRow("locked_channels", model.profileId(), playlistId, streamId)
            2 -> model.channelRepository.removeFromRecent(playlistId, streamId)
            // A null fetch leaves any older cached entry in place; the cache is keyed by stream id
            // alone.
            3 -> model.suspendableSource.fetchPrograms(playlistId, streamId)?.let { model.cache.q.o[streamId] = it }
            // A null count counts as 0, so the first press stores 1 and each later press stores
            // one more.
            4 -> model.reloadCount.value = ((model.reloadCount.value as Int?) ?: 0) + 1
            else -> model.database.toggleChannelRow("hidden_channels", model.profileId(), playlistId, streamId)
        }
        return Unit
    }
}

/**
 * Kind 0: catch-up of [channel] at [timestamp]: the archive dialog opens with the programmes of its
 * archive that started by then, the latest first. Kind 1 (the movies screen's confirmed dialog): clears the playlist's movie
 * continue-watching list.
 */
class LiveChannelCoroutine private constructor(
    private val live: LiveViewModel?,
    private val movies: HomeViewModel?,
    private val value: Long,
    private val channel: ChannelId?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Any? {
    /**
     * The timestamp is kept in value, the same field the movies constructor uses for the playlist
     * id.
     */
    constructor(model: LiveViewModel, timestamp: Long, channel: ChannelId, @Suppress("UNUSED_PARAMETER") continuation: Any?, kind: Byte) :
        this(model, null, timestamp, channel, kind)

    constructor(model: HomeViewModel, playlistId: Long, @Suppress("UNUSED_PARAMETER") continuation: Any?, kind: Byte) :
        this(null, model, playlistId, null, kind)

    override suspend fun invoke(scope: CoroutineScope): Any? {
        // Any other combination, including kind 0 without a live model, goes to the movies branch,
        // which does nothing when movies is null.
        if (kind.toInt() == 0 && live != null && channel != null) {
            val epg = live.suspendableSource.fetchRange(channel.sourceId, channel.channelId, value)
            // Keeps the programmes that started at or before the timestamp, then asReversed gives
            // a reversed view. Example: programmes at 10, 20 and 30 with a timestamp of 25 become
            // [20, 10]. A null result gives an empty list.
            live.archiveProgrammes.value = epg?.programmes.orEmpty().filter { it.startMs <= value }.asReversed()
            // The channel is set after the list, so anything that reacts to archiveChannel already
            // finds the programmes.
            live.archiveChannel.value = channel
        } else {
            movies?.vodRepository?.clearMovieContinueWatching(value)
        }
        return Unit
    }
}

/** Kind 0: clears the playlist's recent channels (the confirmed dialog); kind 1: syncs its channels again. */
class LiveWindowCoroutine(
    private val model: LiveViewModel,
    private val playlistId: Long,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        // Both calls take only the playlist id; any kind other than 0 refreshes.
        if (kind.toInt() == 0) model.channelRepository.clearRecent(playlistId) else model.channelRepository.refreshLive(playlistId)
        return Unit
    }
}

/** The group picker's confirmation: puts the current channel into the custom group ([add]) or takes it out. */
class LiveSearchCoroutine(
    private val model: LiveViewModel,
    private val group: ChannelGroup,
    private val add: Boolean,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val channel = model.currentChannel()
        // An id such as "__group_12" yields 12. An id that is not a number once the prefix is
        // removed yields null, and membership is left unchanged.
        val groupId = group.id.removePrefix("__group_").toLongOrNull()
        if (channel != null && groupId != null) {
            // Runs as a read-only query outside a transaction; it only tells whether the channel
            // is already in the group.
            val member = performSuspending(model.database, true, false) { c ->
                c.prepare("SELECT 1 FROM group_members WHERE groupId = ? AND playlistId = ? AND streamId = ?").use { st ->
                    st.bindLong(1, groupId)
                    st.bindLong(2, channel.sourceId)
                    st.bindLong(3, channel.channelId)
                    st.step()
                }
            }
            // The toggle runs only when the current membership differs from add, so the request
            // sets the state rather than flipping it. Confirming an add for a channel that is
            // already in the group leaves it there.
            if (member != add) model.channelRepository.toggleGroupMembership(groupId, channel.sourceId, channel.channelId)
        }
        // The pending pick is cleared in every case, even when no channel or group id was found,
        // so it is never reused.
        model.pendingGroup.value = null
        model.pendingGroupFlag.value = null
        return Unit
    }
}

/**
 * The details dialog's load (Live: the channel's now/next into the cache the dialog reads) and the
 * movies screen's action on a title (kind 2: its like flag).
 */
class ContentLoader private constructor(
    private val live: LiveViewModel?,
    private val channel: ChannelId?,
    private val movies: HomeViewModel?,
    private val playlistId: Long,
    private val event: Any?,
) : suspend (CoroutineScope) -> Any? {
    /**
     * The playlist id is taken from the channel; only the movies path reads it.
     */
    constructor(model: LiveViewModel, channel: ChannelId, @Suppress("UNUSED_PARAMETER") continuation: Any?) :
        this(model, channel, null, channel.sourceId, null)

    constructor(model: HomeViewModel, playlistId: Long, event: Any?, @Suppress("UNUSED_PARAMETER") continuation: Any?, @Suppress("UNUSED_PARAMETER") kind: Byte) :
        this(null, null, model, playlistId, event)

    override suspend fun invoke(scope: CoroutineScope): Any? {
        // An instance built for Live never reaches the movies branch, and a movies event that is
        // not a MovieAction does nothing.
        if (live != null && channel != null) {
            // Does the same now/next load as ChannelFlow kind 3; a null fetch leaves the cache as
            // it was.
            live.suspendableSource.fetchPrograms(channel.sourceId, channel.channelId)?.let { live.cache.q.o[channel.channelId] = it }
        } else if (movies != null && event is MovieAction) {
            movies.vodRepository.setLiked(playlistId, event.streamId, event.liked)
        }
        return Unit
    }
}

/**
 * The Live screen's other jobs: kind 4 makes a custom group named [text] with the channel in it
 * (ChannelRenamed), kind 5 opens a category (a category the profile locked asks for the PIN
 * first), kind 6 shows the channel's stream address (ChannelShared).
 */
class LiveWorker private constructor(
    private val model: LiveViewModel,
    private val channel: ChannelId?,
    private val text: String?,
    private val kind: Byte,
    @Suppress("UNUSED_PARAMETER") primary: Unit,
) : suspend (CoroutineScope) -> Any? {
    /**
     * Each constructor fixes which of channel and text is set. Kind 4 needs both, kind 5 needs
     * text as the category id, and every other kind needs channel. A missing value ends the job
     * with no effect.
     */
    constructor(model: LiveViewModel, channel: ChannelId, name: String?, @Suppress("UNUSED_PARAMETER") continuation: Any?, kind: Byte) :
        this(model, channel, name, kind, Unit)

    constructor(model: LiveViewModel, channel: ChannelId, @Suppress("UNUSED_PARAMETER") continuation: Any?, kind: Byte) :
        this(model, channel, null, kind, Unit)

    constructor(model: LiveViewModel, categoryId: String, @Suppress("UNUSED_PARAMETER") continuation: Any?, kind: Byte) :
        this(model, null, categoryId, kind, Unit)

    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (kind.toInt()) {
            4 -> {
                val channel = channel ?: return Unit
                val name = text ?: return Unit
                // updateGroup's result is read as the id of the group to toggle the channel into;
                // a result that is not a Number throws a ClassCastException.
                val groupId = (model.channelRepository.updateGroup(channel.sourceId, name) as Number).toLong()
                model.channelRepository.toggleGroupMembership(groupId, channel.sourceId, channel.channelId)
            }
            5 -> {
                val categoryId = text ?: return Unit
                // With no active playlist in the current UI state there is nothing to check, so
                // the job ends.
                val playlistId = (model.uiState.state.value as LiveUiState).sourceId ?: return Unit
                val profileId = model.profileId()
                // type = 'live' limits the check to live categories; a row for the same category
                // id with another type does not lock it.
                val locked = performSuspending(model.database, true, false) { c ->
                    c.prepare("SELECT 1 FROM locked_categories WHERE profileId = ? AND playlistId = ? AND type = 'live' AND categoryId = ?").use { st ->
                        st.bindLong(1, profileId)
                        st.bindLong(2, playlistId)
                        st.bindText(3, categoryId)
                        st.step()
                    }
                }
                if (locked) {
                    // The prompt names the category and asks to unlock it.
                    val categories = (model.uiState.state.value as LiveUiState).categories
                    // Uses the matching category row when the UI state lists one, else a new
                    // ProgrammeItem built from the id twice.
                    model.lockPromptCategory.value = categories.firstOrNull { (it as ProgrammeItem).key == categoryId } ?: ProgrammeItem(categoryId, categoryId)
                    model.lockPromptLocked.value = true
                } else {
                    // The filter is set before the selection is emitted, so a collector of
                    // groupSelections already finds the new filter.
                    model.groupFilter.value = GroupFilter(categoryId)
                    model.groupSelections.emit(categoryId)
                }
            }
            else -> {
                val channel = channel ?: return Unit
                val stream = try {
                    model.channelRepository.resolveUrl(channel.sourceId, channel.channelId, null) as StreamResult
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    return Unit
                }
                model.overlayMessage.value = OverlayMessage(stream.url)
            }
        }
        return Unit
    }
}

/** The playlist's guide channels (epg_channels: id and name), which the details dialog offers for a channel's guide. */
suspend fun LiveViewModel.guideChannels(playlistId: Long): List<Pair<String, String>> =
    performSuspending(database, true, false) { c ->
        c.prepare("SELECT epgChannelId, displayName FROM epg_channels WHERE playlistId = ? ORDER BY displayName COLLATE NOCASE").use { st ->
            st.bindLong(1, playlistId)
            // A null display name falls back to the guide channel's id, so each pair is (id, name)
            // with a name that is never null. Rows come sorted by name, ignoring case.
            buildList { while (st.step()) add(st.getText(0).let { id -> id to (if (st.isNull(1)) id else st.getText(1)) }) }
        }
    }

/**
 * The user's guide channel for [channel] (epg_mapping_overrides), which the guide and the info pane
 * read in place of the channel's own; its cached now/next is read again.
 */
suspend fun LiveViewModel.setGuideChannel(channel: ChannelId, epgChannelId: String) {
    // The override is written first; then both cached copies of the channel's guide data are
    // dropped and fetched again.
    performSuspending(database, false, true) { c ->
        c.prepare("INSERT OR REPLACE INTO epg_mapping_overrides (playlistId, streamId, epgChannelId) VALUES (?, ?, ?)").use { st ->
            st.bindLong(1, channel.sourceId)
            st.bindLong(2, channel.channelId)
            st.bindText(3, epgChannelId)
            st.step()
        }
    }
    // Both caches are cleared before the fetch, so if it returns null the pane shows no now/next
    // rather than the old guide channel's.
    suspendableSource.entries.remove(GuideKey(channel.sourceId, channel.channelId))
    cache.q.o.remove(channel.channelId)
    suspendableSource.fetchPrograms(channel.sourceId, channel.channelId)?.let { cache.q.o[channel.channelId] = it }
}
