package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.common.C
import androidx.media3.common.Player
import androidx.media3.common.TrackSelectionOverride
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.transformLatest

/** What the resume prompt asked for before the player sat at the saved position (seekPending). */
enum class PendingAction { RESUME, START_OVER }

/**
 * The player screen's view model over the app's [PlaybackController] (`playerController`). Its
 * actions are the bodies PlayerActionReference and PlayerCommandHandler (cases 22-29) inline for
 * the method references the screen builds (retry, skipIntro, selectSpeed ...; retry, the resume
 * prompt's answers, cancelNextUp, closeAvMenu and cancelJump run PlayerActionReference's own
 * bodies, kinds 3, 15, 16, 18, 20, 24); onPlaybackState is
 * DelegateFunction's collector of the controller's playbackState.
 *
 * [channelStreams] resolves a live channel's stream (the channel repositories' resolveStream).
 */
class PlayerViewModel @JvmOverloads constructor(
    @JvmField val playerController: PlaybackController,
    private val channelStreams: (suspend (ChannelId) -> StreamResult)? = null,
) : ViewModel() {

    /** The app's player: the container's controller, live streams from ChannelRepository.resolveUrl. */
    constructor(container: ServiceContainer2) : this(container.playbackController.get() as PlaybackController, { channel ->
        (container.channelRepository.get() as ChannelRepository).resolveUrl(channel.sourceId, channel.channelId, null) as StreamResult
    }) {
        streamRepository = ChannelHealthStore(ChangedBits.provideUserDao(container.database.get() as tv.bribevik.core.database.BribevikDatabase))
        services = container
    }

    /** The container the player route opens its requests from ([open]); null over a bare controller. */
    internal var services: ServiceContainer2? = null

    /** The nav host's request being played (the player route). */
    @JvmField var request: NavRequest? = null
    /** The overlay's title (channel or title name) and a live channel's now/next. */
    @JvmField val titleState = AtomicRef("")
    @JvmField val nowNext = AtomicRef<NowNextPair?>(null)
    /** The player now playing: the screen's video surface follows it. */
    @JvmField val activePlayer = AtomicRef<Player?>(null)
    private var progressJob: Job? = null

    /** channel_health of the playing channel (ChannelHealthCoroutine). */
    lateinit var streamRepository: ChannelHealthStore

    /** The playing channel's last health check (StatusEnum; false for none or a VOD item): ChannelHealthCoroutine kind 0. */
    val channelHealth: Flow<Any?>
        get() = currentMediaState.transformLatest(ChannelHealthCoroutine(0, null, this) as suspend FlowCollector<Any?>.(ChannelId?) -> Unit)

    /** When the playing channel's playlist was last checked (ms, or null): ChannelHealthCoroutine kind 1. */
    val lastHealthCheck: Flow<Any?>
        get() = currentMediaState.transformLatest(ChannelHealthCoroutine(1, null, this) as suspend FlowCollector<Any?>.(ChannelId?) -> Unit)

    // Prompts and panels the screen shows while the value is set; actions clear them with null.
    /** The reload prompt: the channel whose stream could not be resolved. */
    @JvmField val reloadRequest = AtomicRef<Any?>(null)
    @JvmField val pauseRequest = AtomicRef<Any?>(null)
    /** The next-up prompt (its countdown runs as [skipJob]). */
    @JvmField val skipRequest = AtomicRef<Any?>(null)
    /** The A/V menu on screen (PlayerMenuContent's AvMenuState), null while closed. */
    @JvmField val avMenuRequest = AtomicRef<AvMenuState?>(null)
    @JvmField val jumpRequest = AtomicRef<Any?>(null)
    /** The series of the playing episode (null for a movie or a channel): the episodes panel's button shows for it. */
    @JvmField val episodeSeries = AtomicRef<Long?>(null)
    /** The episodes panel (ComposeLambda kind 0): the series' episodes by season, null while closed. */
    @JvmField val episodesPanel = AtomicRef<EpisodesPanelState?>(null)
    /** The saved position the resume prompt offers (ms), null when no prompt shows. */
    @JvmField val pendingSeekState = AtomicRef<Long?>(null)
    @JvmField val durationState = AtomicRef(0L)
    @JvmField val bufferingState = AtomicRef(false)
    /** The playing channel (live mode). */
    @JvmField val currentMediaState = AtomicRef<ChannelId?>(null)
    @JvmField val position = AtomicRef(0L)
    @JvmField val sleepTimer = AtomicRef<SleepTimerState>(SleepTimerOff)

    @JvmField var isVodMode = false
    /** The player reached READY for the current item. */
    @JvmField var ready = false
    /** The player sits prepared at the saved position, waiting for the resume prompt's answer. */
    @JvmField var seekPending = false
    @JvmField var isBuffering = false
    @JvmField var isPrepared = false
    @JvmField var retryCount = 0
    @JvmField var pendingSeekPosition: Long? = null
    @JvmField var cachedDuration: Long? = null
    @JvmField var pendingAction: PendingAction? = null
    /** The live retry state; null stops the live retries. */
    @JvmField var mediaSourceState: Any? = null
    /** The A/V menu sections the last menu opened with. */
    @JvmField var trackTypes: Set<AvMenuSection> = emptySet()
    @JvmField var sleepTimerJob: Job? = null
    @JvmField var sleepJob: SuspendableSource? = null
    @JvmField var skipJob: SuspendableSource? = null
    @JvmField var lastInteractionMs = 0L
    /** The picture's aspect mode (the screen scales the video surface by it). */
    @JvmField val aspect = AtomicRef(AspectMode.FIT)

    /** Publishes the player's own READY/ended changes (the controller's PlaybackState folds READY into "not buffering"). */
    private val stateListener = object : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) = publishState()
    }
    private var observedPlayer: Player? = null

    init {
        viewModelScope.launch {
            playerController.playbackState.collect { onPlaybackState(it as PlaybackState) }
        }
    }

    /** The controller's current player. */
    fun getPlayer(): PlayerController = playerController.player as PlayerController

    fun player(): PlayerController = getPlayer()

    // ---- loading ----

    /** Plays a live channel (PlayerActionReference case 3's LoadMediaJob). */
    fun playChannel(channel: ChannelId) {
        sleepTimerJob?.cancel(null)
        currentMediaState.value = channel
        sleepTimerJob = viewModelScope.launch { loadChannel(channel) }
    }

    /** A stream that can't be resolved (PIN lock, refused URL, network) shows the reload prompt. */
    suspend fun loadChannel(channel: ChannelId) {
        val resolve = channelStreams ?: return
        val stream = try {
            resolve(channel)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            reloadRequest.value = channel
            return
        }
        isVodMode = false
        ready = false
        playerController.load(stream, 0L, true, StreamType.LIVE, null)
        observePlayer()
        prebufferNext(channel)
    }

    /** With instant zap on, the next channel's stream waits on the controller's prebuffer player ([PlaybackController.prebuffer]). */
    private suspend fun prebufferNext(channel: ChannelId) {
        val c = services ?: return
        if ((c.settings.get() as SettingsRepository).instantZap.first() != true) return
        val channels = c.channelRepository.get() as ChannelRepository
        val here = channels.fetchProgram(channel.sourceId, channel.channelId) ?: return
        val next = channels.findChannel(here, null, true)?.channel ?: return
        val stream = runCatching { channelStreams?.invoke(ChannelId(next.streamId, next.playlistId, next.streamId, next.name)) }.getOrNull() ?: return
        playerController.prebuffer(stream)
    }

    /**
     * Plays a title; with a saved position the player prepares there paused and the resume prompt
     * ([pendingSeekState]) asks whether to resume or start over, unless [resume] answers it at once.
     */
    fun playVod(source: PlaybackSource, title: String, savedPositionMs: Long, resume: Boolean = false) {
        sleepTimerJob?.cancel(null)
        pendingSeekState.value = if (savedPositionMs > 0L) savedPositionMs else null
        pendingAction = null
        sleepTimerJob = viewModelScope.launch {
            loadMedia(source, title, savedPositionMs <= 0L)
            if (resume) resumeFromSaved()
        }
    }

    suspend fun loadMedia(source: PlaybackSource?, title: String?, autoPlay: Boolean): Any {
        if (source == null) return Unit
        isVodMode = true
        ready = false
        seekPending = false
        isPrepared = false
        retryCount = 0
        pendingSeekPosition = null
        val stream = StreamResult(source.url, source.userAgent, source.isHls, source.containerExtension, source.headers, title ?: "")
        playerController.load(stream, pendingSeekState.value ?: 0L, autoPlay, StreamType.VOD, null)
        observePlayer()
        return Unit
    }

    /** Seeks the player to [positionMs] and plays or pauses it. */
    suspend fun resetPlayback(positionMs: Long, autoPlay: Boolean): Any {
        val player = playerController.player as PlayerController? ?: return Unit
        player.seekTo(positionMs)
        player.setPlaying(autoPlay)
        publishState()
        return Unit
    }

    private fun observePlayer() {
        val player = playerController.player
        if (player !== observedPlayer) {
            observedPlayer?.removeListener(stateListener)
            player?.addListener(stateListener)
            observedPlayer = player
            activePlayer.value = player
        }
        publishState()
    }

    /** Retry: reloads the current channel (nothing without one); PlayerActionReference kind 3. */
    fun retry() {
        PlayerActionReference(this, 3.toByte()).invoke()
    }

    // ---- controller state ----

    /** DelegateFunction's collector: buffering first, a VOD end once per duration. */
    fun onPlaybackState(state: PlaybackState) {
        bufferingState.value = state.buffering
        if (state.ended && isVodMode) {
            val duration = durationState.value
            if (pendingSeekPosition != duration) pendingSeekPosition = duration
            offerNextUp()
        }
        if (isVodMode) isBuffering = state.buffering
        publishState()
    }

    /** Publishes the player's position and duration; a prepared item waits on the resume prompt. */
    fun publishState() {
        val player = playerController.player as PlayerController? ?: return
        val wasReady = ready
        ready = player.playbackState == Player.STATE_READY || (ready && player.playbackState == Player.STATE_BUFFERING)
        position.value = player.currentPosition
        if (player.duration > 0L) {
            durationState.value = player.duration
            cachedDuration = player.duration
        }
        if (ready && !wasReady) {
            isPrepared = true
            if (pendingSeekState.value != null || pendingAction != null) {
                seekPending = true
                when (pendingAction) {
                    PendingAction.RESUME -> player.setPlaying(true)
                    PendingAction.START_OVER -> { player.seekTo(0L); player.setPlaying(true) }
                    null -> return
                }
                pendingAction = null
                pendingSeekState.value = null
            }
        }
    }

    fun onUserInteraction() {
        lastInteractionMs = System.currentTimeMillis()
    }

    /** Keeps the controls shown after an action (the overlay's hide timer starts again). */
    fun restartLoading() = onUserInteraction()

    // ---- actions ----

    fun setPlaying(playing: Boolean) {
        onUserInteraction()
        getPlayer().setPlaying(playing)
    }

    /** Play/pause on a title (PlayerActionReference kind 14). */
    fun toggleVodPlayPause() {
        val player = getPlayer()
        setPlaying(!player.playWhenReady)
    }

    /** Case 22: seeks within [0, duration] once the player is ready; the published position is the clamped one. */
    fun seekTo(targetMs: Long) {
        if (!ready) return
        onUserInteraction()
        val duration = player().duration
        val position = targetMs.coerceIn(0L, if (duration > 0L) duration else Long.MAX_VALUE)
        player().seekTo(position)
        this.position.value = position
    }

    /** Jumps 85 s ahead in a title, within the known duration. */
    fun skipIntro() {
        if (!isVodMode) return
        val duration = getPlayer().duration
        val upperBound = if (duration > 0L) duration else Long.MAX_VALUE
        getPlayer().seekTo((getPlayer().getPosition() + 85_000L).coerceIn(0L, upperBound))
        publishState()
    }

    /** Resume prompt: plays from the saved position now, or once the player is prepared there. */
    fun resumeFromSaved() {
        PlayerActionReference(this, 15.toByte()).invoke()
    }

    /** Resume prompt: plays from the start now, or once the player is prepared. */
    fun startVodOver() {
        PlayerActionReference(this, 16.toByte()).invoke()
    }

    /** Opens the A/V menu on [sections] (audio and audio sync, subtitles, quality ...). */
    fun openAvMenu(sections: Set<AvMenuSection>) {
        trackTypes = sections
        viewModelScope.launch { avMenuRequest.value = buildTrackOptions(sections) }
    }

    /**
     * The A/V menu's option lists from the player's current tracks: audio and subtitle tracks
     * ("off" first), video qualities ("auto" first, then by height) and the speeds, each marked
     * selected as the player has it.
     */
    suspend fun buildTrackOptions(sections: Set<AvMenuSection>?): AvMenuState {
        val player = playerController.player as PlayerController? ?: return AvMenuState(sections = sections ?: trackTypes)
        val audio = ArrayList<MenuOption>()
        val subtitles = ArrayList<MenuOption>()
        val qualities = ArrayList<MenuOption>()
        var subtitleSelected = false
        var qualityOverridden = false
        val overrides = player.trackSelectionParameters.overrides
        for (group in player.currentTracks.groups) {
            for (i in 0 until group.length) {
                val format = group.getTrackFormat(i)
                val id = format.id ?: continue
                val selected = group.isTrackSelected(i)
                when (group.type) {
                    C.TRACK_TYPE_AUDIO -> audio += MenuOption(id, format.label ?: format.language ?: "${audio.size + 1}", selected)
                    C.TRACK_TYPE_TEXT -> {
                        subtitleSelected = subtitleSelected || selected
                        subtitles += MenuOption(id, format.label ?: format.language ?: "${subtitles.size + 1}", selected)
                    }
                    C.TRACK_TYPE_VIDEO -> {
                        val overridden = overrides[group.mediaTrackGroup]?.trackIndices?.contains(i) == true
                        qualityOverridden = qualityOverridden || overridden
                        qualities += MenuOption(id, if (format.height > 0) "${format.height}p" else id, overridden, format.bitrate > 0)
                    }
                }
            }
        }
        if (subtitles.isNotEmpty()) subtitles.add(0, MenuOption("off", "off", !subtitleSelected))
        qualities.sortByDescending { it.label.removeSuffix("p").toIntOrNull() ?: 0 }
        if (qualities.isNotEmpty()) qualities.add(0, MenuOption("auto", "auto", !qualityOverridden))
        val speed = player.playbackParameters.speed
        val speeds = PLAYBACK_SPEEDS.map { MenuOption(it.toString(), "${it}x", it == speed) }
        return AvMenuState(audio, subtitles, qualities, speeds, sections ?: trackTypes, canSkip = isVodMode,
            softwareAudio = playerController.isAudioTrackPreferred, aspect = aspect.value)
    }

    fun closeAvMenu() {
        PlayerActionReference(this, 20.toByte()).invoke()
    }

    /** Rebuilds the A/V menu's options for [trackTypes] (after a track change or a skip). */
    fun restartSubtitles() {
        viewModelScope.launch { RestartSubtitlesJob(this@PlayerViewModel, null).invoke(this) }
    }

    /** Play/pause on a title: PlayerActionReference kinds 5 and 14 (toggleVodPlayPause). */
    fun refreshStreamState() = toggleVodPlayPause()

    /** The next-up prompt's play (kind 17, playNextUp): the countdown stops and the next item plays. */
    fun clearPendingSeek() {
        skipJob?.cancel(null)
        skipRequest.value = null
        getPlayer().seekToNextMediaItem()
        publishState()
    }

    /** The next aspect mode in the menu's order (fit, fill, zoom, 16:9, 4:3, then fit again); an open menu shows it. */
    fun cycleAspect() {
        val modes = AspectMode.entries
        aspect.value = modes[(aspect.value.ordinal + 1) % modes.size]
        avMenuRequest.value = avMenuRequest.value?.copy(aspect = aspect.value)
    }

    /**
     * Switches between the device's audio decoders and the software (FFmpeg) ones for this stream:
     * the controller's audio preference flips and it picks the renderers again (not stored per channel here).
     */
    fun toggleSoftwareAudio() {
        playerController.isAudioTrackPreferred = !playerController.isAudioTrackPreferred
        playerController.updateAudioLanguage()
        avMenuRequest.value = avMenuRequest.value?.copy(softwareAudio = playerController.isAudioTrackPreferred)
    }

    fun cancelJump() {
        PlayerActionReference(this, 24.toByte()).invoke()
    }

    /** Next-up prompt dismissed: its countdown stops. */
    fun cancelNextUp() {
        PlayerActionReference(this, 18.toByte()).invoke()
    }

    fun selectAudio(id: String) {
        selectTrack(C.TRACK_TYPE_AUDIO, id)
        publishState()
    }

    /** "off" disables subtitles; any other id enables them and selects that track. */
    fun selectSubtitle(id: String) {
        if (id == "off") {
            updateTracks { it.clearOverridesOfType(C.TRACK_TYPE_TEXT).setTrackTypeDisabled(C.TRACK_TYPE_TEXT, true) }
        } else {
            updateTracks { it.setTrackTypeDisabled(C.TRACK_TYPE_TEXT, false) }
            selectTrack(C.TRACK_TYPE_TEXT, id)
        }
        publishState()
    }

    /** "auto" leaves the video quality to the player; any other id is selected as a track. */
    fun selectQuality(id: String) {
        if (id == "auto") updateTracks { it.clearOverridesOfType(C.TRACK_TYPE_VIDEO) } else selectTrack(C.TRACK_TYPE_VIDEO, id)
        publishState()
    }

    /** Speeds 0.5 to 2.0, once the player is ready. */
    fun selectSpeed(speed: Float) {
        if (!ready) return
        player().setPlaybackSpeed(speed.coerceIn(0.5f, 2.0f))
        publishState()
    }

    /**
     * Sleep timer: "end" (ready player only) stops at the end of the item, "m15".."m90" after that
     * many minutes; anything else turns it off. Each choice replaces the running timer.
     */
    fun selectSleep(option: String) {
        sleepJob?.cancel(null)
        sleepJob = null
        val state: SleepTimerState = if (option == "end" && ready) {
            SleepTimerEndOfItem
        } else {
            val minutes = if (option.startsWith("m")) option.removePrefix("m").toLongOrNull()?.takeIf { it in 15L..90L } else null
            if (minutes == null) {
                SleepTimerOff
            } else {
                sleepJob = SuspendableSource(viewModelScope.launch {
                    delay(minutes * 60_000L)
                    getPlayer().setPlaying(false)
                    sleepTimer.value = SleepTimerOff
                })
                SleepTimerMinutes(minutes.toInt(), System.currentTimeMillis() + minutes * 60_000L)
            }
        }
        sleepTimer.value = state
        publishState()
    }

    /** Overrides the track of [type] whose format id is [id]. */
    fun selectTrack(type: Int, id: String) {
        val player = player()
        for (group in player.currentTracks.groups) {
            if (group.type != type) continue
            for (i in 0 until group.length) {
                if (group.getTrackFormat(i).id == id) {
                    updateTracks { it.setOverrideForType(TrackSelectionOverride(group.mediaTrackGroup, i)) }
                    return
                }
            }
        }
    }

    private fun updateTracks(change: (DefaultTrackSelector.Parameters.Builder) -> Unit) {
        val player = player()
        val builder = (player.trackSelectionParameters as SelectionParameters).parameters.buildUpon()
        change(builder)
        player.setTrackSelectionParameters(builder.build())
    }

    // ---- the player route ----

    /**
     * Plays the nav host's [request]: a title ([NavRequest.vod]: movie or episode, from its saved
     * position behind the resume prompt or as [NavRequest.resume] says, progress saved every 10 s
     * and on leaving), a catch-up programme ([NavRequest.startAt]) or a live channel (recorded as
     * recent, with its now/next).
     * A stream that can't be had shows the reload prompt ([reloadRequest]).
     */
    fun open(request: NavRequest) {
        val c = services ?: return
        saveProgress()
        isPrepared = false
        this.request = request
        nextUpRequest = null
        titleState.value = request.title ?: ""
        nowNext.value = null
        reloadRequest.value = null
        episodeSeries.value = null
        progressJob?.cancel()
        val channels = c.channelRepository.get() as ChannelRepository
        val pl = request.playlistId
        val id = request.streamId
        progressJob = viewModelScope.launch {
            try {
                if (request.vod) {
                    val vod = c.vodRepository.get() as VodRepository
                    val stream = vod.loadMovieEntry(pl, id)
                    if (request.title == null) titleState.value = vod.getTitleLabel(pl, id) ?: ""
                    val saved = if (request.resume == false) 0L else vod.recordResume(pl, id)?.positionMs ?: 0L
                    vod.addActiveKey(pl, id)
                    episodeSeries.value = (c.seriesRepository.get() as SeriesRepository).findEpisode(pl, id)?.seriesId
                    playVod(PlaybackSource(stream.url, stream.userAgent, stream.isHls, stream.format, stream.headers), titleState.value, saved, request.resume == true)
                    while (true) {
                        delay(10_000L)
                        saveProgress()
                    }
                }
                val channel = channels.getChannel(pl, id)
                if (request.title == null) titleState.value = channel?.name ?: ""
                val startAt = request.startAt
                if (startAt != null) {
                    currentMediaState.value = null
                    val stream = channels.buildStreamUrl(pl, id, startAt)
                    pendingSeekState.value = null
                    loadMedia(PlaybackSource(stream.url, stream.userAgent, stream.isHls, stream.format, stream.headers), titleState.value, true)
                } else {
                    playChannel(ChannelId(id, pl, id, titleState.value, number = channel?.number))
                    channels.recordPlayback(pl, id)
                    nowNext.value = (c.programGuideCache.get() as ProgramGuideCache).fetchPrograms(pl, id)
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                reloadRequest.value = request
            }
        }
    }

    /** The episode the next-up prompt offers ([skipRequest] holds its title); [playNextUp] plays it. */
    @JvmField var nextUpRequest: NavRequest? = null

    /** An episode that ended: its progress is saved (watched) and the series' next unwatched episode offered. */
    private fun offerNextUp() {
        val current = request?.takeIf { it.vod } ?: return
        val series = services?.seriesRepository?.get() as SeriesRepository? ?: return
        if (skipRequest.value != null || nextUpRequest != null) return
        saveProgress()
        nextUpRequest = current
        viewModelScope.launch {
            val episode = series.findEpisode(current.playlistId, current.streamId) ?: return@launch
            val next = series.findNextEpisode(current.playlistId, episode.seriesId, episode.season, episode.episodeNum ?: 0) ?: return@launch
            nextUpRequest = NavRequest(next.episodeId, next.title, current.playlistId, true)
            skipRequest.value = next.title
        }
    }

    /** The next-up prompt's play: the offered episode opens. */
    fun playNextUp() {
        val next = nextUpRequest?.takeIf { it != request } ?: return
        skipRequest.value = null
        open(next)
    }

    /** Opens the episodes panel: the playing episode's series, each season's episodes in order. */
    fun openEpisodesPanel() {
        val current = request ?: return
        val seriesId = episodeSeries.value ?: return
        val series = services?.seriesRepository?.get() as SeriesRepository? ?: return
        viewModelScope.launch {
            val bySeason = series.observeSeriesEpisodes(current.playlistId, seriesId).first().groupBy { it.season }.toSortedMap().mapValues { (_, episodes) ->
                episodes.sortedBy { it.episodeNum ?: Int.MAX_VALUE }.mapIndexed { i, e -> EpisodeItem(e.playlistId, e.episodeId, e.episodeId, e.season, e.episodeNum, i, e.thumbnailUrl) }
            }
            val name = series.findEpisodeInfo(current.playlistId, seriesId)?.name ?: titleState.value
            episodesPanel.value = EpisodesPanelState(name, LinkedHashMap(bySeason), current.streamId)
        }
    }

    fun closeEpisodesPanel() {
        episodesPanel.value = null
    }

    /** An episode picked in the panel plays (a saved position asks through the resume prompt). */
    fun playEpisode(episode: EpisodeItem) {
        episodesPanel.value = null
        open(NavRequest(episode.id, null, episode.a, true))
    }

    /** Next ([forward]) or previous channel of the playing live channel's playlist (ChannelRepository.findChannel). */
    fun zap(forward: Boolean) {
        val c = services ?: return
        val current = request?.takeIf { !it.vod && it.startAt == null } ?: return
        viewModelScope.launch {
            val channels = c.channelRepository.get() as ChannelRepository
            val here = channels.fetchProgram(current.playlistId, current.streamId) ?: return@launch
            val next = channels.findChannel(here, null, forward) ?: return@launch
            open(NavRequest(next.channel.streamId, next.channel.name, next.channel.playlistId))
        }
    }

    /** Retry: the current request again (a live channel through PlayerActionReference kind 3). */
    fun retryRequest() {
        val current = request
        if (current == null || (!current.vod && current.startAt == null && currentMediaState.value != null)) retry() else open(current)
    }

    /** A title's position and duration into playback_progress (VodRepository.syncPlaylistKeys), once it is prepared. */
    fun saveProgress() {
        val current = request?.takeIf { it.vod } ?: return
        val vod = services?.vodRepository?.get() as VodRepository? ?: return
        val player = playerController.player ?: return
        if (!isPrepared || player.duration <= 0L) return
        val position = player.currentPosition
        val duration = player.duration
        CoroutineScope(Dispatchers.IO).launch { vod.syncPlaylistKeys(current.playlistId, current.streamId, position, duration) }
    }

    override fun onCleared() {
        saveProgress()
        observedPlayer?.removeListener(stateListener)
        sleepJob?.cancel(null)
        playerController.resetState()
    }

    companion object {
        /** The speeds the A/V menu offers. */
        @JvmField val PLAYBACK_SPEEDS: List<Float> = listOf(0.5f, 0.75f, 1.0f, 1.25f, 1.5f, 2.0f)

        @JvmField val DEFAULT_LIST: List<Any?> = emptyList()
    }
}
