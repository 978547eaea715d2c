package unnamed

import androidx.lifecycle.viewModelScope
import java.util.LinkedHashSet
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class LiveViewModel(
    fu: FeedSource,
    val channelRepository: ChannelRepository,
    val channelIds: SessionRepository,
    val playbackController: PlaybackController,
    val extraSettings: SettingsRepository2,
    val settingsRepository: SettingsRepository,
    val suspendableSource: ProgramGuideCache,
    val archiveContext: ArchiveContext,
    gm: DeviceCapabilities
) : BaseViewModel() {
    /**
     * Single upstream from which most derived states below are mapped; each v44 byte picks a
     * separate mapping.
     */
    val source: n92 = h58.v(xq(fu.o, 19.toByte()))

    val primaryFlag: bc6 = vo8.H(sa2.a(source, v44(2.toByte(), null, this)), gf8.a(this), b97.b, false)
    val pendingValue: dl7 = bq4.g(null)
    val filterInput: dl7 = bq4.g(null)
    val queryInput: dl7 = bq4.g(null)
    var handle: ay3? = null
    val featureDisabled: Boolean = !gm.e
    val collectionState: bc6 = vo8.H(sa2.a(source, v44(3.toByte(), null, this)), gf8.a(this), b97.b, mw1.o)
    val secondaryFlag: bc6 = vo8.H(sa2.a(source, v44(4.toByte(), null, this)), gf8.a(this), b97.b, false)
    val optionalState: bc6 = vo8.H(sa2.a(source, v44(5.toByte(), null, this)), gf8.a(this), b97.b, null)
    /**
     * Waits 150 ms after the last query change before emitting; settledQuery waits 600 ms on the
     * same input.
     */
    val debouncedQuery: bc6 = vo8.H(h58.v(st.r(queryInput, 150L)), gf8.a(this), b97.a, null)
    val queryResult: bc6 = vo8.H(sa2.a(debouncedQuery, v44(6.toByte(), null, this)), gf8.a(this), b97.a, null)
    val combinedState: bc6 = vo8.H(
        sa2.a(
            bd.i(source, channelIds.i, v91(l54(2, null, 0.toByte()), 2.toByte()), m54(4, null)),
            v44(7.toByte(), null, this)
        ),
        gf8.a(this), b97.b, gw1.o
    )
    val settledQuery: bc6 = vo8.H(
        qp1(hd1(st.r(queryInput, 600L), this, 2.toByte()), tq3(2.toByte())),
        gf8.a(this), b97.a, null
    )
    var watchJob: ChannelSource? = null
    var ownedPlaybackId: Long? = null
    val channelSelection: dl7 = bq4.g(null)
    val reloadCount: dl7 = bq4.g(0)
    val channelDetails: bc6

    init {
        val details = vo8.H(
            sa2.a(db2(channelSelection, reloadCount, x5(3, null, 1.toByte())), v44(8.toByte(), null, this)),
            gf8.a(this), uk7(5000L, Long.MAX_VALUE), null
        )
        channelDetails = vo8.H(
            db2(channelSelection, details, xt2(3, null, 1.toByte())),
            gf8.a(this), uk7(5000L, Long.MAX_VALUE), null
        )
        // A profile switch drops the focused channel: the new profile's list may not hold it.
        viewModelScope.launch { channelIds.activeProfileId().distinctUntilChanged().drop(1).collect { channelSelection.value = null } }
    }

    val cache: yd7 = yd7()
    val awaitedIds: LinkedHashSet<Long> = LinkedHashSet()
    var prefetchJob: ChannelSource? = null
    var items: List<*> = ew1.o
    var auxJob: ChannelSource? = null

    @Volatile
    var activeId: Long? = null

    val _status: dl7 = bq4.g(null)
    val status: dl7 = _status
    val _message: dl7 = bq4.g(null)
    val message: dl7 = _message
    val _loading: dl7 = bq4.g(false)
    val loading: dl7 = _loading
    val _dialog: dl7 = bq4.g(null)
    val dialog: dl7 = _dialog
    val _entries: dl7 = bq4.g(ew1.o)
    val entries: dl7 = _entries
    val _selection: dl7 = bq4.g(null)
    val selection: dl7 = _selection
    val tertiaryFlag: bc6 = vo8.H(sa2.a(source, v44(9.toByte(), null, this)), gf8.a(this), b97.b, false)
    val _input: AtomicRef<Any?> = AtomicRef(null)
    val input: dl7 = _input
    val _result: dl7 = bq4.g(null)
    val result: dl7 = _result
    var resolveJob: ChannelSource? = null

    init {
        bq4.J(gf8.a(this), null, null, t44(0.toByte(), null, this), 3)
        bq4.J(gf8.a(this), null, null, t44(1.toByte(), null, this), 3)
        bq4.J(gf8.a(this), null, null, t44(2.toByte(), null, this), 3)
    }

    val sharedEvents: zb6 = bw4.u(
        sa2.a(h58.v(db2(source, filterInput, am2(3, null, 1.toByte()))), v44(10.toByte(), null, this)),
        gf8.a(this)
    )
    /**
     * The category rows the user picked (GroupSelected, an opened category): the summary's selected
     * category follows them (v44 kind 1). Declared before the summary, whose flow reads it.
     */
    @JvmField val groupSelections: EventFlow = EventFlow()
    val summary: bc6 = vo8.H(h58.v(sa2.a(source, v44(1.toByte(), null, this))), gf8.a(this), b97.b, q44(2047))

    @Volatile
    var mode: BalanceMode = BalanceMode.BALANCED

    init {
        bq4.J(gf8.a(this), null, null, t44(3.toByte(), null, this), 3)
    }

    val lazyValue: ps7 = ps7(r44(this, 0.toByte()))

    override fun onCleared() {
        stopWatching()
    }

    /**
     * Parses the pending input and, when it holds a number, restarts the resolve job for it.
     */
    fun launchResolve() {
        // Needs both a summary id and an input that is present, has b clear and holds a base-10
        // integer; otherwise nothing happens.
        val a = (summary.o.value as q44).a
        if (a != null) {
            val longValue: Long = a
            var value = _input.value as x45?
            if (value != null) {
                if (value.b) {
                    value = null
                }
                if (value != null) {
                    val a1 = value.a
                    if (a1 != null) {
                        val integer = vn7.E(10, a1)
                        if (integer != null) {
                            val intValue: Int = integer
                            // Any earlier resolve job is cancelled, so only the latest input gets
                            // resolved.
                            resolveJob?.r(null)
                            resolveJob = bq4.J(gf8.a(this), null, null, c54(this, longValue, intValue, a1, null), 3)
                        }
                    }
                }
            }
        }
    }

    fun currentChannel(): ChannelId? = channelSelection.value as ChannelId?

    /**
     * Requests the ids that are neither cached nor already awaited.
     */
    fun prefetch(list: List<*>) {
        // Nothing is requested until an active id is known.
        val channel = activeId ?: return
        val q = cache.q
        val pending = awaitedIds
        val awaited = ArrayList<Any?>()
        val iterator = list.iterator()
        while (iterator.hasNext()) {
            val o = iterator.next()
            val longValue1 = (o as Number).toLong()
            // Skipping ids that are already cached or already awaited prevents duplicate requests,
            // for example [1,2,3] with 1 cached and 2 awaited requests only 3.
            if (!q.o.containsKey(longValue1) && !pending.contains(longValue1)) {
                awaited.add(o)
            }
        }

        if (awaited.isNotEmpty()) {
            for (number in awaited as ArrayList<Number>) {
                // Ids are marked awaited before the job starts, so a second call made at once will
                // not request them again.
                awaitedIds.add(number.toLong())
            }
            prefetchJob = bq4.J(gf8.a(this), null, null, e54(awaited, this, channel, null), 3)
        }
    }

    fun watch(mo: ChannelId?) {
        // A null argument still cancels the current watch.
        watchJob?.r(null)

        if (mo == null) return

        watchJob = bq4.J(gf8.a(this), null, null, x6(this, mo, null, 11.toByte()), 3)
    }

    /**
     * Cancels the watch job and stops playback if it is still the one this model started.
     */
    fun stopWatching() {
        watchJob?.r(null)
        val model = ownedPlaybackId
        // Playback is stopped only when the controller still plays the id this model started;
        // anything started elsewhere is left alone.
        if (model != null && model.toLong() == playbackController.h0) {
            playbackController.m()
        }
        ownedPlaybackId = null
        playingChannel.value = null
    }

    /** The UI state (with the source id) as PlayerCommandHandler and LiveScreenKt read it. */
    @JvmField val uiState: bc6 = summary

    /** The typed channel number under PlayerCommandHandler's name (DigitEntered, DigitsCleared). */
    @JvmField val channelNumberInput: AtomicRef<Any?> = _input

    /** The delayed auto-submit of the typed number (PlayerCommandHandler restarts it per digit). */
    @JvmField var channelNumberJob: SuspendableSource? = null

    /** The channel a number jump resolved to, which the screen plays (LiveScreenKt's playRequest). */
    @JvmField val playRequest: dl7 = _result

    /** ChannelNumberSubmitted. */
    fun submitChannelNumber() = launchResolve()

    /** The focused channel (ChannelFocused; what currentChannel() and the preview act on) as LiveScreenKt reads it. */
    @JvmField val focusedChannel: LiveStatusFlow = LiveStatusFlow(channelSelection)

    /** The focused channel's details (its now/next) for the info pane. */
    @JvmField val focusedNowNext: bc6 = channelDetails

    /** Whether the mini preview plays (not on low-memory devices). */
    @JvmField val previewEnabled: Boolean = !featureDisabled

    /** The Live category key the channel column shows (GroupFocused/GroupSelected: GroupFilter(groupId)). */
    @JvmField val groupFilter: AtomicRef<Any?> = AtomicRef(null)

    /** The channel whose quick menu is open (ChannelMenuOpened/Dismissed). */
    @JvmField val menuChannel: AtomicRef<Any?> = AtomicRef(null)

    /** The channel whose guide dialog is open (EpgOpened/EpgClosed). */
    @JvmField val epgChannel: AtomicRef<Any?> = AtomicRef(null)

    /** The channel whose details dialog is open, and the dialog's mode (ChannelDetailsOpened/Closed). */
    @JvmField val detailsChannel: AtomicRef<Any?> = AtomicRef(null)
    @JvmField val detailsMode: AtomicRef<Any?> = AtomicRef(NavigationMode.DEFAULT)

    /** The "clear recent channels" confirmation (CategorySelected("__recent__")). */
    @JvmField val recentDialogVisible: AtomicRef<Any?> = AtomicRef(false)

    /** The custom-group picker's choice: the group (ChannelGroup) and whether the channel goes in (true) or out. */
    @JvmField val pendingGroup: AtomicRef<Any?> = AtomicRef(null)
    @JvmField val pendingGroupFlag: AtomicRef<Any?> = AtomicRef(null)

    /**
     * Loads the guide of the EPG dialog's channel into the now/next cache the dialog reads. The
     * cache is keyed by stream id, so [keys] (the channels' EPG keys) only say that one is wanted.
     */
    fun loadEpg(keys: List<*>) {
        val channel = epgChannel.value as ChannelId? ?: return
        if (keys.isEmpty()) return
        CancellationCheck.launch(gf8.a(this), null, null, ChannelFlow(this, channel, null, 3.toByte()), 3)
    }

    /** The channel the mini preview plays (set by watch, cleared by stopWatching). */
    @JvmField val playingChannel: LiveStatusFlow = LiveStatusFlow(bq4.g(null))

    /** The channel the channel column marks as playing. */
    @JvmField val currentChannel: LiveStatusFlow = playingChannel

    /** The selected key: the group filter, else the state's selected category, else "__all__". */
    private fun selectedKey(filter: Any?, state: LiveUiState): String =
        (filter as? GroupFilter)?.groupId ?: state.selectedCategoryId ?: "__all__"

    /** The channels of the selected category of the active playlist for the active profile. */
    @OptIn(ExperimentalCoroutinesApi::class)
    @JvmField val channelPagesFlow: StateFlow<Any?> =
        combine(summary, groupFilter, channelIds.activeProfileId()) { state, filter, profile -> Triple(state as LiveUiState, filter, profile as Long) }
            .flatMapLatest { (state, filter, profile) ->
                val playlistId = state.sourceId
                if (playlistId == null) flowOf(ChannelPages(emptyList()))
                else channelRepository.observeLiveFilter(playlistId).flatMapLatest { view ->
                    archiveContext.channels.database.observeChannelPage(playlistId, profile, selectedKey(filter, state), view)
                }
            }
            .stateIn(viewModelScope, SharingStarted.Eagerly, ChannelPages(emptyList()))

    /** The stream ids with catch-up in the active playlist. */
    @OptIn(ExperimentalCoroutinesApi::class)
    @JvmField val catchupChannelIds: StateFlow<Any?> =
        summary.flatMapLatest { state ->
            val playlistId = (state as LiveUiState).sourceId
            if (playlistId == null) flowOf(emptySet<Long>()) else archiveContext.channels.database.observeCatchupIds(playlistId)
        }.stateIn(viewModelScope, SharingStarted.Eagerly, emptySet<Long>())

    /** The open quick menu's state, or null. */
    @OptIn(ExperimentalCoroutinesApi::class)
    @JvmField val quickMenuState: StateFlow<Any?> =
        combine(menuChannel, channelIds.activeProfileId()) { channel, profile -> channel to profile as Long }
            .flatMapLatest { (channel, profile) ->
                if (channel !is ChannelId) flowOf(null)
                else settingsRepository.observePinRequired(channel.sourceId).flatMapLatest { pinned ->
                    archiveContext.channels.database.observeMenuState(channel, profile, pinned == true)
                }
            }
            .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /** The now/next guide of the listed channels (stream id -> guide). */
    @JvmField val channelProgrammes: MutableMap<Long, Any?> = cache.q.o

    /** The screen's flags and dialogs (the intents that set them are PlayerCommandHandler case 15's). */
    @JvmField val listOption: dl7 = bq4.g(false)
    @JvmField val remainingMs: dl7 = bq4.g(null)
    /** The category column's sports entry: today's guide of the playlist has sports events (the sports page lists them). */
    @JvmField val sportsEnabled: StateFlow<Boolean> = sportsEvents(settingsRepository, channelIds, ChannelCache(archiveContext.channels, archiveContext.hub, settingsRepository),
        archiveContext.channels.database, channelRepository).map { it.isNotEmpty() }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)
    @JvmField val versionsChannel: dl7 = bq4.g(null)
    @JvmField val overlayMessage: dl7 = bq4.g(null)
    @JvmField val favoritesEditMode: dl7 = bq4.g(false)
    @JvmField val lockPromptCategory: dl7 = bq4.g(null)
    @JvmField val lockPromptLocked: dl7 = bq4.g(false)
    @JvmField val optionsDialogVisible: dl7 = bq4.g(false)
    @JvmField val archiveChannel: dl7 = bq4.g(null)
    @JvmField val archiveProgrammes: dl7 = bq4.g(emptyList<Any>())

    /** The channel list's position, taken once by the screen when it is recreated. */
    @JvmField var savedScrollPosition: ScrollPosition? = null

    /** The mini preview's player (the playback controller's) and the preview's session id. */
    @JvmField val player: PreviewPlayer = PreviewPlayer(playbackController)
    @JvmField val sessionId: Long = 0L
}
