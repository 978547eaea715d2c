package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@OptIn(ExperimentalCoroutinesApi::class)
class StatusHolder(
    pager: ChannelApi,
    @JvmField val repository: ChannelRepository,
    val settings: ChannelCache
) : BaseViewModel() {

    /**
     * Equal consecutive mapped states are dropped, so downstream work only restarts on a real
     * change.
     */
    val stateFlow = MappedFlow(pager.pager, 17).distinctUntilChanged()
    val refreshRequest = MutableStateFlow<Any?>(null)
    val lastRefreshTime = run {
        val step = 15 * 60 * 1000L
        // Starts thirty minutes back, then floors to a 15-minute step; e.g. 10:44 minus 30 gives
        // 10:14, stored as 10:00.
        val current = System.currentTimeMillis() - 30 * 60 * 1000
        // rounded down to a whole quarter of an hour
        MutableStateFlow(current - current % step)
    }

    /** The loaded programme windows by channel key (SearchCoroutine kind 0 fills it). */
    val statuses = MutableStateFlow<Any?>(emptyMap<String?, Any?>())
    val errorState = MutableStateFlow<Any?>(null)
    val errorFlow = errorState
    val loadingState = MutableStateFlow(false)
    val loadingFlow = loadingState
    val selectedItem = MutableStateFlow(PlacementAlignment.NONE)
    val selectedFlow = selectedItem

    /** The names PlayerCommandHandler case 9 uses: the guide window's start and the scroll request. */
    @JvmField val dayStart = StateRef(lastRefreshTime)
    @JvmField val scrollAlignment = StateRef(selectedItem)

    /** The group filter: null shows every channel, else a live category id of the playlist. */
    @JvmField val groupSelection = AtomicRef<String?>(null)
    val groups = MutableStateFlow<List<ChannelGroup>>(emptyList())
    @JvmField val selectedProgramme = AtomicRef<Any?>(null)
    @JvmField val overlayVisible = AtomicRef(true)

    /** The active profile's programme reminders. */
    lateinit var reminders: ReminderScheduler

    constructor(pager: ChannelApi, repository: ChannelRepository, settings: ChannelCache, reminders: ReminderScheduler) :
        this(pager, repository, settings) {
        this.reminders = reminders
    }

    /**
     * Sets the reminder of a programme on a guide channel, or clears it when one is set (as
     * ActionDispatchCoroutine kind 4 toggles it: the stored state decides, not the UI's).
     */
    suspend fun toggleReminder(channel: ChannelId, programme: ProgrammeInfo) {
        val playlistId = (uiState.value as StatusUiState).sourceId ?: return
        val startSec = programme.startMillis / 1000L
        if (reminders.hasReminder(playlistId, channel.channelId, startSec).first()) {
            reminders.removeReminder(playlistId, channel.channelId, startSec)
        } else {
            reminders.addReminder(playlistId, channel.channelId, programme.startMillis, programme.title, channel.name)
        }
    }

    init {
        viewModelScope.launch(block = StatusLoadTask(21, null, this))
    }

    /**
     * Each new state or refresh request cancels the previous inner flow through flatMapLatest, so
     * only the latest refresh keeps running.
     */
    val refreshJob = combine(stateFlow, refreshRequest, StatusCombiner(3, null, 0))
        .distinctUntilChanged()
        .flatMapLatest(StatusFlowMapper(null, this, 0))
        .launchIn(viewModelScope)

    /**
     * Stays shared for five seconds after the last subscriber leaves, so a quick resubscribe
     * reuses the running upstream.
     */
    @JvmField val uiState = UiStateFlow(stateFlow
        .flatMapLatest(StatusFlowMapper(null, this, 1))
        .distinctUntilChanged()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), StatusUiState()))

    /** The guide screen's reads: the window's channels in order, and each channel's row by its id. */
    @JvmField val channels: StateFlow<List<ChannelId>> = uiState
        .map { state -> (state as StatusUiState).channels.map { it.channel } }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())
    @JvmField val programs: StateFlow<Map<Long, ChannelPrograms>> = uiState
        .map { state -> (state as StatusUiState).channels.associateBy { it.channel.id } }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyMap())

    /** The programme the dialog shows (PlayerCommandHandler's ProgrammeDetail as the screen reads it), null while closed. */
    @JvmField val selection: StateFlow<ProgramSelection?> = selectedProgramme
        .map { d -> (d as ProgrammeDetail?)?.let { ProgramSelection(it.channel, it.programme, it.state == ProgrammeState.CATCHUP) } }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    /** Whether the shown programme has a reminder set (as the reminder check answered). */
    @JvmField val secondaryChecked: StateFlow<Boolean> = selectedProgramme
        .map { d -> (d as ProgrammeDetail?)?.reminderSet == true }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)
}
