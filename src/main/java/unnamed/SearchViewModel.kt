package unnamed

import androidx.lifecycle.viewModelScope
import java.util.Locale
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@OptIn(ExperimentalCoroutinesApi::class)
class SearchViewModel(
    val repository: SettingsRepository,
    val settings: DatabaseHolder,
    val dataSource: SearchDataSource,
    val session: PlaylistCache,
    val dispatchers: ChannelRepository2,
    val cacheStore: ArchiveContext,
    val savedState: ProgramGuideCache,
) : BaseViewModel() {
    val settingsFlow = settings.preferences.map { it.search }.distinctUntilChanged()
    /**
     * The saved query defaults to the empty string, while the combined state below starts from its
     * own initial values.
     */
    val queryState: StateFlow<String?> = repository.get(QUERY_KEY, "")
    /**
     * Each input is turned into a StateFlow with its own initial value, so the combined state can
     * emit before every source has produced a value.
     */
    val searchFlow: StateFlow<SearchState> = combine(
        queryState,
        settingsFlow.mapLatest { prefs -> dataSource.search(prefs) }
            .stateIn(viewModelScope, FlowSharing.started(), SearchResult()),
        combine(session.items(), settingsFlow) { items, prefs -> items to prefs }
            .mapLatest { (items, prefs) -> cacheStore.filter(items, prefs) }
            .stateIn(viewModelScope, FlowSharing.started(), emptyList()),
        dispatchers.localeFlow.map { it.language }
            .stateIn(viewModelScope, FlowSharing.started(), "en"),
        settingsFlow.mapLatest { prefs -> savedState.count(prefs) }
            .stateIn(viewModelScope, FlowSharing.started(), 0L),
    ) { query, results, items, language, count ->
        SearchState(query, results, items, language, count)
    }.stateIn(viewModelScope, FlowSharing.started(), SearchState("", SearchResult(), emptyList(), "en", 0L))
    val pendingKey = MutableStateFlow<String?>(null)
    /**
     * Pairing settings with the pending key reruns the lookup when either changes; the stored
     * value stays null until the first result.
     */
    val resultsState = combine(settingsFlow, pendingKey) { prefs, key -> prefs to key }
        .mapLatest { (prefs, key) -> dataSource.find(prefs, key) }
        .stateIn(viewModelScope, FlowSharing.started(), null)
    val focusedKeyState: StateFlow<String?> = repository.get(FOCUSED_KEY, null)
    val focusedKeySource = MutableStateFlow<String?>(null)
    val focusedKeyFlow: StateFlow<String?> = focusedKeyState
    /**
     * The settings take part only as a trigger; visibility depends solely on whether a focused key
     * is set.
     */
    val keyboardVisibleState: StateFlow<Boolean> = combine(settingsFlow, focusedKeyFlow) { prefs, key -> prefs to key }
        .mapLatest { (_, key) -> key != null }
        .stateIn(viewModelScope, FlowSharing.started(), false)

    fun setFocusedKey(key: String?) {
        // Value first, then the saved-state key.
        this.repository.put(key, FOCUSED_KEY)
    }

    /** The programme result whose dialog is open (with its channel), null while closed; whether it has a reminder. */
    val openProgramme = MutableStateFlow<ProgramSelection?>(null)
    val reminderSet = MutableStateFlow(false)

    /** The active profile's programme reminders (the view-model factory sets them). */
    lateinit var reminders: ReminderScheduler

    /** The typed query, saved under its key (the search reruns on it). */
    fun setQuery(text: String) = repository.put(text, QUERY_KEY)

    /** Opens the dialog of a programme result (its times read from the guide) with its reminder state. */
    fun openProgramme(match: ProgrammeMatch) {
        viewModelScope.launch {
            val selection = savedState.selection(match) ?: return@launch
            reminderSet.value = reminders.hasReminder(match.candidate.playlistId, match.candidate.movie.id, match.candidate.streamId).first()
            openProgramme.value = selection
        }
    }

    /** Sets or clears the open programme's reminder (the dialog's toggle). */
    fun onToggleReminder() {
        val selection = openProgramme.value ?: return
        viewModelScope.launch {
            val set = reminderSet.value
            val startSec = selection.program.startMillis / 1000L
            if (set) {
                reminders.removeReminder(selection.channel.sourceId, selection.channel.channelId, startSec)
            } else {
                reminders.addReminder(selection.channel.sourceId, selection.channel.channelId, selection.program.startMillis, selection.program.title, selection.channel.name)
            }
            reminderSet.value = !set
        }
    }

    fun onDialogDismiss() {
        openProgramme.value = null
    }

    companion object {
        private const val QUERY_KEY = "query"
        private const val FOCUSED_KEY = "focusedKey"
    }
}

/** The app language the search results are labelled in (the settings ChannelRepository2 reaches through its SyncRepository). */
val ChannelRepository2.localeFlow: Flow<Locale> get() = repository.api.localeFlow()
