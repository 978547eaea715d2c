/*
 * Draws the Live screen's rows, dialogs and preview surface with plain Compose primitives. Every
 * focusable line goes through LiveRow, which tracks focus for its background and turns a MENU key
 * release into the long click. Dialogs focus their first row once, through a FocusRequester
 * requested in a DisposableEffect. liveCategoryItems fills the category column's lazy list in key
 * order, mixing Java-built row content run through JavaBridge with rows drawn here. The menus and
 * dialogs report choices only as intents on the given callbacks, and the preview surface attaches
 * a SurfaceView to the current ExoPlayer and follows its frame and size events.
 */
package unnamed

import android.view.SurfaceView
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import kotlinx.coroutines.launch
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.media3.common.Player
import androidx.media3.common.VideoSize

/*
 * The Live screen's own composables that no given file draws (LiveScreenKt calls them through the
 * Java adapters ProgramLine, Overlays, IconHelpers, LogoViews, PlayerSurface, PlayerViews): the
 * channel row, the category column's list (around its given rows), the quick menu, the message
 * overlay, the badges and the mini preview's video surface.
 */

private val White = Color.White
private val Dim = Color(0xB3FFFFFF)
private val Focused = Color(0x33FFFFFF)

/** The back handler the channel column provides to its rows (LogoViews.localBackHandler). */
val LocalLiveBackHandler = staticCompositionLocalOf<Any?> { null }

/** A focusable row: lighter while focused; click (CENTER), long press and MENU for the long click. */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun LiveRow(modifier: Modifier, highlighted: Boolean, onClick: () -> Unit, onLongClick: (() -> Unit)?, content: @Composable RowScope.() -> Unit) {
    // Local to each row; onFocusChanged sets it, and it is used only to pick the background.
    var focused by remember { mutableStateOf(false) }
    // Focus takes priority over highlight, so a focused highlighted row shows the focused colour.
    val background = when { focused -> Focused; highlighted -> Color(0x1AFFFFFF); else -> Color.Transparent }
    // onFocusChanged comes before combinedClickable so it observes the focus target the clickable
    // adds. MENU acts on key release and is consumed only when a long click exists. The background
    // is applied before the padding, so it covers the padded area.
    Row(
        modifier.fillMaxWidth()
            .onFocusChanged { focused = it.isFocused }
            .onPreviewKeyEvent { e ->
                if (onLongClick != null && e.key == Key.Menu && e.type == KeyEventType.KeyUp) { onLongClick(); true } else false
            }
            .combinedClickable(onClick = onClick, onLongClick = onLongClick)
            .background(background, RoundedCornerShape(6.dp))
            .padding(horizontal = 10.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(10.dp),
    ) { content() }
}

/** One channel of the channel column (ProgramLine.channelItem): number, name, marks, now/next and progress. */
@Composable
fun LiveChannelItem(
    number: Int?, name: String, hasCatchup: Boolean, onClick: Provider3, modifier: Modifier, onLongClick: Provider3,
    favorite: Boolean, flagged: Boolean, highlighted: Boolean, label: String?, nowTitle: String?, progress: Float?, nextTitle: String?,
) {
    // Both callbacks are always passed, so every channel row also reacts to a long press and to
    // MENU.
    LiveRow(modifier.testTag("live_channel"), highlighted, { onClick.invoke() }, { onLongClick.invoke() }) {
        if (number != null) BasicText(number.toString(), Modifier.width(40.dp), style = TextStyle(color = Dim, fontSize = 14.sp))
        Column(Modifier.weight(1f)) {
            // Marks appear in a fixed order with nulls dropped, and the label comes last.
            val marks = listOfNotNull(if (favorite) "\u2605" else null, if (hasCatchup) "\u23EA" else null, if (flagged) "\uD83D\uDD12" else null, label)
            // Without marks the name stands alone. Otherwise two spaces separate the name from the
            // marks, which are joined by single spaces.
            BasicText(if (marks.isEmpty()) name else name + "  " + marks.joinToString(" "), style = TextStyle(color = White, fontSize = 16.sp), maxLines = 1)
            if (nowTitle != null) BasicText(nowTitle, style = TextStyle(color = Dim, fontSize = 13.sp), maxLines = 1)
            if (progress != null) {
                Box(Modifier.padding(top = 4.dp).fillMaxWidth().height(2.dp).background(Color(0x33FFFFFF))) {
                    // progress is the filled fraction of the track's width, so 0.25 fills a
                    // quarter of it.
                    Box(Modifier.fillMaxWidth(progress).height(2.dp).background(White))
                }
            }
            if (nextTitle != null) BasicText(nextTitle, style = TextStyle(color = Dim, fontSize = 12.sp), maxLines = 1)
        }
    }
}

/**
 * The category column's rows (CategoryColumn's list content), in the order of the column's keys:
 * All (ScreenContentLambda kind 8), Favourites, Catch-up (when some channel has it), Sports (when
 * enabled), the custom groups, Hidden and Recent (when not empty; CategoryColumnContent), then the
 * provider's categories. Each row carries [resolver]'s modifier (the selected row its requester).
 * Focusing a row lets the channel column follow it (GroupFocused); clicking selects it
 * (GroupSelected; a provider category through CategorySelected, which asks for the PIN of a locked
 * one); Sports opens the sports schedule. Recent's dialog (asking to clear them) is composed with
 * its row.
 */
fun liveCategoryItems(scope: LazyListScope, state: LiveUiState, onOpenSports: Provider3?, resolver: CurrentItemResolver, requester: Any?, onEvent: DatabaseTask) {
    // Read once per call, so every row compares its key against the key that was selected when the
    // list content was built.
    val selected = state.selectedGroupKey
    // Java content objects run through JavaBridge inside their own item, with a changed mask of 0.
    fun given(key: String, body: Any) = scope.item(key) { JavaBridge(body).invoke(this, currentComposer, 0) }
    fun row(key: String, title: @Composable () -> String, onClick: () -> Unit) = scope.item(key) {
        // Rows built here get the resolver's modifier for their selected state and send
        // GroupFocused on focus, so the channel column follows focus without a click.
        CategoryListItem(title(), null, selected == key, onClick, ComposeValue.real(resolver.stateFor(selected == key)) as Modifier, { onEvent.invoke(GroupFocused(key)) }, null, 0)
    }
    // All always comes first, and it is the only row that gets the requester passed in.
    given("__all__", ScreenContentLambda(state, resolver, FocusScope.Value(ComposeValue.real(requester)), onEvent, 8.toByte()))
    given("__favorites__", CategoryColumnContent(state, resolver, onEvent, 1.toByte()))
    // Catch-up, Hidden and Recent appear only when their counts are positive, while Favourites
    // always appears.
    if (state.catchupCount > 0) given("__catchup__", CategoryColumnContent(state, resolver, onEvent, 2.toByte()))
    // Sports appears only when the caller passes a handler, and clicking it calls that handler
    // instead of sending an intent.
    if (onOpenSports != null) row("__sports__", { stringResource(R.string.home_sports_live) }) { onOpenSports.invoke() }
    for (group in state.groups) {
        group as GroupItem
        // The key format matches the prefix observeChannelPage strips to read the group id; for
        // example, group 12 gives __group_12.
        val key = "__group_" + group.id
        row(key, { group.title }) { onEvent.invoke(GroupSelected(key)) }
    }
    if (state.hiddenCount > 0) given("__hidden__", CategoryColumnContent(state, resolver, onEvent, 3.toByte()))
    // The dialog is composed inside the Recent item, so it exists only while there are recent
    // channels and the lazy list composes that item.
    if (state.recentCount > 0) scope.item("__recent__") {
        LiveRecentDialog(onEvent)
        JavaBridge(CategoryColumnContent(state, resolver, onEvent, 0.toByte())).invoke(this, currentComposer, 0)
    }
    // Provider categories send CategorySelected rather than GroupSelected. Lazy-list keys must be
    // unique, so a category key equal to one of the fixed keys above would collide.
    for (category in state.categories) {
        category as ProgrammeItem
        row(category.key, { category.title }) { onEvent.invoke(CategorySelected(category.key)) }
    }
}

/** The quick menu's "Clear recent" (CategorySelected("__recent__")) asks first (recentDialogVisible): clear the recent channels (RecentDialogConfirmed) or keep them. */
@Composable
private fun LiveRecentDialog(onEvent: DatabaseTask) {
    // Draws nothing when the callback is not a LiveEventSink, because the visibility flag lives on
    // that sink's view model.
    val model = (onEvent as? LiveEventSink)?.viewModel ?: return
    // Any value other than true, null included, keeps the dialog closed.
    if (model.recentDialogVisible.collectAsState().value != true) return
    // Dismissing the dialog and choosing Cancel send the same intent.
    Dialog(onDismissRequest = { onEvent.invoke(RecentDialogDismissed) }) {
        val first = remember { FocusRequester() }
        Column(Modifier.width(360.dp).background(Color(0xFF202020), RoundedCornerShape(12.dp)).padding(16.dp)) {
            BasicText(stringResource(R.string.recent_channels), Modifier.padding(bottom = 8.dp), style = TextStyle(color = White, fontSize = 18.sp))
            LiveRow(Modifier.focusRequester(first), false, { onEvent.invoke(RecentDialogConfirmed) }, null) { BasicText("Clear recent", style = TextStyle(color = White, fontSize = 16.sp)) }
            LiveRow(Modifier, false, { onEvent.invoke(RecentDialogDismissed) }, null) { BasicText("Cancel", style = TextStyle(color = White, fontSize = 16.sp)) }
        }
        // Focus is requested once when the dialog content enters, and runCatching absorbs the
        // failure if the requester is not attached yet.
        DisposableEffect(Unit) { runCatching { first.requestFocus() }; onDispose { } }
    }
}

/** A small coloured label (the catch-up badge). */
@Composable
fun LiveBadge(text: String, color: Long, modifier: Modifier) {
    BasicText(text, modifier.background(Color(color.toULong()), RoundedCornerShape(4.dp)).padding(horizontal = 6.dp, vertical = 2.dp), style = TextStyle(color = Color.Black, fontSize = 12.sp))
}

/** The empty state's title and message. */
@Composable
fun LiveEmptyMessage(title: String, message: String?) {
    Column(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(8.dp)) {
        BasicText(title, style = TextStyle(color = White, fontSize = 20.sp))
        if (message != null) BasicText(message, style = TextStyle(color = Dim, fontSize = 14.sp))
    }
}

/** The loading mark of the empty state. */
@Composable
fun LiveProgress(modifier: Modifier) {
    BasicText("\u2026", modifier.testTag("live_loading"), style = TextStyle(color = Dim, fontSize = 24.sp))
}

/** A channel logo; without an image loader the name stands in for the picture. */
@Composable
fun LiveLogo(name: String, modifier: Modifier) {
    Box(modifier.background(Color(0xFF202020)), contentAlignment = Alignment.Center) {
        // A long name wraps to at most two lines.
        BasicText(name, Modifier.padding(8.dp), style = TextStyle(color = White, fontSize = 18.sp), maxLines = 2)
    }
}

/** A message over the screen (the stream address a share shows). */
@Composable
fun LiveMessageOverlay(text: String, modifier: Modifier) {
    BasicText(text, modifier.testTag("live_overlay").background(Color(0xE0202020), RoundedCornerShape(8.dp)).padding(12.dp), style = TextStyle(color = White, fontSize = 14.sp))
}

/**
 * The channel's quick menu (long press): each entry hands its intent to [onAction] (the screen's
 * quick-menu action), "versions" opens the other versions of the channel, a custom group's entry
 * puts the channel in or out ([LiveGroupPick]), "New group" asks for a name (ChannelRenamed).
 */
@Composable
fun LiveQuickMenu(
    channel: ChannelId, groups: List<*>, groupIds: Set<*>, favorite: Boolean, hidden: Boolean, locked: Boolean, pinned: Boolean, hasVersions: Boolean,
    inRecentGroup: Boolean, onAction: DatabaseTask, onDismiss: Provider3,
) {
    // Dismissing only calls onDismiss, and no action intent is sent.
    Dialog(onDismissRequest = { onDismiss.invoke() }) {
        val first = remember { FocusRequester() }
        Column(Modifier.width(360.dp).background(Color(0xFF202020), RoundedCornerShape(12.dp)).padding(16.dp).verticalScroll(rememberScrollState()).testTag("live_quick_menu")) {
            BasicText(ReleaseTagParser.cleanTitle(channel.name), Modifier.padding(bottom = 8.dp), style = TextStyle(color = White, fontSize = 18.sp))
            // Reset on each composition of the column, so the first entry drawn, which is always
            // the favourite toggle, gets the focus requester.
            var firstUsed = false
            @Composable
            fun entry(text: String, action: Any) {
                val m = if (!firstUsed) Modifier.focusRequester(first) else Modifier
                firstUsed = true
                LiveRow(m, false, { onAction.invoke(action) }, null) { BasicText(text, style = TextStyle(color = White, fontSize = 16.sp)) }
            }
            // The label reflects the current flag, but the same toggle intent is sent either way;
            // the same holds for hide and lock.
            entry(if (favorite) "Remove from favourites" else "Add to favourites", FavoriteToggled)
            entry(if (hidden) "Show channel" else "Hide channel", ChannelHidden)
            entry(if (locked) "Unlock channel" else "Lock channel", ChannelLocked)
            // The Remove and Clear entries appear only for channels in the recent group.
            if (inRecentGroup) {
                entry("Remove from recent", ChannelRemoved)
                entry("Clear recent", CategorySelected("__recent__"))
            }
            if (hasVersions) entry(stringResource(R.string.live_other_versions), LiveQuickAction.VERSIONS)
            // The catch-up intent carries the time at which the menu was composed, not the time of
            // the click.
            if (channel.hasCatchup) entry(stringResource(R.string.live_catchup), CatchupRequested(System.currentTimeMillis()))
            entry("Programme guide", EpgOpened)
            entry("Details", ChannelDetailsOpened(channel))
            entry("Stream format", LiveQuickAction.FORMAT)
            entry("Stream address", ChannelShared)
            entry("Refresh", ChannelRefreshed)
            // The custom groups: the channel goes in or out (the group picker's GroupDialogConfirmed), or into a new group (ChannelRenamed).
            groups.forEach { group ->
                group as GroupItem
                // Membership is tested by equality against each stored id, so group.id must have
                // the same type as those ids to match.
                val member = groupIds.any { it == group.id }
                // The pick asks to add when the channel is not a member and to remove when it is,
                // and it addresses the group by its __group_ key.
                entry(if (member) "Remove from ${group.title}" else "Add to ${group.title}", LiveGroupPick(ChannelGroup("__group_${group.id}", group.title), !member))
            }
            // Remembered inside the dialog, so once the name field is opened it stays until the
            // dialog leaves composition.
            var naming by remember { mutableStateOf(false) }
            if (!naming) {
                LiveRow(Modifier, false, { naming = true }, null) { BasicText("New group", style = TextStyle(color = White, fontSize = 16.sp)) }
            } else {
                var name by remember { mutableStateOf("") }
                val field = remember { FocusRequester() }
                val focus = androidx.compose.ui.platform.LocalFocusManager.current
                // Input is cut to 60 characters. DOWN is consumed only when focus actually moved.
                androidx.compose.foundation.text.BasicTextField(
                    value = name, onValueChange = { name = it.take(60) },
                    // DOWN leaves the field for "Create group" (a single-line field keeps the D-pad otherwise).
                    modifier = Modifier.focusRequester(field).onPreviewKeyEvent { it.key == Key.DirectionDown && it.type == KeyEventType.KeyDown && focus.moveFocus(androidx.compose.ui.focus.FocusDirection.Down) }
                        .testTag("live_group_name").fillMaxWidth().background(Color(0xFF303030)).padding(10.dp),
                    textStyle = TextStyle(color = White, fontSize = 16.sp), singleLine = true,
                )
                // A blank or whitespace-only name does nothing; any other name is sent exactly as
                // typed, without trimming.
                LiveRow(Modifier, false, { if (name.isNotBlank()) onAction.invoke(ChannelRenamed(name)) }, null) { BasicText("Create group", style = TextStyle(color = White, fontSize = 16.sp)) }
                // Moves focus into the field as soon as it appears.
                DisposableEffect(Unit) { runCatching { field.requestFocus() }; onDispose { } }
            }
        }
        // Runs once per dialog, so switching to naming later does not move focus back to the first
        // entry.
        DisposableEffect(Unit) { runCatching { first.requestFocus() }; onDispose { } }
    }
}

/** Quick-menu entries that are no LiveIntent: handled by the screen's quick-menu action. */
enum class LiveQuickAction { VERSIONS, FORMAT }

/**
 * The quick menu's programme guide (EpgOpened: epgChannel) and details (ChannelDetailsOpened:
 * detailsChannel) dialogs: the channel's programme now and next (the guide the intents load), the
 * details with its number and catch-up; Close sends EpgClosed or ChannelDetailsClosed.
 */
@Composable
fun LiveChannelDialogs(model: LiveViewModel, onEvent: DatabaseTask) {
    // The guide dialog takes priority when both channels are set, and nothing is drawn when
    // neither is.
    val epg = model.epgChannel.collectAsState().value as ChannelId?
    val details = model.detailsChannel.collectAsState().value as ChannelId?
    val channel = epg ?: details ?: return
    // The details' guide channel: the playlist's guide channels to pick from, and a pick's count (the now/next is read again).
    var picking by remember(channel) { mutableStateOf<List<Pair<String, String>>?>(null) }
    // Both values reset when the channel changes. mapped only serves as a key that restarts the
    // guide fetch.
    var mapped by remember(channel) { mutableStateOf(0) }
    val scope = androidx.compose.runtime.rememberCoroutineScope()
    // Starts from the cached now/next pair for the channel, and fetches again whenever the channel
    // or mapped changes.
    val guide = produceState(model.channelProgrammes[channel.channelId] as NowNextPair?, channel, mapped) {
        value = model.suspendableSource.fetchPrograms(channel.sourceId, channel.channelId)
    }.value
    // Sends the close intent that matches the dialog that is open.
    val close = { onEvent.invoke(if (epg != null) EpgClosed else ChannelDetailsClosed) }
    Dialog(onDismissRequest = { close() }) {
        val first = remember { FocusRequester() }
        Column(Modifier.width(420.dp).background(Color(0xFF202020), RoundedCornerShape(12.dp)).padding(16.dp).verticalScroll(rememberScrollState()).testTag("live_channel_dialog")) {
            @Composable
            fun line(text: String, size: Int = 16) = BasicText(text, Modifier.padding(bottom = 6.dp), style = TextStyle(color = White, fontSize = size.sp))
            line(ReleaseTagParser.cleanTitle(channel.name), 18)
            if (epg == null) {
                channel.number?.let { line("Number $it") }
                if (channel.hasCatchup) line(stringResource(R.string.live_catchup))
            }
            // Short time format in the device locale; each programme line reads start, dash, end,
            // then the title.
            val time = java.text.DateFormat.getTimeInstance(java.text.DateFormat.SHORT)
            listOfNotNull(guide?.now, guide?.next).forEach { line("${time.format(java.util.Date(it.startMs))} - ${time.format(java.util.Date(it.endMs))}  ${it.title}") }
            // Shown when there is no guide or the guide has neither programme.
            if (guide?.now == null && guide?.next == null) line(stringResource(R.string.guide_no_programs))
            // The first row, which gets focus, closes the dialog.
            LiveRow(Modifier.focusRequester(first), false, { close() }, null) { BasicText(stringResource(R.string.label_details), style = TextStyle(color = White, fontSize = 16.sp)) }
            if (epg == null) {
                // Loads the playlist's guide channels as id and name pairs, which are listed below
                // until one is picked.
                LiveRow(Modifier, false, { scope.launch { picking = model.guideChannels(channel.sourceId) } }, null) { BasicText("Guide channel", style = TextStyle(color = White, fontSize = 16.sp)) }
                // Picking one saves the mapping, hides the list and increments mapped, so
                // produceState fetches the programmes again for the new guide channel.
                picking?.forEach { (id, name) ->
                    LiveRow(Modifier, false, { scope.launch { model.setGuideChannel(channel, id); picking = null; mapped++ } }, null) { BasicText(name, style = TextStyle(color = Dim, fontSize = 16.sp)) }
                }
            }
        }
        DisposableEffect(Unit) { runCatching { first.requestFocus() }; onDispose { } }
    }
}

/** The quick menu's pick of a custom group: the picker's pending group and whether the channel goes in (true) or out. */
class LiveGroupPick(@JvmField val group: ChannelGroup, @JvmField val add: Boolean)

/** The mini preview's video: a SurfaceView the preview player draws into. */
@Composable
fun LivePlayerSurface(source: PlayerSource, modifier: Modifier) {
    /**
     * The player is read once, when the view is created, so if there is no player then the view
     * stays unattached. onRelease detaches the view from whatever player the source holds at
     * release time.
     */
    AndroidView(factory = { SurfaceView(it).also { view -> source.player?.setVideoSurfaceView(view) } }, modifier = modifier.fillMaxSize(),
        onRelease = { view -> source.player?.clearVideoSurfaceView(view) })
}

/** The surface's video size and whether the logo still covers it (no frame rendered yet). */
@Composable
fun rememberLiveSurfaceState(source: PlayerSource): PlayerSurfaceState {
    // One state per source, so a new source starts again with no size and the placeholder shown.
    val state = remember(source) { PlayerSurfaceState() }
    DisposableEffect(source) {
        val listener = object : Player.Listener {
            override fun onRenderedFirstFrame() { state.placeholderVisible.value = false }
            override fun onVideoSizeChanged(videoSize: VideoSize) {
                // A size with a zero dimension is ignored, so the last valid size stays.
                if (videoSize.width > 0 && videoSize.height > 0) state.size.value = SurfaceSize(videoSize.width, videoSize.height)
            }
        }
        // The listener is added to the player present when the effect starts, and removed when the
        // source changes or the composable leaves.
        source.player?.addListener(listener)
        onDispose { source.player?.removeListener(listener) }
    }
    return state
}

/** The surface fitted into its box at the video's aspect ratio ([ScaleModes.fit]). */
fun liveSurfaceModifier(modifier: Modifier, size: SurfaceSize?): Modifier =
    if (size == null) modifier.fillMaxSize() else modifier.aspectRatio(size.width.toFloat() / size.height)

/** The other versions of a channel: a row per version (LiveScreenKt.VersionRow), the first focused. */
@Composable
fun LiveVersionsList(versions: List<*>, selectedId: Long?, onSelect: DatabaseTask) {
    val first = remember { FocusRequester() }
    Column(Modifier.width(420.dp).background(Color(0xFF202020), RoundedCornerShape(12.dp)).padding(20.dp).testTag("live_versions")) {
        BasicText(stringResource(R.string.live_other_versions), Modifier.padding(bottom = 8.dp), style = TextStyle(color = White, fontSize = 18.sp))
        versions.forEachIndexed { index, version ->
            version as ChannelId
            // Each row shows the cleaned name, followed by the version's key in parentheses when
            // it has one. The current flag is always false and the changed mask is 0.
            LiveScreenKt.VersionRow(ReleaseTagParser.cleanTitle(version.name) + (version.key?.let { "  ($it)" } ?: ""), version.id == selectedId, false,
                if (index == 0) ComposeValue(first) else null, object : Provider3 { override fun invoke(): Any? = onSelect.invoke(version) },
                Composer.wrap(currentComposer), 0)
        }
    }
    // Keyed on the list, so a new versions list moves focus back to its first row.
    DisposableEffect(versions) { runCatching { first.requestFocus() }; onDispose { } }
}
