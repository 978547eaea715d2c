/*
 * Runs one of six coroutine bodies, chosen by the byte kind, as a suspend function that takes a
 * CoroutineScope. Each body casts the shared event, source and argument fields to the types it
 * expects, so one field can hold a view model in one kind and a channel in another. The bodies
 * cover a press start and end, two reminder toggles, a delayed programme load, a settings event
 * dispatch and a navigation. Kind 3 hands off to handleEvent, which catches and logs ordinary
 * exceptions, while the other kinds let them propagate. A kind paired with fields of the wrong
 * types fails with ClassCastException when its body runs.
 */
package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlin.math.round

/** Coroutine body shared by several callers; [kind] selects which body runs. */
class ActionDispatchCoroutine(
    var event: Any?,
    var savedId: Long,
    val source: Any?,
    val argument: Any?,
    val kind: Byte,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Leaves event null, so this form suits only kinds whose body does not read event.
     */
    constructor(source: Any?, savedId: Long, argument: Any?, kind: Byte) :
        this(null, savedId, source, argument, kind)

    /**
     * Fixes kind 2, where savedId is used as a delay in milliseconds before loading programmes.
     */
    constructor(savedId: Long, viewModel: ChannelDetailsViewModel, channel: TvChannel) :
        this(null, savedId, viewModel, channel, 2)

    /**
     * Fixes kind 3 with savedId 0, which that branch never reads; id may be null, and handleEvent
     * skips the events that need it.
     */
    constructor(event: Event, vm: SettingsViewModel, id: Long?) :
        this(event, 0L, vm, id, 3)

    override suspend fun invoke(scope: CoroutineScope) {
        // Every value other than 0 to 4 falls to the navigation branch at the end.
        when (kind.toInt()) {
            0 -> {
                // The sink is cast before the wait, and both interactions go out only once
                // awaitReady returns: the start first, then an end built from that start.
                val sink = argument as InteractionSink
                (source as ReadySignal).awaitReady()
                val start = PressStart()
                val end = PressEnd(start)
                sink.emit(start)
                sink.emit(end)
            }
            1 -> {
                val holder = source as ProgrammeReminderState
                val entry = argument as ChannelProgramme
                val programme = entry.programme
                // runCatching also catches CancellationException, so a failed or cancelled
                // repository call leaves isReminderSet as it was.
                runCatching {
                    val isSet = holder.isReminderSet.value
                    val channel = entry.channel
                    if (isSet) {
                        // Removal passes the start in seconds, while addReminder below gets
                        // milliseconds; 90_000 ms becomes 90 here.
                        holder.reminders.removeReminder(savedId, channel.id, programme.startMillis / 1000L)
                    } else {
                        holder.reminders.addReminder(
                            savedId,
                            channel.id,
                            programme.startMillis,
                            programme.title,
                            channel.name,
                        )
                    }
                }.onSuccess {
                    // Only flip the flag once the repository call went through
                    holder.isReminderSet.value = !holder.isReminderSet.value
                }
            }
            2 -> {
                // kotlinx delay returns at once for zero or negative values, so savedId 0 loads
                // without waiting.
                delay(savedId)
                val viewModel = source as ChannelDetailsViewModel
                val channel = argument as TvChannel
                // The loaded result replaces whatever programmes held before.
                viewModel.programmes.value = viewModel.epg.loadProgrammes(channel.playlistId, channel.id)
            }
            3 -> handleEvent(event as Event, source as SettingsViewModel, argument as Long?)
            4 -> {
                val viewModel = event as ReminderViewModel
                val programme = argument as EpgProgramme
                val startMillis = programme.startMillis
                val channel = source as EpgChannel
                // first() suspends until the reminder flow emits and then uses that single value;
                // unlike kind 1, this branch has no local flag to flip, and exceptions propagate.
                val isSet = viewModel.reminders.hasReminder(savedId, channel.id, startMillis / 1000L).first()
                val reminders = viewModel.reminders
                if (isSet) {
                    reminders.removeReminder(savedId, channel.id, startMillis / 1000L)
                } else {
                    reminders.addReminder(
                        savedId,
                        channel.id,
                        programme.startMillis,
                        programme.title,
                        channel.name,
                    )
                }
            }
            else -> {
                (event as Navigator).beforeNavigate?.invoke()
                (source as Router).navigate(argument as Destination)
            }
        }
    }

    /**
     * Maps each settings event to a view-model call or a repository write; most toggles read the
     * current settingsState value and store its inverse.
     */
    private suspend fun handleEvent(event: Event, vm: SettingsViewModel, id: Long?) {
        // Cancellation is rethrown so structured cancellation still works, and any other Exception
        // is reduced to a log line.
        try {
            val repo = vm.repository
            when (event) {
                is Event.Select -> vm.select(event.item)
                is Event.Rename -> vm.rename(event.item, event.name)
                is Event.DismissMenu -> {
                    vm.contextMenu.value = null
                }
                is Event.AdjustAudioDelay -> {
                    // Snap the current value to steps of 50, then move by the given steps within ±500
                    val current = (round(vm.settingsState.value.audioDelayMs / 50.0f).toInt() * 50)
                        .coerceIn(-500, 500)
                    // With audioDelayMs 130, 130/50 = 2.6 rounds to 3, giving 150; steps -2 then
                    // stores 50. round uses half-even, so 125 snaps to 100, and steps 20 from 400
                    // clamps to 500.
                    repo.setAudioDelay((event.steps * 50 + current).coerceIn(-500, 500))
                }
                is Event.AdjustTimeShift -> {
                    if (id != null) {
                        // The sum is clamped to -23..23, so 22 plus a delta of 5 stores 23; a null
                        // id drops the event.
                        val hours = (vm.settingsState.value.timeShiftHours + event.delta).coerceIn(-23, 23)
                        repo.setTimeShift(id, hours)
                    }
                }
                is Event.ForceUpdate -> vm.update(true)
                is Event.Update -> vm.update(false)
                is Event.SetGroupVisible -> {
                    if (event.visible) {
                        repo.showGroup(event.group)
                    } else {
                        repo.hideGroup(event.group)
                    }
                    // Runs only after showGroup or hideGroup returns, so if the repository call
                    // throws, the dialog stays open.
                    vm.groupDialog.value = null
                }
                is Event.DismissGroupDialog -> {
                    vm.groupDialog.value = null
                }
                is Event.ToggleBackOpensMiniPlayer -> {
                    val current = vm.settingsState.value.backOpensMiniPlayer
                    repo.setBackOpensMiniPlayer(!current)
                }
                is Event.ToggleFrameRateMatch -> {
                    val current = vm.settingsState.value.frameRateMatch
                    repo.setFrameRateMatch(!current)
                }
                is Event.ToggleInstantZap -> {
                    val current = vm.settingsState.value.instantZap
                    repo.setInstantZap(!current)
                }
                is Event.ToggleKeepMiniPlayer -> {
                    val current = vm.settingsState.value.keepMiniPlayer
                    repo.setKeepMiniPlayer(!current)
                }
                is Event.ToggleShowClock -> {
                    val current = vm.settingsState.value.showClock
                    repo.setShowClock(!current)
                }
                is Event.ToggleShowChannelNumbers -> {
                    val current = vm.settingsState.value.showChannelNumbers
                    repo.setShowChannelNumbers(!current)
                }
                is Event.Refresh -> vm.refreshData()
                is Event.SelectTab -> vm.selectTab(event.tab)
                is Event.CloseSettings -> {
                    vm.settingsVisible.value = false
                }
                is Event.ToggleAutoUpdate -> {
                    if (id != null) {
                        val current = vm.settingsState.value.autoUpdate
                        repo.setAutoUpdate(id, !current)
                    }
                }
                is Event.SetSortOrder -> vm.setSortOrder(event.order)
                is Event.SetTheme -> vm.setTheme(event.theme)
                is Event.ToggleAutoPlay -> {
                    val current = vm.settingsState.value.autoPlay
                    repo.setAutoPlay(!current)
                }
                is Event.ClearCache -> vm.clearCache()
                is Event.ToggleHardwareDecoding -> {
                    val current = vm.settingsState.value.hardwareDecoding
                    repo.setHardwareDecoding(!current)
                }
                is Event.EditUserAgent -> {
                    val userAgent = vm.settingsState.value.userAgent
                    // A null user agent opens the input prefilled with an empty string.
                    vm.textInput.value = TextInputRequest(TextInputType.USER_AGENT, userAgent ?: "")
                }
                is Event.DismissTextInput -> {
                    vm.textInput.value = null
                }
                is Event.SubmitTextInput -> {
                    if (id != null) {
                        // The type of the open text request decides where the submitted text goes;
                        // with no request open, nothing is written.
                        when (vm.textInput.value?.type) {
                            null -> {}
                            TextInputType.PLAYLIST_NAME -> vm.playlists.renamePlaylist(id, event.text)
                            TextInputType.USER_AGENT -> repo.setUserAgent(id, event.text)
                            TextInputType.TIME_SHIFT -> {
                                // The input "  5 " parses to 5 and 40 clamps to 23, while "abc"
                                // yields null and nothing is stored.
                                val hours = event.text.trim().toIntOrNull()
                                if (hours != null) {
                                    repo.setTimeShift(id, hours.coerceIn(-23, 23))
                                }
                            }
                        }
                    }
                    // The request is cleared even when id was null or the text did not parse.
                    vm.textInput.value = null
                }
                is Event.ShowMessage -> {
                    // Clearing error first leaves the new message as the only thing shown.
                    vm.error.value = null
                    vm.message.value = event.message
                }
                is Event.DismissMessage -> {
                    vm.message.value = null
                    vm.error.value = null
                }
                is Event.Import -> vm.importFile(event)
                is Event.AddFavourite -> {
                    val playlistId = vm.settingsState.value.playlistId
                    if (playlistId != null) {
                        // Without a playlist id nothing is added; otherwise first() waits for the
                        // active profile id.
                        val profileId = vm.profiles.activeProfileId().first()
                        val channel = event.channel
                        val channelId = channel.channelId
                        // A channel with a channelId is stored by that id, and one without it
                        // falls back to its name and url.
                        if (channelId != null) {
                            vm.favourites.add(profileId, playlistId, channelId)
                        } else {
                            vm.favourites.add(profileId, playlistId, channel.name, channel.url)
                        }
                    }
                }
                is Event.SyncNow -> vm.sync.syncNow()
                is Event.ToggleEpgEnabled -> {
                    val current = vm.settingsState.value.epgEnabled
                    repo.setEpgEnabled(!current)
                }
                is Event.ToggleRememberLastChannel -> {
                    val current = vm.settingsState.value.rememberLastChannel
                    repo.setRememberLastChannel(!current)
                }
                is Event.ResetSettings -> repo.resetSettings()
            }
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (e: Exception) {
            // Only the simple class name of the exception is logged, without its message or stack
            // trace.
            val shortName = e::class.java.simpleName
            Loggers.main.error(shortName)
        }
    }
}
