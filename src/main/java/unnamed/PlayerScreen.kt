/*
 * Composes the player route and screen. PlayerRoute creates the view model once per owner and
 * opens each new request. PlayerScreen turns the view model's state refs into the video surface,
 * the bottom overlay and whichever prompt, dialog or panel is set. A 500 ms loop calls
 * publishState and reads the video size, and a player listener drives the play/pause icon. Buttons
 * call view-model methods or its numbered action and command handlers; while any prompt or panel
 * is up, the control row is removed, and focus returns to its first button once all are closed.
 */
package unnamed

import android.app.Activity
import android.view.KeyEvent
import android.view.SurfaceView
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import kotlinx.coroutines.delay
import tv.bribevik.app.BribevikApplication

/**
 * The player route (the nav host's [NavRequest] destination): the container's [PlayerViewModel]
 * plays [request] and [PlayerScreen] shows it; back leaves the route.
 */
@Composable
fun PlayerRoute(request: NavRequest, onBack: () -> Unit) {
    // The factory lambda runs only when the owner has no PlayerViewModel yet, so the application
    // container is read once per owner.
    val context = LocalContext.current
    val vm = viewModel { PlayerViewModel((context.applicationContext as BribevikApplication).container) }
    // Keyed on request, so a new request cancels the previous effect and opens again, while
    // recomposition with the same request does not.
    LaunchedEffect(request) { vm.open(request) }
    PlayerScreen(vm, onBack)
}

/**
 * The full-screen player: the video surface of the view model's player (sized by its aspect mode), the overlay (title,
 * now/next, a channel that failed its last health check, progress, buffering or the player's error), the controls (play/pause, seek, jump to
 * time, skip intro, an episode's episodes panel, retry, backup server, the A/V menu, previous/next channel; channel up/down
 * keys zap too), the resume prompt, next up and the reload prompt. The screen stays on and the
 * system bars hide while it is shown.
 */
@Composable
fun PlayerScreen(vm: PlayerViewModel, onBack: () -> Unit) {
    // Each collectAsState subscribes to one of the view model's state refs, so a change in any of
    // them recomposes the screen.
    val player by vm.activePlayer.collectAsState()
    val title by vm.titleState.collectAsState()
    val nowNext by vm.nowNext.collectAsState()
    val position by vm.position.collectAsState()
    val duration by vm.durationState.collectAsState()
    val buffering by vm.bufferingState.collectAsState()
    val resumeAt by vm.pendingSeekState.collectAsState()
    val nextUp by vm.skipRequest.collectAsState()
    val reload by vm.reloadRequest.collectAsState()
    val menu by vm.avMenuRequest.collectAsState()
    val episodeSeries by vm.episodeSeries.collectAsState()
    val episodes by vm.episodesPanel.collectAsState()
    val sleep by vm.sleepTimer.collectAsState()
    // The playing channel's last health check and when its playlist was checked (ChannelHealthCoroutine kinds 0 and 1).
    val health by remember(vm) { vm.channelHealth }.collectAsState(null)
    val lastCheck by remember(vm) { vm.lastHealthCheck }.collectAsState(null)
    val aspect by vm.aspect.collectAsState()
    var video by remember { mutableStateOf(VideoSize.UNKNOWN) }
    // Reading the collected value here recomposes the screen whenever the controller's state
    // changes. The cast requires that the controller publishes PlaybackState values.
    val error = (vm.playerController.playbackState.collectAsState().value as PlaybackState).error
    var playing by remember { mutableStateOf(false) }
    var jump by remember { mutableStateOf<JumpToTimeState?>(null) }
    val firstFocus = remember { FocusRequester() }
    // A request that is neither VOD nor catch-up (no startAt) is live. With no request yet, the
    // screen treats the content as not live.
    val live = vm.request?.let { !it.vod && it.startAt == null } ?: false

    // The play/pause icon follows the player's own isPlaying changes.
    DisposableEffect(player) {
        val listener = object : Player.Listener { override fun onIsPlayingChanged(isPlaying: Boolean) { playing = isPlaying } }
        // The icon starts from the current isPlaying because the listener only reports later
        // changes.
        player?.run { playing = isPlaying; addListener(listener) }
        onDispose { player?.removeListener(listener) }
    }
    // Runs until the screen leaves or vm changes. Each pass refreshes position and duration
    // through publishState and picks up the decoded video size for the surface ratio.
    LaunchedEffect(vm) {
        while (true) {
            vm.publishState()
            video = vm.playerController.player?.videoSize ?: VideoSize.UNKNOWN
            delay(500L)
        }
    }
    // A prompt or the menu over the player takes the keys; the controls come back (focused) after it.
    val overlay = resumeAt != null || nextUp != null || reload != null || jump != null || menu != null || episodes != null
    // requestFocus throws when the requester is not attached to a composed node, which can happen
    // before the row is laid out; runCatching ignores that case.
    LaunchedEffect(overlay) { if (!overlay) runCatching { firstFocus.requestFocus() } }
    KeepScreenOnImmersive()
    BackHandler(onBack = onBack)

    Box(
        Modifier.fillMaxSize().background(Color.Black).testTag("player").onPreviewKeyEvent { event ->
            val native = event.nativeKeyEvent
            // Preview events reach this Box before its focused children. Only key-down of channel
            // up/down in live mode is consumed; key-up and all other keys go on.
            val forward = native.keyCode == KeyEvent.KEYCODE_CHANNEL_UP
            if (live && native.action == KeyEvent.ACTION_DOWN && (forward || native.keyCode == KeyEvent.KEYCODE_CHANNEL_DOWN)) {
                vm.zap(forward)
                true
            } else {
                false
            }
        },
    ) {
        BoxWithConstraints(Modifier.fillMaxSize().clipToBounds(), contentAlignment = Alignment.Center) {
            // A fixed mode ratio wins; otherwise the video's display ratio is used. Example:
            // 1920×1080 with a pixel ratio of 1.0 gives 1.78. An unknown size (0×0) gives null,
            // and the surface then fills the box.
            val ratio = aspectRatio(aspect) ?: video.takeIf { it.width > 0 && it.height > 0 }?.let { it.width * it.pixelWidthHeightRatio / it.height }
            val surface = if (ratio == null) Modifier.fillMaxSize() else {
                // Worked example: in a 1920×1080 box with a 4:3 ratio, the source is 1440×1080.
                // Fit scales by min(1.33, 1) = 1, giving 1440×1080. Crop scales by max(1.33, 1),
                // giving 1920×1440, which clipToBounds trims. FillBounds stretches to 1920×1080.
                val box = Size(constraints.maxWidth.toFloat(), constraints.maxHeight.toFloat())
                val source = Size(box.height * ratio, box.height)
                val scale = aspectScale(aspect).computeScaleFactor(source, box)
                // requiredSize lets the surface exceed the box for Crop; the pixel sizes are
                // turned into dp through the current density.
                with(LocalDensity.current) { Modifier.requiredSize((source.width * scale.scaleX).toDp(), (source.height * scale.scaleY).toDp()) }
            }
            // The factory creates the SurfaceView once. update runs again when the read player
            // changes and attaches the same view to the new player.
            AndroidView(factory = { SurfaceView(it) }, modifier = surface.testTag("player_surface"), update = { view -> player?.setVideoSurfaceView(view) })
        }
        Column(
            Modifier.align(Alignment.BottomStart).fillMaxWidth().background(Color(0xB0000000)).padding(32.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Text(title, style = MaterialTheme.typography.headlineSmall, color = Color.White)
            nowNext?.now?.let { Text("${stringResource(R.string.live_now)}: ${it.title}", color = Color.White) }
            nowNext?.next?.let { Text("${stringResource(R.string.live_next)}: ${it.title}", color = Color.White) }
            // The time slot stays empty when there is no last check or its value is not a Long.
            if (health == StatusEnum.DEAD) {
                Text(stringResource(R.string.player_channel_dead, (lastCheck as? Long)?.let { with(MiscHelpers) { it.relativeTimeText() } }.orEmpty()), color = Color.White)
            }
            // The bar and times show only once a positive duration is known, which also keeps the
            // division below away from zero.
            if (duration > 0L) {
                Box(Modifier.fillMaxWidth().height(4.dp).background(Color.DarkGray)) {
                    // Example: 30,000 of 120,000 ms fills 0.25 of the bar. A position past the
                    // duration is held at a full bar.
                    Box(Modifier.fillMaxWidth((position.toFloat() / duration).coerceIn(0f, 1f)).height(4.dp).background(playerColor(ColorShims.accent())))
                }
                Text("${clock(position)} / ${clock(duration)}", color = Color.White)
            }
            // A PlaybackError shows its cause; any other error shows its toString.
            error?.let { Text((it as? PlaybackError)?.cause ?: it.toString(), color = Color.White) }
            // The buffering dots hide while an error is shown.
            if (buffering && error == null) Text("…", color = Color.White)
            if (!overlay) Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // The icon and the toggle both use the listener-driven playing, not the view
                // model, so a press asks for the opposite of what the player last reported.
                AppButton(if (playing) "\u275A\u275A" else "\u25B6", { vm.setPlaying(!playing) }, Modifier.focusRequester(firstFocus), primary = true)
                if (!live) {
                    // Kind 22 is the view model's case-22 seek, which clamps to [0, duration] and
                    // does nothing before READY. Example: at 4,000 ms, -10 s asks for -6,000 and
                    // lands at 0.
                    AppButton("-10 s", { PlayerCommandHandler(vm, 22.toByte()).invoke(position - 10_000L) })
                    AppButton("+10 s", { PlayerCommandHandler(vm, 22.toByte()).invoke(position + 10_000L) })
                    // The dialog starts from the current position and duration; closing it without
                    // Go changes nothing.
                    AppButton(stringResource(R.string.player_jump_to_time_title), { jump = JumpToTimeState(positionMs = position, durationMs = duration) })
                    AppButton(stringResource(R.string.player_skip), { vm.skipIntro() })
                    // Only an episode whose series is known gets the episodes button.
                    if (episodeSeries != null) AppButton(stringResource(R.string.player_episodes), vm::openEpisodesPanel)
                } else {
                    AppButton(stringResource(R.string.player_previous_channel), { vm.zap(false) })
                    AppButton(stringResource(R.string.live_quick_menu_next_channel), { vm.zap(true) })
                }
                // retryRequest reopens the request, or re-resolves a live channel.
                AppButton(stringResource(R.string.guide_empty_retry), { vm.retryRequest() })
                AppButton(stringResource(R.string.player_backup_server), { PlayerActionReference(vm, 4.toByte()).invoke() })
                // The full menu opens with every section.
                AppButton(stringResource(R.string.player_menu_title), { vm.openAvMenu(AvMenuSection.entries.toSet()) })
            }
        }
        // The question shows the saved position in clock format. Resume plays from there, and
        // start over plays from 0.
        resumeAt?.let { at ->
            PlayerPrompt(stringResource(R.string.player_resume_message, clock(at)),
                stringResource(R.string.player_resume) to vm::resumeFromSaved, stringResource(R.string.player_start_over) to vm::startVodOver)
        }
        // skipRequest holds the next episode's title, which is shown after the label.
        nextUp?.let { next ->
            PlayerPrompt("${stringResource(R.string.player_next_episode_title)}: $next",
                stringResource(R.string.player_next_episode_play) to vm::playNextUp, stringResource(R.string.player_next_episode_cancel) to vm::cancelNextUp)
        }
        reload?.let {
            // Cancel here leaves the route, because there is nothing playable to stay on.
            PlayerPrompt(title, stringResource(R.string.guide_empty_retry) to vm::retryRequest, stringResource(R.string.player_next_episode_cancel) to onBack)
        }
        jump?.let { state ->
            JumpToTimeDialog(state, { change -> jump?.let(change)?.let { jump = it } != null }, onGo = {
                vm.jumpRequest.value = JumpTarget(state.text, state.positionMs)
                PlayerActionReference(vm, 23.toByte()).invoke()
                jump = null
            }, onCancel = {
                vm.cancelJump()
                jump = null
            })
        }
        episodes?.let { state ->
            PlayerOverlay(vm::closeEpisodesPanel) {
                // The picked episode goes to playEpisode, which closes the panel and opens that
                // episode.
                ComposeLambda({ episode: EpisodeItem -> vm.playEpisode(episode) } as Function1<*, *>, state, 0.toByte()).invoke(null, Composer.wrap(currentComposer), 0)
            }
        }
        menu?.let { state ->
            PlayerOverlay(vm::closeAvMenu) {
                // Each menu choice runs PlayerCommandHandler of the given kind with the chosen
                // value.
                fun handler(kind: Int) = wf2 { PlayerCommandHandler(vm, kind.toByte()).invoke(it) }
                PlayerMenuContent(
                    state, handler(25), uf2 { vm.toggleSoftwareAudio() }, !live, uf2 { vm.closeAvMenu(); jump = JumpToTimeState(positionMs = position, durationMs = duration) },
                    uf2 { vm.skipIntro() }, uf2 { vm.cycleAspect() }, sleep, handler(29), handler(24), handler(26), handler(27), handler(28),
                ).x(object : ua0 {}, Composer.wrap(currentComposer), 0)
            }
        }
    }
}

/**
 * The surface's content scale for an aspect mode, as ResumableStep kind 15 maps the stored mode's
 * name (kb6.r for fit, 16:9 and 4:3; kb6.u for fill; kb6.q for zoom): fit inside the screen,
 * fill it (stretched), zoom (cropped), the resize modes of those names in Media3.
 */
private fun aspectScale(mode: AspectMode): ContentScale = when (mode) {
    // 16:9 and 4:3 fit the screen like plain fit, because their fixed ratio is already applied
    // through aspectRatio.
    AspectMode.FIT, AspectMode.RATIO_16_9, AspectMode.RATIO_4_3 -> ContentScale.Fit
    AspectMode.FILL -> ContentScale.FillBounds
    AspectMode.ZOOM -> ContentScale.Crop
}

/** The fixed picture ratio of an aspect mode (ResumableStep kind 16): 16:9 and 4:3; the others keep the video's. */
private fun aspectRatio(mode: AspectMode): Float? = when (mode) {
    // A null result makes the screen fall back to the video's own ratio, or to filling the box
    // when that is unknown.
    AspectMode.FIT, AspectMode.FILL, AspectMode.ZOOM -> null
    AspectMode.RATIO_16_9 -> 16f / 9f
    AspectMode.RATIO_4_3 -> 4f / 3f
}

/**
 * The jump to time (JumpToTimeDialog): ScreenComposable's dialog content over [state] in the dialog
 * host, which keeps the D-pad while it is open. A typed digit, a field taking the focus and a move
 * left/right go to [update] as a change of the state (false when it doesn't apply); Go seeks
 * ([onGo]), Cancel or Back closes ([onCancel]).
 */
@Composable
private fun JumpToTimeDialog(state: JumpToTimeState, update: ((JumpToTimeState) -> JumpToTimeState?) -> Boolean, onGo: () -> Unit, onCancel: () -> Unit) {
    // The arguments follow ScreenComposable's order: state, typed digit, cancel, go, field select,
    // move. Each edit goes through update, so a change that does not apply leaves the state alone.
    val content = ScreenComposable(
        state, wf2 { digit -> update { it.typed(digit as Int) } }, uf2 { onCancel() }, uf2 { onGo() },
        wf2 { field -> update { it.select(field as Int) } }, wf2 { delta -> update { it.move(delta as Int) } },
    )
    // onCancel is also the host's dismiss action.
    ScopedDialogHost(onCancel) { content.x(ComposeValue(this), Composer.wrap(currentComposer), 0) }
}

/** A prompt over the player: [message] and two buttons (label, action); the first takes focus. */
@Composable
private fun PlayerPrompt(message: String, first: Pair<String, () -> Unit>, second: Pair<String, () -> Unit>) {
    // Back runs the second action. For the resume prompt that means start over, for next-up
    // cancel, and for reload leaving the route.
    PlayerOverlay(second.second) {
        AlertPanel(message, null, Modifier, DialogAction(first.first, first.second), DialogAction(second.first, second.second), null, "player-prompt", null)
    }
}

/** [content] centred over the player (dimmed); back calls [onDismiss]. */
@Composable
private fun PlayerOverlay(onDismiss: () -> Unit, content: @Composable () -> Unit) {
    // Added after the screen's own BackHandler, this one takes back presses while the overlay is
    // shown, so back closes the overlay instead of leaving.
    BackHandler(onBack = onDismiss)
    Box(Modifier.fillMaxSize().background(Color(0x99000000)), contentAlignment = Alignment.Center) { content() }
}

/** Keeps the screen on and hides the system bars while the player is shown. */
@Composable
private fun KeepScreenOnImmersive() {
    val view = LocalView.current
    DisposableEffect(view) {
        // Outside an Activity context there is no window. The bars are then left alone, and only
        // keepScreenOn changes.
        val window = (view.context as? Activity)?.window
        val bars = window?.let { WindowCompat.getInsetsController(it, view) }
        view.keepScreenOn = true
        // A swipe shows the bars briefly without leaving immersive mode.
        bars?.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        bars?.hide(WindowInsetsCompat.Type.systemBars())
        // Undoes both changes when the screen leaves composition.
        onDispose {
            view.keepScreenOn = false
            bars?.show(WindowInsetsCompat.Type.systemBars())
        }
    }
}

/** A theme colour of [ColorShims] (its packed value). */
@Composable
private fun playerColor(packed: Long) = Color(packed.toULong())

/** A position as h:mm:ss or m:ss. */
private fun clock(ms: Long): String {
    // Negative positions show as 0:00. Examples: 3,725,000 ms is 3,725 s, shown as 1:02:05; 65,000
    // ms is shown as 1:05.
    val s = (ms / 1000L).coerceAtLeast(0L)
    return if (s >= 3600L) "%d:%02d:%02d".format(s / 3600L, s / 60L % 60L, s % 60L) else "%d:%02d".format(s / 60L, s % 60L)
}
